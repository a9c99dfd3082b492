package unnamed;

import com.daltatec.spoc.payments.model.EmvData;

import java.io.IOException;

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

    /**
     * Sends the back end the advice of the order's transaction (AdviceRequest: the status code, the
     * order code, the card's EMV data and the bank; required when the card refused the approved
     * transaction, status not 0). Answers null once the back end took it, the error otherwise; with
     * no order code there is nothing to complete. Blocks until the answer: run it off the main thread.
     */
    public Object execute(Params params, Continuation<? super PaymentError> continuation) {
        String orderCode = params.getOrderCode() != null ? params.getOrderCode() : params.getFallbackOrderCode();
        if (orderCode == null) {
            return null;
        }
        int status = params.getStatusCode() != null ? params.getStatusCode() : 0;
        EmvData emv = PaymentSession.getInstance().getEmvData(params.getEmvReference() != null ? params.getEmvReference() : 0L);
        AdviceRequest advice = new AdviceRequest(status, orderCode, emv != null ? emv.getRawData() : null,
                AppContainer.getInstance().getPaymentProcessor().getTransaction().getBankId(), status != 0);
        try {
            int answer = new PaymentApiClient().sendAdvice(advice);
            return answer == 200 ? null : new PaymentError(ErrorCode.UNEXPECTED, "The advice was refused (" + answer + ")");
        } catch (IOException e) {
            return new PaymentError(ErrorCode.CONNECTION_ERROR, e.getMessage());
        }
    }
}
