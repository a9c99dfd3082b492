package unnamed;

/**
 * Builds the response that goes back to an app that sent a payment request: a null error marks
 * success. The response mapping comes with the inter-app job.
 */
public final class ResponseFactory {

    private ResponseFactory() {
    }

    public static ThirdPartyResponse create(TransactionError2 error, ThirdPartyRequest request,
            RequestOptions transaction, AppConfig config) {
        throw new UnsupportedOperationException("inter-app responses come with their job");
    }

    /** The error answer to another app's request, for the merchant and terminal that served it. */
    public static ThirdPartyResponse create(PaymentError error, ThirdPartyRequest request, String merchantId,
            String terminalId) {
        throw new UnsupportedOperationException("inter-app responses come with their job");
    }
}
