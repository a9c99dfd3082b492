package unnamed;

/** The body of PaymentApiClient.postIndexedRequest: a reference and its code. */
public class PostIndexedRequest {
    public final String reference;
    public final int code;

    public PostIndexedRequest(String reference, int code) {
        this.reference = reference;
        this.code = code;
    }
}
