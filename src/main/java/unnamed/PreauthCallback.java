package unnamed;

/** Receives the answer to PaymentApiClient.submitPreauth. */
public interface PreauthCallback extends Callback<RefundHttpResponse> {
}
