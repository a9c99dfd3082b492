package unnamed;

/** Destination of Logger's messages. */
public interface LogWriter {
    void info(String message);

    void error(String message, Throwable throwable);
}
