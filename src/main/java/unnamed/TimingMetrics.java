package unnamed;

public class TimingMetrics {
}
