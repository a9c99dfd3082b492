package unnamed;

/**
 * The transaction the payments screen is asked to carry out: its references (transaction id, order
 * code, client and merchant references, source code), amounts, installments, token and what the
 * request allows.
 */
public class TransactionRequest {
    private final String transactionId;
    private final String orderCode;
    private final String clientReference;
    private final String merchantReference;
    private final Long sourceCode;
    private final TransactionAction actionType;
    private final long amount;
    private final long tipAmount;
    private final boolean amountOverride;
    private final Boolean fullAmount;
    private final Integer installments;
    private final String token;
    private final Options options;
    private boolean processing;
    private Mode mode = Mode.ONLINE_ONLY;
    private boolean includesUnpaid;
    private DateRange dateFilter;
    private int typeFilter;

    /** Where a history request's transactions come from: the back end, the terminal's own store, or both. */
    public enum Mode {
        ONLINE_ONLY,
        OFFLINE_ONLY,
        ONLINE_AND_OFFLINE
    }

    /**
     * A request of the transaction history: where its transactions come from, whether the unpaid
     * (preloaded) ones come first, the dates it covers (null for all) and the type filter (1 to 4
     * select a group of transaction types, 0 all).
     */
    public TransactionRequest(Mode mode, boolean includesUnpaid, DateRange dateFilter, int typeFilter) {
        this(null, null, null, null, null, null, 0, 0, false, null, null, null, null);
        this.mode = mode;
        this.includesUnpaid = includesUnpaid;
        this.dateFilter = dateFilter;
        this.typeFilter = typeFilter;
    }

    public Mode getMode() {
        return mode;
    }

    public boolean includesUnpaid() {
        return includesUnpaid;
    }

    public DateRange getDateFilter() {
        return dateFilter;
    }

    public int getTypeFilter() {
        return typeFilter;
    }

    /** Whether the request is being carried out. */
    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public TransactionRequest(String transactionId, String orderCode, String clientReference,
            String merchantReference, Long sourceCode, TransactionAction actionType, long amount,
            long tipAmount, boolean amountOverride, Boolean fullAmount, Integer installments, String token,
            Options options) {
        this.transactionId = transactionId;
        this.orderCode = orderCode;
        this.clientReference = clientReference;
        this.merchantReference = merchantReference;
        this.sourceCode = sourceCode;
        this.actionType = actionType;
        this.amount = amount;
        this.tipAmount = tipAmount;
        this.amountOverride = amountOverride;
        this.fullAmount = fullAmount;
        this.installments = installments;
        this.token = token;
        this.options = options;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getClientReference() {
        return clientReference;
    }

    public String getMerchantReference() {
        return merchantReference;
    }

    public Long getSourceCode() {
        return sourceCode;
    }

    public TransactionAction getActionType() {
        return actionType;
    }

    public long getAmount() {
        return amount;
    }

    public long getTipAmount() {
        return tipAmount;
    }

    /** True when the request's amount replaces the looked-up transaction's amount. */
    public boolean hasAmountOverride() {
        return amountOverride;
    }

    /** Null when the request does not say. */
    public Boolean isFullAmount() {
        return fullAmount;
    }

    public boolean hasInstallments() {
        return installments != null;
    }

    public Integer getInstallments() {
        return installments;
    }

    public String getToken() {
        return token;
    }

    public Options getOptions() {
        return options;
    }

    /** What the request allows or needs: installments, whether they are preset, a card token. */
    public static class Options {
        private final boolean installmentsSupported;
        private final boolean installmentsPreset;
        private final boolean tokenRequired;

        public Options(boolean installmentsSupported, boolean installmentsPreset, boolean tokenRequired) {
            this.installmentsSupported = installmentsSupported;
            this.installmentsPreset = installmentsPreset;
            this.tokenRequired = tokenRequired;
        }

        public boolean supportsInstallments() {
            return installmentsSupported;
        }

        public boolean isInstallmentsPreset() {
            return installmentsPreset;
        }

        public boolean requiresToken() {
            return tokenRequired;
        }
    }
}
