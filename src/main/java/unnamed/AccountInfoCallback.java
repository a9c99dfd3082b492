package unnamed;

/** Receives the account service's reply to PaymentApiClient.fetchAccountInfo or fetchUserInfo. */
public interface AccountInfoCallback extends Callback<AccountInfoResponse> {
}
