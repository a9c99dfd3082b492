package unnamed;

/** Receives the result of a use case run by UseCaseRunner. */
public interface ResultListener<T> {
    void onResult(T result);
}
