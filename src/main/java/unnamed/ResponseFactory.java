package unnamed;

/**
 * Builds the response that goes back to an app that sent a payment request: a null error marks
 * success (status SUCCESS), an error's message is the response's.
 */
public final class ResponseFactory {

    private ResponseFactory() {
    }

    /**
     * The response for the transaction: when, how the card was read (07 contactless, 05 chip, 09 a
     * mail or telephone order), the card, its kind (a refund's partial flag), the amount (minor
     * units: the approved one of a success), the references, the authorisation, the application and
     * the order, at this terminal.
     */
    public static ThirdPartyResponse create(TransactionError2 error, ThirdPartyRequest request,
            RequestOptions transaction, AppConfig config) {
        ThirdPartyResponse response = new ThirdPartyResponse();
        response.dateTime = transaction.getTransactionDate();
        RequestOptions.CardInterface card = transaction.getCardInterface();
        response.entryMode = card == RequestOptions.CardInterface.CLSS_CHIP ? "07" : card == RequestOptions.CardInterface.CHIP ? "05"
            : card == RequestOptions.CardInterface.MOTO ? "09" : null;
        response.description = transaction.getCardLabel();
        response.pan = transaction.getAccountNumber();
        PaymentProcessor.TransactionKind kind = transaction.getTransactionKind();
        TransactionDefinitions.PaymentMethod method = kind == PaymentProcessor.TransactionKind.REFUND
            ? TransactionDefinitions.PaymentMethod.REFUND : kind == PaymentProcessor.TransactionKind.VOID
            ? TransactionDefinitions.PaymentMethod.VOID : TransactionDefinitions.PaymentMethod.SALE;
        response.transactionType = method.getCode();
        response.partial = method == TransactionDefinitions.PaymentMethod.REFUND ? transaction.isPartialRefund() : null;
        response.amount = error == null ? transaction.getApprovedAmountCents() : transaction.getAmountCents();
        response.status = error == null ? TransactionStatus.SUCCESS : null;
        response.stan = String.valueOf(transaction.getReferenceNumber());
        response.terminalId = DeviceStateStore.getInstance().getTerminalId();
        response.rrn = transaction.getRrn();
        response.authCode = transaction.getAuthCode();
        response.aid = transaction.getAid();
        response.orderCode = transaction.getOrderCode() != 0 ? String.valueOf(transaction.getOrderCode()) : null;
        response.errorMessage = error == null ? null : error.message;
        return response;
    }

    /** The error answer to another app's request, for the merchant and terminal that served it. */
    public static ThirdPartyResponse create(PaymentError error, ThirdPartyRequest request, String merchantId,
            String terminalId) {
        ThirdPartyResponse response = new ThirdPartyResponse();
        response.terminalId = terminalId;
        response.errorMessage = error.message != null ? error.message : String.valueOf(error.code);
        return response;
    }
}
