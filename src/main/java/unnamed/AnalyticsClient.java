package unnamed;

/** The analytics client that payment presenters hold. */
public class AnalyticsClient {
}
