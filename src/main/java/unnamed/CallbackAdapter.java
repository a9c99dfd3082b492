package unnamed;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Hands an API call's outcome to the caller's callback: the reply's body when the call succeeded
 * with a body of the record's kind, otherwise the record made before the call was sent (the
 * request and its time), which keeps the answer when it can (Answered). The callback runs on the
 * main thread, as Retrofit's callbacks do on Android.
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
        MainThread.post(() -> callback.call(record));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<B> call, Response<B> response) {
        B body = response.body();
        boolean usable = response.isSuccessful() && body != null && record != null && record.getClass().isInstance(body);
        if (!usable && record instanceof Answered) {
            ((Answered<B>) record).setAnswer(response.code(), response.isSuccessful() ? body : null);
        }
        MainThread.post(() -> callback.call(usable ? body : record));
    }

    /** A record that keeps the answer its call got: the HTTP status and the body (null when refused). */
    public interface Answered<B> {
        void setAnswer(int status, B body);
    }
}
