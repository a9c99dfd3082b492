package unnamed;

/**
 * Turns an API call's reply into the caller's callback: the record made before the call was sent
 * (the request and its time) is completed with the reply and handed to callback.
 */
public class CallbackAdapter<T> implements ResponseCallback<T> {
    /** The caller's callback (an API callback, or a Callback of the record's type). */
    public final Object callback;
    /** The record of the call, made before it was sent. */
    public final Object record;

    public CallbackAdapter(Object callback, Object record) {
        this.callback = callback;
        this.record = record;
    }

    @Override
    public void onFailure(ApiCall<T> call, Throwable throwable) {
        throw new UnsupportedOperationException("reading API replies into their records comes with the backend job");
    }

    @Override
    public void onResponse(ApiCall<T> call, ApiResponse<T> response) {
        throw new UnsupportedOperationException("reading API replies into their records comes with the backend job");
    }
}
