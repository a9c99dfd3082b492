package unnamed;

/** Receives the answer to PaymentApiClient.withTokenThen, the request sent with a client token. */
public interface AuthCallback extends Callback<AuthResponse> {
}
