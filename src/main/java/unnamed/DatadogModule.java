package unnamed;

/** The part of the app container that holds the monitoring controller. */
public class DatadogModule {
    private final a44 datadogController = new a44();

    public a44 datadogController() {
        return datadogController;
    }
}
