package unnamed;

/**
 * The app-wide state of the payment in progress: the current payment session with its data, and
 * the capabilities of the device the app runs on.
 */
public class AppState {
    private static AppState instance;

    private final Session session = new Session();
    private final Device device = new Device();

    /** Created on the first call; later calls return the same state. */
    public static synchronized AppState get() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public Session getSession() {
        return session;
    }

    public Device getDevice() {
        return device;
    }

    /** The payment session in progress: its kind, its card-read prompts and why it was declined. */
    public static class Session {
        /** The kinds of transaction a session is started as. */
        public enum Kind {
            SALE,
            PREAUTH
        }

        private final SessionData data = new SessionData();
        private Kind kind;
        private boolean doubleTapRequired;
        private boolean insertRequired;
        private boolean pinTimedOut;
        private PaymentError declineReason;

        public SessionData getData() {
            return data;
        }

        /** Starts the session as a sale. */
        public void startSale() {
            this.kind = Kind.SALE;
        }

        /** Starts the session as a pre-authorisation. */
        public void startPreauth() {
            this.kind = Kind.PREAUTH;
        }

        /** The kind the session was started as, or null before it starts. */
        public Kind getKind() {
            return kind;
        }

        /** Whether the card must be tapped a second time (after a PIN request on a tap). */
        public boolean isDoubleTapRequired() {
            return doubleTapRequired;
        }

        public void setDoubleTapRequired(boolean doubleTapRequired) {
            this.doubleTapRequired = doubleTapRequired;
        }

        /** Whether the card must be inserted into the chip reader. */
        public boolean isInsertRequired() {
            return insertRequired;
        }

        public void setInsertRequired(boolean insertRequired) {
            this.insertRequired = insertRequired;
        }

        public boolean isPinTimedOut() {
            return pinTimedOut;
        }

        public void setPinTimedOut(boolean pinTimedOut) {
            this.pinTimedOut = pinTimedOut;
        }

        /** The error the session was declined with, or null. */
        public PaymentError getDeclineReason() {
            return declineReason;
        }

        public void setDeclineReason(PaymentError declineReason) {
            this.declineReason = declineReason;
        }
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

        public void setChipSupported(boolean chipSupported) {
            this.chipSupported = chipSupported;
        }
    }
}
