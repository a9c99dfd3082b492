package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;
import com.daltatec.spoc.payapp.p2p.server.LocalApiServer;

import java.util.function.Consumer;

/**
 * The transaction broker of the payment channels (the local API and the cloud protocol): it runs one
 * request at a time through the payments screen's command queue, as the proxy service does, and
 * hands its end to the channel; a channel that loses its client aborts the running request.
 */
public class TransactionBrokerImpl extends TransactionBroker implements TransactionBrokerHost {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile BrokerCommand currentCommand;
    private LocalApiServer localApi;

    @Override
    public BrokerCommand getCurrentCommand() {
        return currentCommand;
    }

    /** Whether a sale runs that an abort ends: one of the broker's, or one the proxy service sent. */
    public boolean isRunning() {
        return currentCommand != null || CommandQueue.getInstance().isSaleRunning();
    }

    /**
     * Runs a sale or an unreferenced refund (the payments screen charges it with the card), or a void
     * or capture of an earlier transaction, and the transaction's end goes to onResult. False where
     * another request still runs.
     */
    public synchronized boolean submit(Request sale, Consumer<Response> onResult) {
        if (currentCommand != null) {
            return false;
        }
        BrokerCommand command = new BrokerCommand(sale.id,
            sale instanceof Request.UnreferencedRefund ? CommandType.REFUND_UNREFERENCED
                : sale instanceof Request.Cancel ? CommandType.CANCEL
                : sale instanceof Request.Completion ? CommandType.CAPTURE : CommandType.SALE);
        currentCommand = command;
        CommandQueue queue = CommandQueue.getInstance();
        queue.send(sale, response -> {
            synchronized (this) {
                if (currentCommand == command) {
                    currentCommand = null;
                }
            }
            onResult.accept(response);
        });
        mainHandler.post(() -> {
            if (!queue.hasScreen()) {
                Context context = AppContainer.getInstance().getContext();
                context.startActivity(new Intent(context, PaymentsActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
        return true;
    }

    /** Starts the local API on the P2P port (SettingsPreferences) once; its port, or -1 where it cannot listen. */
    public synchronized int startLocalApi() {
        if (localApi == null) {
            localApi = new LocalApiServer(this);
            try {
                localApi.start(SettingsPreferences.getInstance().getP2pPort().read());
            } catch (Exception e) {
                Logger2.error(e, "The local API cannot listen");
                localApi = null;
                return -1;
            }
        }
        return localApi.getPort();
    }

    /** Stops the local API where it listens. */
    public synchronized void stopLocalApi() {
        if (localApi != null) {
            localApi.stop();
            localApi = null;
        }
    }
}
