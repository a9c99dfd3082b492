package unnamed;

/** Readies the app for a terminal reset; the activity calls prepare before the reset starts. */
public class ResetHelper {
    /** The transaction in progress is dropped, so the reset starts from none. */
    public void prepare() {
        AppContainer.getInstance().getPaymentProcessor().clearSession();
    }
}
