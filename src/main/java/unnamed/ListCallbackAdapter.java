package unnamed;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Hands the outcome of a list call to its ListCallback: the reply's body when the call succeeded
 * with one, otherwise the response record it was sent with.
 */
public class ListCallbackAdapter<T extends ListResponse> implements retrofit2.Callback<T> {
    public final ListCallback callback;
    public final T response;

    public ListCallbackAdapter(ListCallback callback, T response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        callback.call(response);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> reply) {
        callback.call(reply.isSuccessful() && reply.body() != null ? reply.body() : response);
    }
}
