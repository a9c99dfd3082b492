package unnamed;

/**
 * The name under which ReceiptFormatter reaches the application-wide services: a bridge to
 * AppContainer, whose getContext() hands out the application's context.
 */
public final class AppController {
    private AppController() {
    }

    /** The single AppContainer instance. */
    public static AppContainer getInstance() {
        return AppContainer.getInstance();
    }
}
