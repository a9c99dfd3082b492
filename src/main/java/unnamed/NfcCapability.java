package unnamed;

/** What the device reports about its NFC: whether NFC is available for payments. */
public class NfcCapability {
    public final boolean available;

    public NfcCapability(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }

    /** Whether NFC is ready for payments. */
    public boolean isReady() {
        return available;
    }
}
