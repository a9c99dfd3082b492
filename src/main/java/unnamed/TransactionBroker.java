package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Carries a payment request from another app to the screens and the response back: it holds the
 * request, the response waiting to be delivered, and the activity currently attached to it.
 */
public class TransactionBroker extends PendingTransactionStore {
    private ThirdPartyRequest request;
    private ThirdPartyResponse response;
    private Activity attachedActivity;

    public ThirdPartyRequest getRequest() {
        return request;
    }

    /** True while a response is held that has not been delivered yet. */
    public boolean awaitsResponse() {
        return response != null;
    }

    public void setResponse(ThirdPartyResponse response) {
        this.response = response;
    }

    public void clearResponse() {
        this.response = null;
    }

    /** True while a request is held. */
    public boolean hasPendingTransaction() {
        return request != null;
    }

    /**
     * Takes a deep link's request in: it is the request held; an error request's answer (its
     * message, at this terminal) waits to be delivered to the calling app.
     */
    public void submit(DeepLinkRequest deepLinkRequest) {
        request = deepLinkRequest;
        response = deepLinkRequest.isError() ? ResponseFactory.create(new PaymentError(ErrorCode.UNEXPECTED,
            deepLinkRequest.getErrorMessage()), deepLinkRequest, DeviceStateStore.getInstance().getMerchantId(),
            DeviceStateStore.getInstance().getTerminalId()) : null;
    }

    public void attach(Activity activity) {
        this.attachedActivity = activity;
    }

    public Activity getAttachedActivity() {
        return attachedActivity;
    }

    /**
     * Aborts the running sale of that request id: the payments screen cancels it, as for the proxy's
     * abort; checked on the main thread, after the sale sent before it has reached the screen.
     */
    public void abort(String id) {
        CommandQueue queue = CommandQueue.getInstance();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (queue.isSaleRunning()) {
                queue.command.setValue(new Request.Abort(id));
            }
        });
    }
}
