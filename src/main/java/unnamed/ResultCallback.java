package unnamed;

/** Receives the updates of an asynchronous request (see UpdateEvent). */
public interface ResultCallback<T> {
    /** The request could not reach the server. */
    void onConnectionError();

    void onFailure(UpdateEvent.Failure<T> failure);

    void onSuccess(UpdateEvent.Success<T> success);

    void onLoading(UpdateEvent.Loading<T> loading);
}
