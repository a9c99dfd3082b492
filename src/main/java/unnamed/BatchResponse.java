/*
 * Carries one of several reply shapes, tagged by RequestType: a batch summary, a batch's
 * transaction list, or loyalty parameters. Each convenience constructor chains to the type-only
 * one to set the tag and fills only its own fields, leaving the rest null, so callers should check
 * getType or isLoyaltyParameters before reading a payload.
 */
package unnamed;

import java.util.List;

public class BatchResponse {

    public final RequestType type;

    public DateRange batch;

    public TransactionSummary summary;

    public List<Transaction2.OrderItem> transactions;

    public LoyaltyParameters loyaltyParameters;

    /**
     * Sets only the tag; every payload field stays null.
     */
    public BatchResponse(RequestType type) {
        this.type = type;
    }

    public BatchResponse(DateRange batch, TransactionSummary summary) {
        this(RequestType.BATCH_SUMMARY);
        this.summary = summary;
        this.batch = batch;
    }

    public BatchResponse(DateRange batch, List<Transaction2.OrderItem> listOfTransactions) {
        this(RequestType.BATCH_TRANSACTIONS);
        this.batch = batch;
        this.transactions = listOfTransactions;
    }

    public BatchResponse(LoyaltyParameters params) {
        this(RequestType.LOYALTY_ALPHA_BANK_PARAMETERS);
        this.loyaltyParameters = params;
    }

    public RequestType getType() {
        return type;
    }

    public DateRange getBatch() {
        return batch;
    }

    public TransactionSummary getSummary() {
        return summary;
    }

    public List<Transaction2.OrderItem> getTransactions() {
        return transactions;
    }

    public boolean isLoyaltyParameters() {
        return type == RequestType.LOYALTY_ALPHA_BANK_PARAMETERS;
    }

    public enum RequestType {
        MERCHANT, CUSTOMER, REPRINT, BATCH_SUMMARY, BATCH_TRANSACTIONS, TRANSACTION_LIST, LOYALTY_ALPHA_BANK_PARAMETERS;

        /**
         * Builds a new array on each call, in declaration order.
         */
        public static RequestType[] getAll() {
            return new RequestType[]{MERCHANT, CUSTOMER, REPRINT, BATCH_SUMMARY, BATCH_TRANSACTIONS, TRANSACTION_LIST, LOYALTY_ALPHA_BANK_PARAMETERS};
        }
    }
}
