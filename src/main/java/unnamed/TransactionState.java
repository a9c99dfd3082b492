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

    /** The outcome of the loyalty step: skipped, or the error that ended it. */
    public abstract static class LoyaltyFlow extends TransactionState {

        /** The loyalty step was skipped. */
        public static class Skipped extends LoyaltyFlow {
        }

        /** The loyalty step failed with an error. */
        public static class Failed extends LoyaltyFlow {
            public final PaymentError error;

            public Failed(PaymentError error) {
                this.error = error;
            }

            public PaymentError getError() {
                return error;
            }
        }
    }

    /** The loyalty step is loading. */
    public static class LoyaltyLoading extends TransactionState {

        /** Loading a bank's loyalty program; the bank's name titles the progress. */
        public static class BankProgram extends LoyaltyLoading {
            public final String bankName;

            public BankProgram(String bankName) {
                this.bankName = bankName;
            }

            public String getBankName() {
                return bankName;
            }
        }
    }
}
