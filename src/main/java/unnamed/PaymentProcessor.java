package unnamed;

/**
 * Holds the transaction in progress and the processor's state flags.
 */
public class PaymentProcessor {
    private RequestOptions transaction = new RequestOptions();
    private boolean featureEnabled;
    private boolean cvmVerified;
    private boolean restrictedMode;
    private final CardReader cardReader = new CardReader();
    private TransactionKind transactionType;
    private boolean transactionFlag;
    private boolean debugOnly;
    private boolean done;
    private int installmentCount;
    private boolean offline;
    private boolean locked;
    private boolean tipDisabled;
    private boolean receiptsEnabled;
    private boolean cancelFlag;
    private boolean installmentFlow;
    private int retryCount;
    private boolean pinBypassed;
    private long lastTime;
    private boolean cancellation;
    private boolean pinEntered;
    private String transactionMessage;
    private TransactionState status;
    private boolean emvErrorReported;
    private RequestOptions.TransactionRecord registeredTransaction;
    private boolean offlineCapable;

    /** The kinds of transaction that the processor tells apart. */
    public enum TransactionKind {
        CANCEL_PREAUTH,
        CAPTURE,
        CARD_MANUAL_CASH_DISBURSEMENT,
        CARD_WITHDRAWAL,
        EXECUTE_BILL,
        GET_TOKEN,
        MULTI_MERCHANT_SALE,
        PREAUTH,
        REFUND,
        REFUND_UNREFERENCED,
        SALE,
        SCA_TRANSACTION_300,
        SCA_TRANSACTION_301,
        SEND_MONEY_FAST_REFUND,
        SEND_MONEY_REBATE,
        VOID;

        /**
         * The transaction type code a history entry of this kind carries (as the history labels
         * them): 0 capture, 1 pre-authorisation, 4 refund, 5 sale, 7 void (also of a
         * pre-authorisation), 8 send money, 19 withdrawal, 22 manual cash disbursement; -1 for the
         * kinds that make no entry (a token, the SCA steps).
         */
        public int getCode() {
            switch (this) {
                case CAPTURE:
                    return 0;
                case PREAUTH:
                    return 1;
                case REFUND:
                case REFUND_UNREFERENCED:
                    return 4;
                case SALE:
                case MULTI_MERCHANT_SALE:
                case EXECUTE_BILL:
                    return 5;
                case VOID:
                case CANCEL_PREAUTH:
                    return 7;
                case SEND_MONEY_FAST_REFUND:
                case SEND_MONEY_REBATE:
                    return 8;
                case CARD_WITHDRAWAL:
                    return 19;
                case CARD_MANUAL_CASH_DISBURSEMENT:
                    return 22;
                default:
                    return -1;
            }
        }
    }

    /**
     * The states that the card reader reports while it works on a transaction; TransactionController
     * turns them into the payment screen's state.
     */
    public enum TransactionState {
        CANCELLED,
        CARD_ERROR,
        COMPLETED,
        CONFIGURE_DEVICE,
        DATECS_BUSY,
        ENTER_PIN,
        ENTER_PIN_NFC_READING,
        KEY_INJECTION_ERROR,
        NFC_CARD_TAG_LOST,
        PIN_ERROR,
        PIN_SUCCESS,
        PROCESSING,
        READ_CARD,
        READ_CARD_COMPLETED
    }

    /**
     * The transaction in progress; a new session starts with an empty one.
     */
    public RequestOptions getTransaction() {
        return transaction;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public boolean isCvmVerified() {
        return cvmVerified;
    }

    /**
     * In restricted mode the domestic schemes Cartes Bancaires and Conecs are not offered.
     */
    public boolean isRestrictedMode() {
        return restrictedMode;
    }

    public CardReader getCardReader() {
        return cardReader;
    }

    public synchronized boolean isTransactionFlag() {
        return transactionFlag;
    }

    public synchronized void setTransactionFlag(boolean transactionFlag) {
        this.transactionFlag = transactionFlag;
    }

    public synchronized boolean isDebugOnly() {
        return debugOnly;
    }

    public synchronized void setDebugOnly(boolean debugOnly) {
        this.debugOnly = debugOnly;
    }

    public synchronized boolean isDone() {
        return done;
    }

    public synchronized void setDone(boolean done) {
        this.done = done;
    }

    public synchronized int getInstallmentCount() {
        return installmentCount;
    }

    public synchronized void setInstallmentCount(int installmentCount) {
        this.installmentCount = installmentCount;
    }

    public synchronized boolean isOffline() {
        return offline;
    }

    public synchronized void setOffline(boolean offline) {
        this.offline = offline;
    }

    public synchronized boolean isLocked() {
        return locked;
    }

    public synchronized void setLocked(boolean locked) {
        this.locked = locked;
    }

    public synchronized boolean isTipDisabled() {
        return tipDisabled;
    }

    public synchronized void setTipDisabled(boolean tipDisabled) {
        this.tipDisabled = tipDisabled;
    }

    public synchronized boolean isCancelFlag() {
        return cancelFlag;
    }

    public synchronized void setCancelFlag(boolean cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    public synchronized boolean isInstallmentFlow() {
        return installmentFlow;
    }

    public synchronized void setInstallmentFlow(boolean installmentFlow) {
        this.installmentFlow = installmentFlow;
    }

    public synchronized int getRetryCount() {
        return retryCount;
    }

    public synchronized void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public synchronized boolean isPinBypassed() {
        return pinBypassed;
    }

    public synchronized void setPinBypassed(boolean pinBypassed) {
        this.pinBypassed = pinBypassed;
    }

    public synchronized long getLastTime() {
        return lastTime;
    }

    public synchronized void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public synchronized TransactionKind getTransactionType() {
        return transactionType;
    }

    public synchronized void setTransactionType(TransactionKind transactionType) {
        this.transactionType = transactionType;
    }

    public synchronized boolean isReceiptEnabled() {
        return receiptsEnabled;
    }

    public synchronized void setReceiptsEnabled(boolean receiptsEnabled) {
        this.receiptsEnabled = receiptsEnabled;
    }

    /**
     * Ends the session: the transaction in progress is replaced by an empty one, and its kind and
     * installments cleared.
     */
    public synchronized void clearSession() {
        this.transaction = new RequestOptions();
        this.transactionType = null;
        this.installmentCount = 0;
    }

    /** Whether the transaction in progress cancels an earlier one. */
    public synchronized boolean isCancellation() {
        return cancellation;
    }

    public synchronized void setCancellation(boolean cancellation) {
        this.cancellation = cancellation;
    }

    /** Whether the cardholder entered a PIN in this transaction. */
    public synchronized boolean isPinEntered() {
        return pinEntered;
    }

    public synchronized void setPinEntered(boolean pinEntered) {
        this.pinEntered = pinEntered;
    }

    public synchronized String getTransactionMessage() {
        return transactionMessage;
    }

    public synchronized void setTransactionMessage(String transactionMessage) {
        this.transactionMessage = transactionMessage;
    }

    /** The reader state that the transaction reached last. */
    public synchronized TransactionState getStatus() {
        return status;
    }

    public synchronized void updateStatus(TransactionState status) {
        this.status = status;
    }

    /** Sets the retry count, like setRetryCount; the transaction controller reports progress through it. */
    public synchronized void setRetryCount2(int retryCount) {
        setRetryCount(retryCount);
    }

    /** Ends the session, like clearSession. */
    public synchronized void clearSession3() {
        clearSession();
    }

    /** Records that the card reported an EMV error in this transaction. */
    public synchronized void reportEmvError() {
        this.emvErrorReported = true;
    }

    /** Keeps the record of the transaction that the reader declined or failed to read. */
    public synchronized void registerTransaction(RequestOptions.TransactionRecord record) {
        this.registeredTransaction = record;
    }

    /** The cashback of the transaction in progress (major units); null when it has none. */
    public synchronized Double getCashback() {
        double cashback = transaction.getCashback();
        return cashback != 0 ? cashback : null;
    }

    /** The code of the sale's order at the back end; null before the order is made. */
    public String getOrderId() {
        long orderCode = PaymentSession.getInstance().getData().getOrderCode();
        return orderCode != 0 ? String.valueOf(orderCode) : null;
    }

    /** Whether the terminal may take payments offline (and keeps them to send later). */
    public synchronized boolean isOfflineCapable() {
        return offlineCapable;
    }
}
