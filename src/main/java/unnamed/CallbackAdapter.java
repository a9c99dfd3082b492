package unnamed;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Hands an API call's outcome to the caller's callback: the reply's body when the call succeeded
 * with a body of the record's kind, otherwise the record made before the call was sent (the
 * request and its time).
 */
public class CallbackAdapter<B> implements retrofit2.Callback<B> {
    /** The caller's callback. */
    public final Callback<Object> callback;
    /** The record of the call, made before it was sent. */
    public final Object record;

    @SuppressWarnings("unchecked")
    public <R> CallbackAdapter(Callback<R> callback, R record) {
        this.callback = (Callback<Object>) (Callback<?>) callback;
        this.record = record;
    }

    @Override
    public void onFailure(Call<B> call, Throwable throwable) {
        callback.call(record);
    }

    @Override
    public void onResponse(Call<B> call, Response<B> response) {
        B body = response.body();
        boolean usable = response.isSuccessful() && body != null && record != null && record.getClass().isInstance(body);
        callback.call(usable ? body : record);
    }
}
