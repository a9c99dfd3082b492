package unnamed;

/**
 * The signed-in merchant session the activities' base reads: the merchant it works for, and the
 * check for pending reversals that must finish before a sign-out, reset or account switch. The
 * listener hears whether the check passed.
 */
public class SessionManager {
    private Callback<Boolean> reversalListener;

    public String getMerchantId() {
        return DeviceStateStore.getInstance().getMerchantId();
    }

    public void setReversalListener(Callback<Boolean> listener) {
        this.reversalListener = listener;
    }

    /**
     * Sends the pending reversals (PendingReversalStore.sendAll); the listener hears on the main
     * thread whether none is left (no answer counts as some left).
     */
    public void checkPendingReversals() {
        Callback<Boolean> listener = reversalListener;
        AsyncCall.of(() -> AppContainer.getInstance().getPendingReversalStore().sendAll())
            .onSuccess(none -> {
                if (listener != null) {
                    listener.call(none);
                }
            })
            .onError(error -> {
                if (listener != null) {
                    listener.call(false);
                }
            }).run();
    }

    /** The terminal's current transaction, whose AID (getAid) is the application the terminal last read. */
    public RequestOptions getTerminal() {
        return getRequestOptions();
    }

    /** The request of the current transaction: the payment processor's. */
    public RequestOptions getRequestOptions() {
        return AppContainer.getInstance().getPaymentProcessor().getTransaction();
    }

    /** The kind of the current transaction: the payment processor's. */
    public PaymentProcessor.TransactionKind getTransactionType() {
        return AppContainer.getInstance().getPaymentProcessor().getTransactionType();
    }
}
