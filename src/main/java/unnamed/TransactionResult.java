package unnamed;

import android.os.Bundle;

/** The outcome of a transaction sent to the server: its order code, status code and EMV reference. */
public class TransactionResult {
    private final String orderCode;
    private final Integer statusCode;
    private final Long emvReference;

    public TransactionResult(String orderCode, Integer statusCode, Long emvReference) {
        this.orderCode = orderCode;
        this.statusCode = statusCode;
        this.emvReference = emvReference;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public Long getEmvReference() {
        return emvReference;
    }

    /** A transaction (or a step before it) that succeeded. */
    public static class TransactionSuccess extends TransactionResult {
        public TransactionSuccess() {
            super(null, null, null);
        }
    }

        /** A transaction (or a step before it) that failed with the error. */
    public static class TransactionFailure extends TransactionResult {
        private final PaymentError error;

        public TransactionFailure(PaymentError error) {
            super(null, null, null);
            this.error = error;
        }

        public PaymentError getError() {
            return error;
        }
    }

    /** The result as screen arguments, under its field names; null values are left out. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("orderCode", orderCode);
        if (statusCode != null) {
            bundle.putInt("statusCode", statusCode);
        }
        if (emvReference != null) {
            bundle.putLong("emvReference", emvReference);
        }
        return bundle;
    }
}
