package unnamed;

/** Results of the card reader status checks. */
public final class ReaderStatus {

    private ReaderStatus() {
    }

    /** Whether the card reader is busy. */
    public static class BusyResult {
        public final boolean busy;

        public BusyResult(boolean busy) {
            this.busy = busy;
        }
    }
}
