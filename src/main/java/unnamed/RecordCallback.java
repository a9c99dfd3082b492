package unnamed;

/** Receives the answer to PaymentApiClient.submitRecord. */
public interface RecordCallback extends Callback<RecordResponse> {
}
