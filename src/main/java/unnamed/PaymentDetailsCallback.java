package unnamed;

/** Receives the answer to PaymentApiClient.submitPaymentDetails. */
public interface PaymentDetailsCallback extends Callback<PaymentDetailsResponse> {
}
