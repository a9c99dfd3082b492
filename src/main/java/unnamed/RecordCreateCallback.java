package unnamed;

/** Receives the answer to PaymentApiClient.createRecord. */
public interface RecordCreateCallback extends Callback<RecordCreateResponse> {
}
