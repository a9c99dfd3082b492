package unnamed;

/**
 * What a navigation activity answers: back presses after the navigation controller has seen them,
 * whether the current screen is full-screen, and transaction and action requests that other apps
 * send through the transaction broker.
 */
public interface NavigationCallbacks {
    /** Returns true when the activity has handled the back press itself. */
    boolean onBackPressHandled(boolean controllerHandledBackPress);

    boolean isFullScreenFragment();

    void onTransactionRequested(TransactionRequest request);

    void onActionRequested(ActionRequest2 actionRequest);
}
