package unnamed;

/** Receives the updates of a presenter's work (see BasePaymentPresenter.notifyResult). */
public interface ResultCallback<T> {
    void onLoading(UpdateEvent.Loading<T> loading);

    void onSuccess(UpdateEvent.Success<T> success);

    void onFailure(UpdateEvent.Failure<T> failure);

    void onConnectionError();

    default void onNotAllowed(UpdateEvent.NotAllowed<T> notAllowed) {
    }

    /** The work's progress so far. */
    default void onProgress(UpdateEvent.Progress<T> progress) {
    }
}
