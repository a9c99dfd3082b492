package unnamed;

/** Holds the messages waiting to be acknowledged. */
public interface PendingMessageStore {
    /** Returns true when the message of that id and type was pending and is now acknowledged. */
    boolean acknowledge(String messageId, int type);

    void clear();
}
