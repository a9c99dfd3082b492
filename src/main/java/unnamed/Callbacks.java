package unnamed;

/**
 * The listener shapes of the terminal's key-injection steps and of its reset: each reports either
 * a PaymentError or a message.
 */
public final class Callbacks {
    private Callbacks() {
    }

    /** The local key injection's outcome. */
    public interface LoginListener {
        void onFailure(String message);

        void onSuccess(PaymentError error);
    }

    /** The injection status check's outcome. */
    public interface PasswordListener {
        void onSuccess(PaymentError error);

        void onFailure(String message);
    }

    /** The remote key injection's outcome. */
    public interface SignupListener {
        void onFailure(String message);

        void onSuccess(PaymentError error);
    }

    /** The outcome of a terminal reset: an error, or success with a message. */
    public interface ResultCallback {
        void onError(PaymentError error);

        void onSuccess(String message);
    }
}
