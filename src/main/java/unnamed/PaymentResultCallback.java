package unnamed;

/** Receives the answer to PaymentApiClient.fetchDetails. */
public interface PaymentResultCallback extends Callback<PaymentResultResponse> {
}
