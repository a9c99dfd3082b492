package unnamed;

/** Hands out the app's one analytics context. */
public final class Analytics2Provider {
    private static final Analytics2 INSTANCE = new Analytics2();

    private Analytics2Provider() {
    }

    public static Analytics2 get() {
        return INSTANCE;
    }
}
