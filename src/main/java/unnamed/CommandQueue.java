package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Consumer;

/**
 * The queue through which ProxyService sends and enqueues its requests: a request sent is the
 * payments screen's command (it charges a sale, aborts one), and the transaction controller's end
 * state of the sale becomes its response; requests that come while one runs wait in line.
 */
public class CommandQueue {
    private static CommandQueue instance;

    /** The command the payments screen takes; null once taken. */
    public final MutableLiveData<Request> command = new MutableLiveData<>(null);
    private final Deque<Request> waiting = new ArrayDeque<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Observer<Integer> stateObserver;
    /** Whether the payments screen took the command: the transaction it starts next is the request's own. */
    private boolean taken;

    public static synchronized CommandQueue getInstance() {
        if (instance == null) {
            instance = new CommandQueue();
        }
        return instance;
    }

    /** Whether a payments screen is there to take the command. */
    public boolean hasScreen() {
        return command.hasActiveObservers();
    }

    /**
     * Gives the payments screen the sale (or the void, capture or refund another request runs) and,
     * once the transaction controller tells its end (5 completed, 3 or 4 failed or cancelled), the
     * response to onResult. A transaction started after the request's own (another app's sale) takes the terminal from
     * it: the request ends unpaid (aborted), never with that transaction's end.
     */
    public void send(Request sale, Consumer<Response> onResult) {
        mainHandler.post(() -> {
            TransactionController controller = TransactionController.getInstance();
            PaymentProcessor processor = AppContainer.getInstance().getPaymentProcessor();
            controller.clearState();
            taken = false;
            RequestOptions[] own = {null};
            stateObserver = state -> {
                boolean otherStarted = false;
                if (state != null && state == 0 && taken) {
                    if (own[0] == null) {
                        own[0] = processor.getTransaction();
                    } else {
                        otherStarted = processor.getTransaction() != own[0];
                    }
                }
                if (!otherStarted && (state == null || (state != 5 && state != 3 && state != 4))) {
                    return;
                }
                controller.getStateLiveData().removeObserver(stateObserver);
                stateObserver = null;
                onResult.accept(otherStarted ? new Response(sale, "fail", InterAppUtils.transactionMessage(
                    new PaymentError(ErrorType.ABORTED), sale.getAction(), false)) : resultOf(sale, state));
            };
            controller.getStateLiveData().observeForever(stateObserver);
            command.setValue(sale);
        });
    }

    /** Gives the payments screen a command that ends nothing itself (the abort). */
    public void send(Request request) {
        mainHandler.post(() -> command.setValue(request));
    }

    /** The payments screen took the command. */
    public Request take() {
        taken = true;
        Request request = command.getValue();
        command.setValue(null);
        return request;
    }

    /** Whether a sale sent waits for its end. */
    public boolean isSaleRunning() {
        return stateObserver != null;
    }

    public synchronized void enqueue(Request request) {
        waiting.addLast(request);
    }

    public synchronized Request next() {
        return waiting.pollFirst();
    }

    /** The sale's response: the transaction the payment processor holds, as the result screen shows it. */
    private static Response resultOf(Request sale, int state) {
        boolean completed = state == 5;
        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        TransactionController controller = TransactionController.getInstance();
        PaymentError error = completed ? null
            : new PaymentError(state == 4 ? ErrorType.USER_CANCEL : ErrorType.TRANSACTION_DECLINED_BY_SERVER);
        Response response = new Response(sale, completed ? "success" : "fail",
            InterAppUtils.transactionMessage(error, sale.getAction(), false));
        if (!completed && controller.getMessageRes() != 0) {
            response.details.put("reason", AppContainer.getInstance().getContext().getString(controller.getMessageRes()));
        }
        if (completed) {
            response.putTransaction(transaction);
        }
        return response;
    }
}
