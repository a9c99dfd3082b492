package unnamed;

/** The card reader of the payment processor: when it last synchronised. */
public class CardReader {
    private long timestamp;

    public synchronized long getTimestamp() {
        return timestamp;
    }

    public synchronized void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
