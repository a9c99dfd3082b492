package unnamed;

/** Receives the answer to PaymentApiClient.withTokenThen, the request sent with a client token. */
public interface AuthCallback {
    void onResult(AuthResponse response);
}
