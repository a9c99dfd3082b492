package unnamed;

/** Receives the answer to PaymentApiClient.queryByString. */
public interface QueryCallback extends Callback<QueryResponse> {
}
