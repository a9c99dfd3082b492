package unnamed;

/** Receives the answer to PaymentApiClient.postPayload. */
public interface PayloadCallback extends Callback<PayloadResponse> {
}
