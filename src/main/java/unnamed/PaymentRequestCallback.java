package unnamed;

/** Receives the answer to PaymentApiClient.submitPaymentRequest. */
public interface PaymentRequestCallback extends Callback<PaymentRequestResponse> {
}
