package unnamed;

/** A payment transaction as the presenters read it. */
public class Transaction {
    private OperationType type;
    private String reference;
    private String saleRef;
    private String message;
    private String notes;
    private long time;
    private int number;
    private boolean voided;
    private boolean approved;
    /** Gets the order code of an alternative payment's sale that requestApmOrderCode asks for. */
    private PaymentProcessor.ErrorCallback errorCallback;
    /** The code of the order requestApmOrderCode got last; null until one came. */
    private volatile String apmOrderCode;
    /** The time stamp (ms) of the order code createLocalOrderStr made last, shared by all transactions. */
    private static final java.util.concurrent.atomic.AtomicLong lastLocalOrderStamp = new java.util.concurrent.atomic.AtomicLong();

    /** The parameters of the transaction in progress (the payment processor's). */
    public RequestOptions getTransactionParams() {
        return AppContainer.getInstance().getPaymentProcessor().getTransaction();
    }

    /** The customer's text of the request being served. */
    public String getCustomerTrns() {
        return AppContainer.getInstance().getState().getCustomerTransactions();
    }

    /** The merchant's reference of the request being served. */
    public String getMerchantTrns() {
        return PaymentSession.getInstance().getMerchantReference();
    }

    /** The order code of the request being served; null where it names none. */
    public String getOrderCode() {
        return PaymentSession.getInstance().getOrderCode();
    }

    public String getTerminalId() {
        return AppContainer.getInstance().getTerminalId();
    }

    public OperationType getType() {
        return type;
    }

    public void setType(OperationType type) {
        this.type = type;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /** The reference of the sale that this transaction refers to. */
    public String getSaleRef() {
        return saleRef;
    }

    public void setSaleRef(String saleRef) {
        this.saleRef = saleRef;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /** The transaction's time; 0 when none is set. */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isVoided() {
        return voided;
    }

    public void setVoided(boolean voided) {
        this.voided = voided;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    /** The code of the alternative payment's order that requestApmOrderCode got; null until one came. */
    public String orderCode() {
        return apmOrderCode;
    }

    public void setErrorCallback(PaymentProcessor.ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    /**
     * Creates the order of an alternative payment's sale at the back end as a card sale's order is
     * created: the amount and tip (minor units) for the merchant (the terminal's own when none is
     * given). The error callback gets the order's code, or CREATE_ORDER_ERROR for a refusal (with
     * its HTTP status) and CONNECTION_ERROR when no answer came.
     */
    public void requestApmOrderCode(long amount, long tipAmount, String merchantId) {
        PaymentProcessor.ErrorCallback callback = errorCallback;
        if (callback == null) {
            throw new IllegalStateException("The order code's callback is not set");
        }
        // The order of an earlier sale is no longer the sale's.
        apmOrderCode = null;
        ChargeRequest order = new ChargeRequest();
        order.setMerchantId(merchantId != null ? merchantId : DeviceStateStore.getInstance().getMerchantId());
        order.setTerminalId(DeviceStateStore.getInstance().getTerminalId());
        order.amount = amount;
        order.tipAmount = tipAmount != 0 ? tipAmount : null;
        order.currencyCode = new SettingsStore().getCurrencyCode();
        new PaymentApiClient().chargeOrder(order, java.util.UUID.randomUUID().toString(), created -> {
            String orderCode = created.getOrderCode();
            if (orderCode != null) {
                apmOrderCode = orderCode;
                callback.onError(orderCode);
                return;
            }
            TransactionError2 error = new TransactionError2(created.status != 0 ? ErrorCode.CREATE_ORDER_ERROR : ErrorCode.CONNECTION_ERROR);
            error.status = created.status;
            callback.onErrorTransaction(error);
        });
    }

    /**
     * A new order code the terminal makes itself: 16 digits, the time stamp in milliseconds (13
     * digits, one more than the last code's when called within the same millisecond) and the
     * last three digits of the terminal's source id, so no two calls give the same code.
     */
    public String createLocalOrderStr() {
        long now = System.currentTimeMillis();
        long stamp = lastLocalOrderStamp.updateAndGet(last -> Math.max(last + 1, now));
        int terminal = Math.abs(new SettingsStore().getSourceTerminalId() % 1000);
        return String.format(java.util.Locale.ROOT, "%013d%03d", stamp % 10_000_000_000_000L, terminal);
    }

    /** Whether the terminal is in offline mode (it keeps its sales until the back end answers again). */
    public boolean isOfflineMode() {
        return AppContainer.getInstance().getSafRepository().isActive();
    }
}
