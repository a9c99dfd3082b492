package unnamed;

/** The part of the app container that holds the app's executors. */
public class AppModule {
    private final z10 appExecutors = new z10();

    public z10 appExecutors() {
        return appExecutors;
    }
}
