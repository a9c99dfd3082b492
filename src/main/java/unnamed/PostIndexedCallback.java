package unnamed;

/** Receives the answer to PaymentApiClient.postIndexedRequest. */
public interface PostIndexedCallback extends Callback<PostIndexedResponse> {
}
