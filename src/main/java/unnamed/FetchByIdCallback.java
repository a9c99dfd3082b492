package unnamed;

/** Receives the response to a fetch by id. */
public interface FetchByIdCallback extends Callback<FetchByIdResponse> {
}
