package unnamed;

/** Reports an error with its code, message and details. */
public interface ErrorReporter {
    void report(int code, String message, String details);
}
