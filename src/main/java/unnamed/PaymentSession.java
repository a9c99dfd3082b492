package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The card payment session in progress: the codes its log events carry, the PIN tries that the
 * card reports, and the merchant reference and order code of the current transaction.
 */
public class PaymentSession {
    /**
     * Code of the flow-log event written when a card read arrives after the transaction was
     * cancelled. Its value is not known from the code; nothing depends on it beyond being
     * distinct from the codes the app writes, which are positive.
     */
    public static final int CANCELLED_EVENT_CODE = -1;

    /**
     * Code of the event-log record of a transaction's offline state (SAF transactions and pending
     * reversals). Its value is not known from the code; nothing depends on it beyond being
     * distinct from the codes the app writes, which are positive.
     */
    public static final int TRANSACTION_EVENT = -2;

    /** The PIN tries left that the card reports. */
    public enum PinTries {
        LAST_TRY,
        TWO_OR_MORE_TRIES
    }

    private static PaymentSession instance;

    private final SessionTransactionData data = new SessionTransactionData();
    private String merchantReference;
    private String orderCode;
    /** Continues the transaction that was suspended; null when none waits. */
    private Runnable pendingResume;
    private List<String> selectedIds = new ArrayList<>();
    private boolean doubleTapRequired;
    private boolean insertRequired;
    private boolean refundMode;
    private boolean preauthMode;
    private boolean captureMode;
    private boolean pinTimedOut;
    private boolean infoRequest;
    private boolean cardPresentmentStarted;
    private int applicationIndex;
    private PaymentError declineReason;

    /** Created on the first call; later calls return the same session. */
    public static synchronized PaymentSession getInstance() {
        if (instance == null) {
            instance = new PaymentSession();
        }
        return instance;
    }

    public String getMerchantReference() {
        return merchantReference;
    }

    public void setMerchantReference(String merchantReference) {
        this.merchantReference = merchantReference;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /** The data of the session: its token, transaction type and completed flag. */
    public SessionTransactionData getData() {
        return data;
    }

    /** Whether a suspended transaction waits to be resumed. */
    public boolean hasPendingResume() {
        return pendingResume != null;
    }

    /** Continues the suspended transaction, once; does nothing when none waits. */
    public void resume() {
        Runnable action = pendingResume;
        pendingResume = null;
        if (action != null) {
            action.run();
        }
    }

    /** The ids of the preloaded sessions selected for payment. */
    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    /** Whether the card asked to be tapped again (strong customer authentication). */
    public boolean isDoubleTapRequired() {
        return doubleTapRequired;
    }

    /** Whether the card asked to be inserted (strong customer authentication). */
    public boolean isInsertRequired() {
        return insertRequired;
    }

    public void setRefundMode(boolean refundMode) {
        this.refundMode = refundMode;
    }

    public void setPreauthMode(boolean preauthMode) {
        this.preauthMode = preauthMode;
    }

    public void setCaptureMode(boolean captureMode) {
        this.captureMode = captureMode;
    }

    public void setPinTimedOut(boolean pinTimedOut) {
        this.pinTimedOut = pinTimedOut;
    }

    /** Whether the card is read only for its information, with no payment. */
    public void setInfoRequest(boolean infoRequest) {
        this.infoRequest = infoRequest;
    }

    /** The index of the card application chosen by the cardholder. */
    public void setApplicationIndex(int applicationIndex) {
        this.applicationIndex = applicationIndex;
    }

    /** The error for which the transaction is declined. */
    public void setDeclineReason(PaymentError declineReason) {
        this.declineReason = declineReason;
    }

    /** Starts the session as a pre-authorisation. */
    public void startPreauth() {
        this.preauthMode = true;
    }

    /** Starts the session as a sale: not a pre-authorisation. */
    public void startSale() {
        this.preauthMode = false;
    }

    /** Marks that the card was asked for. */
    public void startCardPresentment() {
        this.cardPresentmentStarted = true;
    }

    /**
     * The EMV data of the card read in this session, which the transaction with the given
     * reference belongs to; null when no card was read.
     */
    public com.daltatec.spoc.payments.model.EmvData getEmvData(long reference) {
        return data.getEmvData();
    }
}
