package unnamed;

/** A reader command whose answer is parsed into a value. */
public interface bl5<T> {
    T getParsedResponse();
}
