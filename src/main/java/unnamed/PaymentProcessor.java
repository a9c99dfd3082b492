package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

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
    private BatchCallback2 batchCallback;
    private HistoryCallback searchCallback;
    private FileListener historyExportCallback;
    private ReceiptCallback summaryCallback;
    private EmailCallback detailCallback;
    private FileCallback summaryExportCallback;
    private TipListener tipListener;

    /** The history's type filter 1: the card charges (5, and 6 in installments). */
    public static final int[] pendingCodes = {5, 6};
    /** The history's type filter 2: the refunds (4, and 18 in installments). */
    public static final int[] pendingCodes2 = {4, 18};
    /** The history's type filter 3: the pre-authorisations (1) and their captures (0). */
    public static final int[] pendingIdsD = {1, 0};
    /** The history's type filter 4: the voids (7). */
    public static final int[] pendingIdsE = {7};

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
    public synchronized RequestOptions getTransaction() {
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
        // A new transaction has no reader state yet: an earlier one's cancel does not drop its card read.
        this.status = null;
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

    /** Whether the history may act on the transaction: a card charge (type 5, or 6 in installments). */
    public static boolean isEligibleItem(Transaction2.OrderItem item) {
        return item.typeId == 5 || item.typeId == 6;
    }

    /** The transactions the terminal keeps itself (the sales made offline, not yet sent: SafTransactionRepository's journal), oldest first. */
    public synchronized List<Transaction2.OrderItem> getCardList() {
        List<Transaction2.OrderItem> kept = new ArrayList<>();
        for (SafTransactionRepository.KeptSale sale : AppContainer.getInstance().getSafRepository().getJournalTransactions()) {
            Transaction2.OrderItem item = new Transaction2.OrderItem();
            item.setTransactionId(sale.id);
            item.setTransactionType(5);
            item.date = sale.made;
            item.setAmount(sale.amount / 100.0);
            item.setCurrencyCode(sale.currencyCode);
            item.setCardNumber(sale.maskedPan);
            item.setOffline(true);
            kept.add(item);
        }
        return kept;
    }

    /** Told the page of the history that the back end answered, or why there is none. */
    public interface BatchCallback2 {
        void onBatch(ArrayList<Transaction2.OrderItem> items, int currentPage, int totalPages);

        /** The page could not be had. */
        void onSuccess(TransactionError2 error);
    }

    /** Told the transactions a search found, or that it failed. */
    public interface HistoryCallback {
        /** The search failed. */
        void onDone();

        void onItems(List<Transaction2.OrderItem> items);
    }

    /** Told a transaction's detail, or why there is none. */
    public interface EmailCallback {
        /** The detail could not be had. */
        void onSuccess(TransactionError2 error);

        void onFee(TransactionDetail response);
    }

    /** Told the file the history's export wrote, or that it failed. */
    public interface FileListener {
        /** The export failed. */
        void onDone();

        void onFile(File file);
    }

    /** Told the totals of a period, or why there are none. */
    public interface ReceiptCallback {
        void onError(TransactionError2 error);

        /** The totals the back end answered. */
        void onFailure(TransactionSummary summary);
    }

    /** Told the file the totals' export wrote, or that it failed. */
    public interface FileCallback {
        void onFile(File file);

        /** The export failed. */
        void onDone();
    }

    /** Told whether the transaction in progress carries a tip. */
    public interface TipListener {
        void onTip(boolean tipPresent);
    }

    /**
     * Gets the code of the order created for an alternative payment's sale (onError, despite its
     * name, is the success), or the error that kept it from being created.
     */
    public interface ErrorCallback {
        void onError(String orderCode);

        void onErrorTransaction(TransactionError2 error);
    }

    public synchronized void setBatchCallback(BatchCallback2 callback) {
        this.batchCallback = callback;
    }

    public synchronized void setSearchCallback(HistoryCallback callback) {
        this.searchCallback = callback;
    }

    public synchronized void setHistoryExportCallback(FileListener callback) {
        this.historyExportCallback = callback;
    }

    public synchronized void setSummaryCallback(ReceiptCallback callback) {
        this.summaryCallback = callback;
    }

    public synchronized void setDetailCallback(EmailCallback callback) {
        this.detailCallback = callback;
    }

    public synchronized void setSummaryExportCallback(FileCallback callback) {
        this.summaryExportCallback = callback;
    }

    public synchronized void setTipListener(TipListener listener) {
        this.tipListener = listener;
    }

    /**
     * Asks the back end for the query's page of the history; the batch callback set at the time of
     * the answer gets it (on the main thread), or the error when none came.
     */
    public void fetchRecentTransactions(TransactionQuery query) {
        new PaymentApiClient().submitPaymentDetails(response -> {
            BatchCallback2 callback;
            synchronized (this) {
                callback = batchCallback;
            }
            if (callback == null) {
                return;
            }
            if (response.transactions == null) {
                callback.onSuccess(new TransactionError2(ErrorCode.CONNECTION_ERROR, "No answer from the server"));
            } else {
                callback.onBatch(new ArrayList<>(response.transactions), response.page, response.totalPages);
            }
        }, query, UUID.randomUUID().toString());
    }

    /** Asks the back end for all the transactions of the range; the search callback gets them. */
    public void fetchTransactionsForPrint(DateRange range) {
        TransactionQuery query = QueryFactory.forTransactions(new TransactionRequest(TransactionRequest.Mode.ONLINE_ONLY,
                false, range, 0), 1, transaction, null, new SettingsStore());
        query.setPageSize(100000);
        new PaymentApiClient().submitPaymentDetails(response -> {
            HistoryCallback callback;
            synchronized (this) {
                callback = searchCallback;
            }
            if (callback == null) {
                return;
            }
            if (response.transactions == null) {
                callback.onDone();
            } else {
                callback.onItems(response.transactions);
            }
        }, query, UUID.randomUUID().toString());
    }

    /**
     * Downloads the query's transactions as a spreadsheet into the file; the history's export
     * callback gets the file once written, or is told it failed.
     */
    public void exportRecentTransactions(TransactionQuery query, File file) {
        new PaymentApiClient().downloadPaymentFile(query, UUID.randomUUID().toString(), file,
                new PaymentApiClient.DownloadListener() {
                    @Override
                    public void onProgress(int percent) {
                    }

                    @Override
                    public void onComplete(boolean success, File written, DownloadResult result) {
                        FileListener callback;
                        synchronized (PaymentProcessor.this) {
                            callback = historyExportCallback;
                        }
                        if (callback == null) {
                            return;
                        }
                        if (success) {
                            callback.onFile(written);
                        } else {
                            callback.onDone();
                        }
                    }
                });
    }

    /**
     * Asks the back end for the totals of the filter's date range at the range's terminal; the
     * summary callback gets them, or the error. Runs on the caller's (background) thread.
     */
    public void fetchTransactionsSummary(TypeFilter filter) {
        ReceiptCallback callback;
        synchronized (this) {
            callback = summaryCallback;
        }
        DateRange range = filter.getDateFilter();
        TransactionSummary summary;
        try {
            summary = new PaymentApiClient().fetchReportSummary(range.getTerminalId(), range.getStart(),
                    range.getEnd() != null && !range.isOpenEnded() ? range.getEnd() : new java.util.Date());
        } catch (java.io.IOException e) {
            if (callback != null) {
                callback.onError(new TransactionError2(ErrorCode.CONNECTION_ERROR, e.getMessage()));
            }
            return;
        }
        if (callback != null) {
            if (summary == null) {
                callback.onError(new TransactionError2(ErrorCode.API_ERROR, "The server refused the report"));
            } else {
                callback.onFailure(summary);
            }
        }
    }

    /**
     * Asks the back end how much of the transaction can still be refunded; the detail callback gets
     * it as the transaction's detail, or is told the transaction is unknown or no answer came.
     */
    public void requestRefundableAmount(String transactionId, String referenceId) {
        AsyncCall.of(() -> new PaymentApiClient().fetchRefundableAmount(transactionId))
            .onSuccess(answer -> {
                EmailCallback callback;
                synchronized (this) {
                    callback = detailCallback;
                }
                if (callback == null) {
                    return;
                }
                if (answer == null) {
                    callback.onSuccess(new TransactionError2(ErrorCode.VOID_CANCEL_NO_TRANSACTIONS));
                } else {
                    callback.onFee(new TransactionDetail(answer.get("maxAmount").getAsDouble(),
                        answer.get("currencyCode").getAsString(), null));
                }
            })
            .onError(error -> {
                EmailCallback callback;
                synchronized (this) {
                    callback = detailCallback;
                }
                if (callback != null) {
                    callback.onSuccess(new TransactionError2(ErrorCode.CONNECTION_ERROR, "No answer from the server"));
                }
            }).run();
    }

    /**
     * Downloads the filter's totals report as a spreadsheet into the file; the summary export
     * callback gets the file once written, or is told it failed.
     */
    public void exportTransactions(TypeFilter filter, File file) {
        new PaymentApiClient().downloadPaymentReport(filter, UUID.randomUUID().toString(), file,
                new PaymentApiClient.DownloadListener() {
                    @Override
                    public void onProgress(int percent) {
                    }

                    @Override
                    public void onComplete(boolean success, File written, DownloadResult result) {
                        FileCallback callback;
                        synchronized (PaymentProcessor.this) {
                            callback = summaryExportCallback;
                        }
                        if (callback == null) {
                            return;
                        }
                        if (success) {
                            callback.onFile(written);
                        } else {
                            callback.onDone();
                        }
                    }
                });
    }

    /** Tells the tip listener whether the transaction in progress carries a tip: tips are on at the terminal and not switched off for it. */
    public void requestTipStatus() {
        TipListener listener;
        synchronized (this) {
            listener = tipListener;
        }
        if (listener != null) {
            listener.onTip(!isTipDisabled() && new TerminalSettingsRepository().isTipEnabled());
        }
    }
}
