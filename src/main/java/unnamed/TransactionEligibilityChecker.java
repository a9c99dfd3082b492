package unnamed;

/**
 * Tells whether a transaction request may be carried out: its amount is positive (or it is for
 * the whole amount), and a request acting on a transaction (a void or a capture) names it by its
 * id, order code or client reference.
 */
public class TransactionEligibilityChecker {

    public boolean isEligible(TransactionRequest request) {
        boolean amount = request.getAmount() > 0 || Boolean.TRUE.equals(request.isFullAmount());
        boolean named = request.getActionType() == null || request.getTransactionId() != null
            || request.getOrderCode() != null || request.getClientReference() != null;
        return amount && named;
    }
}
