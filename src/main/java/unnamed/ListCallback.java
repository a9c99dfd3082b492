package unnamed;

/** Receives the response to the list request. */
public interface ListCallback extends Callback<ListResponse> {
}
