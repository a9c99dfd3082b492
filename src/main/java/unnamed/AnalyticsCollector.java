package unnamed;

public class AnalyticsCollector {
}
