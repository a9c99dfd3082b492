package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Completes a card transaction with the back end once the reader is done: the order and status
 * codes, the order code to fall back on and the EMV reference. Its suspend execute answers with the
 * error that ended the completion, if any.
 */
public class CompleteTransactionUseCase {

    /** What the completion sends. */
    public static final class Params {
        private final String orderCode;
        private final Integer statusCode;
        private final String fallbackOrderCode;
        private final Long emvReference;

        public Params(String orderCode, Integer statusCode, String fallbackOrderCode, Long emvReference) {
            this.orderCode = orderCode;
            this.statusCode = statusCode;
            this.fallbackOrderCode = fallbackOrderCode;
            this.emvReference = emvReference;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public Integer getStatusCode() {
            return statusCode;
        }

        public String getFallbackOrderCode() {
            return fallbackOrderCode;
        }

        public Long getEmvReference() {
            return emvReference;
        }
    }

    public Object execute(Params params, Continuation<? super PaymentError> continuation) {
        throw new UnsupportedOperationException("transaction completion comes with the back end job");
    }
}
