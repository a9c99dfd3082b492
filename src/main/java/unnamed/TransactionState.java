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

    /** The outcome of the surcharge step: a surcharge applied, or the error that ended it. */
    public abstract static class SurchargeFlow extends TransactionState {

        /** A surcharge applies to the transaction. */
        public static class Applied extends SurchargeFlow {
            public final Long amount;

            public Applied(Long amount) {
                this.amount = amount;
            }

            public Long getAmount() {
                return amount;
            }
        }

        /** The surcharge step failed with an error. */
        public static class Failed extends SurchargeFlow {
            public final PaymentError error;

            public Failed(PaymentError error) {
                this.error = error;
            }

            public PaymentError getError() {
                return error;
            }
        }
    }
}
