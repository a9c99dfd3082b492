package unnamed;

/**
 * The app-wide state of the payment in progress: the current payment session with its data, and
 * the capabilities of the device the app runs on.
 */
public class AppState {
    private static AppState instance;

    private final Device device = new Device();

    /** Created on the first call; later calls return the same state. */
    public static synchronized AppState get() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    /** The payment session in progress. */
    public PaymentSession getSession() {
        return PaymentSession.getInstance();
    }

    public Device getDevice() {
        return device;
    }

    /** The data of the payment session: its type, amount entry, card entry mode and order code. */
    public static class SessionData {
        private PaymentProcessor.TransactionKind transactionType;
        private String language;
        private boolean emptyPinAllowed;
        private boolean applicationDataReceived;
        private boolean completed;
        private boolean fullAmount;
        private String entryMode;
        private int entryModeId;
        private long orderCode;

        /** The type of the transaction, or null when none is set. */
        public PaymentProcessor.TransactionKind getTransactionType() {
            return transactionType;
        }

        public void setTransactionType(PaymentProcessor.TransactionKind transactionType) {
            this.transactionType = transactionType;
        }

        /** The language of the cardholder texts, or null for the app's own. */
        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        /** Whether the PIN may be confirmed empty. */
        public boolean allowsEmptyPin() {
            return emptyPinAllowed;
        }

        public void setEmptyPinAllowed(boolean emptyPinAllowed) {
            this.emptyPinAllowed = emptyPinAllowed;
        }

        public boolean isApplicationDataReceived() {
            return applicationDataReceived;
        }

        public void setApplicationDataReceived(boolean applicationDataReceived) {
            this.applicationDataReceived = applicationDataReceived;
        }

        public boolean isCompleted() {
            return completed;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }

        public boolean isFullAmount() {
            return fullAmount;
        }

        public void setFullAmount(boolean fullAmount) {
            this.fullAmount = fullAmount;
        }

        /** Sets the card entry mode: its code (for example "07") and its id. */
        public void setEntryMode(String entryMode, int entryModeId) {
            this.entryMode = entryMode;
            this.entryModeId = entryModeId;
        }

        public String getEntryMode() {
            return entryMode;
        }

        public int getEntryModeId() {
            return entryModeId;
        }

        /** The order code of the session, or 0 when there is none. */
        public long getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(long orderCode) {
            this.orderCode = orderCode;
        }
    }

    /** The capabilities of the device the app runs on. */
    public static class Device {
        private boolean chipSupported;

        /** Whether the device has a chip-card reader. */
        public boolean supportsChip() {
            return chipSupported;
        }

        /** Whether the device has a contact (chip) reader, as supportsChip tells. */
        public boolean hasContactReader() {
            return supportsChip();
        }

        public void setChipSupported(boolean chipSupported) {
            this.chipSupported = chipSupported;
        }
    }
}
