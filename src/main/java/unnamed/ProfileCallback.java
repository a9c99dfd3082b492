package unnamed;

/** Receives the answer to PaymentApiClient.fetchProfile. */
public interface ProfileCallback extends Callback<ProfileResponse> {
}
