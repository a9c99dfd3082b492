package unnamed;

/** Hands the outcome of a list call to its ListCallback, with the response it was sent with. */
public class ListCallbackAdapter<T extends ListResponse> {
    public final ListCallback callback;
    public final T response;

    public ListCallbackAdapter(ListCallback callback, T response) {
        this.callback = callback;
        this.response = response;
    }
}
