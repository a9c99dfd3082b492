package unnamed;

/** Signs a record-creation request; PaymentApiClient.createRecord hands one to the service call. */
public class RequestSigner {
    public static RequestSigner create() {
        return new RequestSigner();
    }
}
