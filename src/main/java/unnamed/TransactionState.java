package unnamed;

/** State of the transaction in progress that diagnostics read. */
public class TransactionState {
    public final TimingMetrics timingMetrics = new TimingMetrics();
    public Long chargeButtonPressedAt;

    public TimingMetrics getTimingMetrics() {
        return timingMetrics;
    }

    public Long getChargeButtonPressedAt() {
        return chargeButtonPressedAt;
    }
}
