package unnamed;

/** Makes the analytics client for a presenter. */
public final class AnalyticsClientFactory {
    private AnalyticsClientFactory() {
    }

    public static AnalyticsClient create() {
        return new AnalyticsClient();
    }
}
