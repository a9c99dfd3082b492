package unnamed;

/** Manages the terminal's transaction batches: set up once after the first activation, then started at each. */
public final class BatchManager {
    private static boolean initialized;
    private static boolean started;

    private BatchManager() {
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    /** Sets the batches up; done once. */
    public static synchronized void initialize() {
        initialized = true;
    }

    /** Starts the batch handling for the signed-in account. */
    public static synchronized void start() {
        started = true;
    }

    /** The terminal's open batch (DateRange: name, id, opened, now), from the back end. */
    public static OperationResult<DateRange> currentBatch() {
        return fetch(false);
    }

    /**
     * The id of the terminal's open batch, which a sale goes into, from the back end; null when it
     * cannot be had. Blocking: called off the main thread.
     */
    public static String currentTransactionDate() {
        OperationResult<DateRange> batch = currentBatch();
        return batch instanceof OperationResult.Success ? batch.asSuccess().getValue().getSubtitle() : null;
    }

    /** The id of the terminal's open batch, which a transaction goes into; null when it cannot be had. Blocking. */
    public static String getBatchId() {
        return currentTransactionDate();
    }

    /** Closes the terminal's open batch at the back end, which opens the next; the result is the closed batch. */
    public static OperationResult<DateRange> closeBatch() {
        return fetch(true);
    }

    private static OperationResult<DateRange> fetch(boolean close) {
        try {
            DateRange batch = new PaymentApiClient().fetchBatch(DeviceStateStore.getInstance().getTerminalId(), close);
            return batch != null ? new OperationResult.Success<>(batch) : new OperationResult.Failure<>(new PaymentError(ErrorCode.API_ERROR));
        } catch (java.io.IOException e) {
            return new OperationResult.Failure<>(new PaymentError(ErrorCode.CONNECTION_ERROR, e.getMessage()));
        }
    }

    /** The current time, in milliseconds since the epoch, as batch records and payloads are stamped with it. */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
