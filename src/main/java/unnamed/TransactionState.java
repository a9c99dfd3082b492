package unnamed;

/** State of the transaction in progress that diagnostics read. */
public class TransactionState {

    /** The transaction goes on the default way: no loyalty or surcharge step changed it. */
    public static final class DefaultFlow extends TransactionState {
        public static final DefaultFlow INSTANCE = new DefaultFlow();

        private DefaultFlow() {
        }
    }

    public final TimingMetrics timingMetrics = new TimingMetrics();
    public Long chargeButtonPressedAt;

    public TimingMetrics getTimingMetrics() {
        return timingMetrics;
    }

    public Long getChargeButtonPressedAt() {
        return chargeButtonPressedAt;
    }
}
