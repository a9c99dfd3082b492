/*
 * Loads, searches, details, summarizes and exports transaction history for screens, wrapping each
 * job in a FlowBuilder that runs its task on the executor and reports on the main handler. Nearly
 * every job registers a callback on the settings object, sends one request, and inside the
 * callback clears that callback before reporting success or error, so only one request of each
 * kind should be in flight at a time. Paging state lives in page: page 1 is the only one that gets
 * unpaid and local items, and a non-empty batch moves page forward. transactionSource is used only
 * for requests that include unpaid items and for the sync check when no tip is present.
 */
package unnamed;

import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class RecentTransactionsPresenter extends BasePaymentPresenter {
    /**
     * Next page to request, starting at 1. Page 1 is also the only page that prepends unpaid and
     * local items. A non-empty batch sets it to the received page plus one, offline-only loads set
     * it to 2, and resetPage puts it back to 1.
     */
    public int page = 1;
    /**
     * Source of unpaid transactions, null when built through create(); touched only by
     * loadTransactions when the request includes unpaid items and by handleSyncCheck when no tip
     * is present.
     */
    public final TransactionSource transactionSource;

    public RecentTransactionsPresenter(
            AppContext appContext,
            Handler mainHandler,
            LogCleaner logManager,
            DeviceModeChecker deviceModeChecker,
            SettingsStore settings,
            Executor executor,
            SettingsPreferences preferences,
            Analytics2 analytics,
            TransactionSource transactionSource) {
        super(appContext, mainHandler, logManager, deviceModeChecker, settings, executor, preferences, analytics);
        this.transactionSource = transactionSource;
    }

    /**
     * The presenter as the history's screens make it, on the app's context, executor and settings;
     * they ask for no unpaid (preloaded) transactions, so it has no source of them.
     */
    public static RecentTransactionsPresenter create() {
        return new RecentTransactionsPresenter(AppComponent.getInstance().get(AppContext.class),
                new Handler(android.os.Looper.getMainLooper()), new LogCleaner(), new DeviceModeChecker(), new SettingsStore(),
                AppComponent.getInstance().getExecutor(), SettingsPreferences.getInstance(), Analytics2Provider.get(), null);
    }

    /**
     * Registers the batch callback that completes a paged load but sends no request itself;
     * emitTransactions calls it before getSettings().fetchRecentTransactions so the reply finds
     * the callback in place. allTransactions already holds any page-1 unpaid and local items, and
     * server items are appended after them.
     */
    public final void fetchRecentTransactions(TransactionRequest transactionRequest, FlowBuilder<TaskResult.Transactions> flowBuilder, ArrayList<Selectable> allTransactions) {
        getSettings().setBatchCallback(new PaymentProcessor.BatchCallback2() {
            @Override
            public void onBatch(ArrayList<Transaction2.OrderItem> items, int currentPage, int totalPages) {
                // A null or empty batch leaves page unchanged, so the next load asks for the same
                // page again, while the items gathered so far are still reported.
                if (items != null && !items.isEmpty()) {
                    allTransactions.addAll(items.stream().map(Selectable.History::new).toList());
                    // Example: a batch for page 3 of 5 sets page to 4, so the next query built by
                    // buildTransactionsQuery or buildRecentQuery asks for page 4.
                    page = currentPage + 1;
                }
                getSettings().setBatchCallback(null);

                flowBuilder.success(new TaskResult.Transactions(allTransactions, currentPage, totalPages));
                Logger2.info("END RECENT TRANSACTIONS --------------------------------------------------------------------------------------------------->");
            }

            @Override
            public void onSuccess(TransactionError2 error) {
                // Despite its name this method is the failure path and carries the error.
                Logger2.debug("transaction_mode_test: onGetRecentTransactionsFailure - %s", error.message);

                // In mixed mode a failed server fetch still delivers the unpaid and local items
                // gathered so far, with total pages 1 so the list stops asking for more; page
                // keeps its value. Other modes pass the error on.
                if (transactionRequest.getMode() == TransactionRequest.Mode.ONLINE_AND_OFFLINE) {
                    Logger2.debug("transaction_mode_test: onGetRecentTransactionsFailure ONLINE_AND_OFFLINE");
                    flowBuilder.success(new TaskResult.Transactions(allTransactions, page, 1));
                    getSettings().setBatchCallback(null);
                } else {
                    getSettings().setBatchCallback(null);
                    flowBuilder.error(error);
                    Logger2.info("END RECENT TRANSACTIONS --------------------------------------------------------------------------------------------------->");
                }
            }
        });
    }

    public boolean isSupported(Transaction2.OrderItem transaction) {
        return PaymentProcessor.isEligibleItem(transaction);
    }

    /**
     * True when receipts are enabled, the terminal's aid is a national aid, and the merchant code
     * lookup for it gives null or a blank value. emitTransactions then ends with a 204 error
     * instead of querying the server.
     */
    public final boolean shouldSkipSync() {
        String aid = AppContainer.getInstance().getSession().getTerminal().getAid();

        return isReceiptEnabled() && SchemeAidUtils.isNationalAid(aid)
                && (SchemeAidUtils.getMerchantCodeIfValid(aid, getPreferences()) == null
                || BooleanUtils.isBlank(SchemeAidUtils.getMerchantCodeIfValid(aid, getPreferences())));
    }

    /**
     * A present tip finishes at once. Without a tip, success depends on the unpaid source: an
     * empty list gives a generic error, any item gives success.
     */
    public final void handleSyncCheck(boolean tipPresent, FlowBuilder<TaskResult.Empty> flowBuilder) {
        if (tipPresent) {
            flowBuilder.success(new TaskResult.Empty());
            return;
        }

        transactionSource.loadUnpaidTransactions(items -> {
            if (items.isEmpty()) {
                flowBuilder.error(new TransactionError2());
            } else {
                flowBuilder.success(new TaskResult.Empty());
            }
        });
    }

    public void resetPage() {
        page = 1;
    }

    /**
     * In debug-only mode the load succeeds at once without asking for tip status; otherwise
     * loadWhenReady waits for the tip answer before deciding.
     */
    public FlowBuilder<TaskResult.Empty> createPendingLoad() {
        if (isDebugOnlyMode()) {
            return new FlowBuilder<TaskResult.Empty>()
                    .setTask(flowBuilder -> flowBuilder.success(new TaskResult.Empty()))
                    .subscribeOn(executor)
                    .observeOn(mainHandler);
        }

        return new FlowBuilder<TaskResult.Empty>()
                .setTask(this::loadWhenReady)
                .subscribeOn(executor)
                .observeOn(mainHandler);
    }

    /**
     * Without unpaid items the list is built straight away. With them, the source's callback
     * continues through markFirstAndLast, which flags the ends and then calls emitTransactions.
     */
    public void loadTransactions(TransactionRequest transactionRequest, FlowBuilder<TaskResult.Transactions> flowBuilder) {
        if (!transactionRequest.includesUnpaid()) {
            emitTransactions(transactionRequest, flowBuilder, null);
            return;
        }

        transactionSource.loadUnpaidTransactions(items -> markFirstAndLast(transactionRequest, flowBuilder, items));
    }

    public final void emitTransactions(TransactionRequest transactionRequest, FlowBuilder<TaskResult.Transactions> flowBuilder, List<? extends Selectable> unpaidTransactions) {
        ArrayList<Selectable> transactionList = new ArrayList<>();

        // Unpaid items are added only on page 1, so later pages do not repeat them at the top of
        // the list.
        if (transactionRequest.includesUnpaid() && page == 1 && unpaidTransactions != null) {
            Logger2.debug("transaction_mode_test: unpaid transactions loaded");
            transactionList.addAll(unpaidTransactions);
        }

        // Local card-list entries join the first page in every mode except online-only.
        if (transactionRequest.getMode() != TransactionRequest.Mode.ONLINE_ONLY && page == 1) {
            List<Selectable.History> history = getSettings().getCardList().stream().map(Selectable.History::new).toList();
            transactionList.addAll(history);
        }

        // Offline-only has a single page: the first call succeeds with total pages 1, and any
        // later call gets a 204 error. page becomes 2 in both cases, so repeated calls keep
        // erroring until resetPage.
        if (transactionRequest.getMode() == TransactionRequest.Mode.OFFLINE_ONLY) {
            if (page == 1) {
                flowBuilder.success(new TaskResult.Transactions(transactionList, page, 1));
            } else {
                flowBuilder.error(new TransactionError2(204, ""));
            }
            page = 2;
            return;
        }

        // Returning the 204 error here drops the unpaid and local items gathered above.
        if (shouldSkipSync()) {
            flowBuilder.error(new TransactionError2(204, ""));
            return;
        }

        // The callback must be registered before the query below is sent.
        fetchRecentTransactions(transactionRequest, flowBuilder, transactionList);

        // A date filter flagged recent picks the recent query; every other request, including one
        // with no date filter, uses the general query. Both carry the current page.
        if (transactionRequest.getDateFilter() != null && transactionRequest.getDateFilter().recent) {
            getSettings().fetchRecentTransactions(buildRecentQuery(transactionRequest));
        } else {
            getSettings().fetchRecentTransactions(buildTransactionsQuery(transactionRequest));
        }
    }

    /**
     * Emits true when DateUtils finds at least one entry for the explicit start and end, or for
     * the period when the range is not explicit. Any exception, including a missing start, end or
     * period, becomes a generic error instead of a crash.
     */
    public FlowBuilder<Boolean> checkDateRange(DateRange dateRange) {
        return new FlowBuilder<Boolean>()
                .setTask(flowBuilder -> {
                    try {
                        flowBuilder.success(!(dateRange.isRange()
                                ? DateUtils.findBetween(dateRange.getStart().getTime(), dateRange.getEnd().getTime())
                                : DateUtils.findForPeriod(dateRange.getPeriod())).isEmpty());
                    } catch (Exception e) {
                        flowBuilder.error(new TransactionError2());
                    }
                })
                .subscribeOn(executor)
                .observeOn(mainHandler);
    }

    public final TransactionQuery buildRecentQuery(TransactionRequest transactionRequest) {
        return QueryFactory.forRecent(transactionRequest, page, getSettings().getTransaction(), transactionProvider.get().getTransactionNumber(), getPreferences());
    }

    public FlowBuilder<TaskResult.Transactions> getRecentTransactions(TransactionRequest transactionRequest) {
        return new FlowBuilder<TaskResult.Transactions>()
                .setTask(flowBuilder -> runLoadTransactions(transactionRequest, flowBuilder))
                .subscribeOn(executor)
                .observeOn(mainHandler);
    }

    public FlowBuilder<TaskResult.Export> getExportHistory(TransactionRequest transactionRequest) {
        return new FlowBuilder<TaskResult.Export>()
                .setTask(flowBuilder -> exportHistory(transactionRequest, flowBuilder))
                .subscribeOn(executor)
                .observeOn(mainHandler);
    }

    public FlowBuilder<TaskResult.Transactions> searchTransactions(DateRange dateRange) {
        return new FlowBuilder<TaskResult.Transactions>()
                .setTask(flowBuilder -> runSearch(dateRange, flowBuilder))
                .subscribeOn(executor)
                .observeOn(mainHandler);
    }

    public FlowBuilder<TaskResult.Details> getTransactionDetails(Transaction2.OrderItem transaction) {
        return new FlowBuilder<TaskResult.Details>()
                .setTask(flowBuilder -> runTransactionDetails(transaction, flowBuilder))
                .subscribeOn(executor)
                .observeOn(mainHandler);
    }

    public FlowBuilder<TaskResult.Details> getTransactionsBy(String transactionId) {
        return new FlowBuilder<TaskResult.Details>()
                .setTask(flowBuilder -> runDescendingQuery(transactionId, flowBuilder))
                .subscribeOn(executor)
                .observeOn(mainHandler);
    }

    /**
     * Page 1 with page size 1, sorted descending and limited to one transaction number, so
     * runDescendingQuery treats item 0 as the match.
     */
    public final TransactionQuery buildDescendingQuery(String transactionNumber) {
        TransactionQuery query = TransactionQuery.sortedBy("Descending");
        query.setPage(1);
        query.setPageSize(1);
        query.setTransactionNumber(transactionNumber);
        return query;
    }

    public final TransactionQuery buildTransactionsQuery(TransactionRequest transactionRequest) {
        return QueryFactory.forTransactions(transactionRequest, page, getSettings().getTransaction(), transactionProvider.get().getTransactionNumber(), getPreferences());
    }

    /**
     * Reuses the list query but forces page 1 and a page size of 100000, so an export covers up to
     * that many rows no matter which page the list has reached.
     */
    public final TransactionQuery buildExportQuery(TransactionRequest transactionRequest) {
        TransactionQuery query = buildTransactionsQuery(transactionRequest);
        query.setPageSize(100000);
        query.setPage(1);
        query.setForExport(true);
        return query;
    }

    /**
     * Resetting the page makes the next load start over at page 1, with unpaid and local items
     * again.
     */
    @Override
    public void refreshUi() {
        resetPage();
    }

    /**
     * Type codes 1 to 4 each select one value set from PaymentProcessor; any other code leaves the
     * filter with only its field name and any date filter.
     */
    public final TypeFilter buildTypeFilter(TransactionRequest transactionRequest) {
        TypeFilter typeFilter = new TypeFilter();
        typeFilter.setField("TransactionType");

        if (transactionRequest.getDateFilter() != null) {
            typeFilter.setDateFilter(transactionRequest.getDateFilter());
        }

        switch (transactionRequest.getTypeFilter()) {
            case 4:
                typeFilter.setValues(PaymentProcessor.pendingIdsE);
                break;

            case 3:
                typeFilter.setValues(PaymentProcessor.pendingIdsD);
                break;

            case 2:
                typeFilter.setValues(PaymentProcessor.pendingCodes2);
                break;

            case 1:
                typeFilter.setValues(PaymentProcessor.pendingCodes);
                break;

            default:
                break;
        }

        return typeFilter;
    }

    public final TypeFilter buildTypeFilterExport(TransactionRequest transactionRequest) {
        TypeFilter typeFilter = buildTypeFilter(transactionRequest);
        typeFilter.setForExport(true);
        return typeFilter;
    }

    public FlowBuilder<TaskResult.Summary> getFilteredTransactions(TransactionRequest transactionRequest) {
        return new FlowBuilder<TaskResult.Summary>()
                .setTask(flowBuilder -> runTypeFilter(transactionRequest, flowBuilder))
                .subscribeOn(executor)
                .observeOn(mainHandler);
    }

    public FlowBuilder<TaskResult.Export> getSummary(TransactionRequest transactionRequest) {
        return new FlowBuilder<TaskResult.Export>()
                .setTask(flowBuilder -> exportSummary(transactionRequest, flowBuilder))
                .subscribeOn(executor)
                .observeOn(mainHandler);
    }

    /**
     * Clearing the tip listener first means a later tip answer cannot finish this flow a second
     * time.
     */
    public final void finishPendingLoad(FlowBuilder<TaskResult.Empty> flowBuilder, boolean tipPresent) {
        getSettings().setTipListener(null);
        handleSyncCheck(tipPresent, flowBuilder);
    }

    /**
     * The listener is set before the request so an answer that comes back at once is still caught.
     */
    public final void loadWhenReady(FlowBuilder<TaskResult.Empty> flowBuilder) {
        getSettings().setTipListener(tipPresent -> finishPendingLoad(flowBuilder, tipPresent));
        getSettings().requestTipStatus();
    }

    public final Selectable.Preloaded wrapTransaction(RawTransaction rawTransaction) {
        return new Selectable.Preloaded(rawTransaction, this.getPreferences().getLocale());
    }

    /**
     * Wraps raw items with the preferences' locale and flags the ends of the list. Example with
     * three items: index 0 gets first=true, index 2 gets last=true, and index 1 gets neither. A
     * single item is both first and last, and an empty list passes on an empty list.
     */
    public final void markFirstAndLast(TransactionRequest transactionRequest, FlowBuilder<TaskResult.Transactions> flowBuilder, List<RawTransaction> items) {
        ArrayList<Selectable> transactions = new ArrayList<>(items.stream().map(this::wrapTransaction).toList());
        for (int i = 0; i < transactions.size(); i++) {
            ((Selectable.Preloaded) transactions.get(i)).getData().setFirst(i == 0);
            ((Selectable.Preloaded) transactions.get(i)).getData().setLast(i == transactions.size() - 1);
        }
        emitTransactions(transactionRequest, flowBuilder, transactions);
    }

    public final void runLoadTransactions(TransactionRequest transactionRequest, FlowBuilder<TaskResult.Transactions> flowBuilder) {
        loadTransactions(transactionRequest, flowBuilder);
    }

    /**
     * Only a file counts as success; onDone reports a generic error. The callback is cleared
     * before reporting in both branches.
     */
    public final void exportHistory(TransactionRequest transactionRequest, FlowBuilder<TaskResult.Export> flowBuilder) {
        getSettings().setHistoryExportCallback(new PaymentProcessor.FileListener() {
            @Override
            public void onDone() {
                getSettings().setHistoryExportCallback(null);
                flowBuilder.error(new TransactionError2());
            }

            @Override
            public void onFile(File file) {
                getSettings().setHistoryExportCallback(null);
                flowBuilder.success(new TaskResult.Export(file));
            }
        });

        String name = "custom";
        // A label names the file: a label "week" gives weekhistory.xlsx in the public Downloads
        // folder, and no date filter or no label gives customhistory.xlsx.
        if (transactionRequest.getDateFilter() != null && transactionRequest.getDateFilter().getLabel() != null) {
            name = transactionRequest.getDateFilter().getLabel();
        }

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + name + "history" + ".xlsx");
        getSettings().exportRecentTransactions(buildExportQuery(transactionRequest), file);
    }

    /**
     * Searches by date range through the print fetch. Items come back as history entries with no
     * paging data, and onDone reports a generic error.
     */
    public final void runSearch(DateRange dateRange, FlowBuilder<TaskResult.Transactions> flowBuilder) {
        getSettings().setSearchCallback(new PaymentProcessor.HistoryCallback() {
            @Override
            public void onDone() {
                getSettings().setSearchCallback(null);
                flowBuilder.error(new TransactionError2());
            }

            @Override
            public void onItems(List<Transaction2.OrderItem> items) {
                getSettings().setSearchCallback(null);
                flowBuilder.success(new TaskResult.Transactions(items.stream().map(Selectable.History::new).toList()));
            }
        });
        getSettings().fetchTransactionsForPrint(dateRange);
    }

    /**
     * onSuccess is the failure path here: it clears any stored detail and reports a generic error.
     * onFee stores the response on the same transaction object and returns that object.
     */
    public final void runTransactionDetails(Transaction2.OrderItem transaction, FlowBuilder<TaskResult.Details> flowBuilder) {
        getSettings().setDetailCallback(new PaymentProcessor.EmailCallback() {
            @Override
            public void onSuccess(TransactionError2 error) {
                getSettings().setDetailCallback(null);
                transaction.setDetail(null);
                flowBuilder.error(new TransactionError2());
            }

            @Override
            public void onFee(TransactionDetail response) {
                getSettings().setDetailCallback(null);
                transaction.setDetail(response);
                flowBuilder.success(new TaskResult.Details(transaction));
            }
        });
        getSettings().requestRefundableAmount(transaction.getTransactionId(), transaction.getReferenceId());
    }

    /**
     * Uses the same batch callback slot as fetchRecentTransactions, so a detail lookup and a paged
     * load should not run together. An empty or null batch becomes an UNEXPECTED error.
     */
    public final void runDescendingQuery(String transactionNumber, FlowBuilder<TaskResult.Details> flowBuilder) {
        getSettings().setBatchCallback(new PaymentProcessor.BatchCallback2() {
            @Override
            public void onSuccess(TransactionError2 error) {
                getSettings().setBatchCallback(null);
                flowBuilder.error(error);
                Logger2.info("GET TRANSACTION DETAILS ERROR");
            }

            @Override
            public void onBatch(ArrayList<Transaction2.OrderItem> items, int page, int totalPage) {
                getSettings().setBatchCallback(null);
                if (items != null && !items.isEmpty()) {
                    flowBuilder.success(new TaskResult.Details(items.get(0)));
                    Logger2.info("GET TRANSACTION DETAILS SUCCESS");
                } else {
                    flowBuilder.error(new TransactionError2(ErrorCode.UNEXPECTED));
                    Logger2.info("GET TRANSACTION DETAILS ERROR");
                }
            }
        });
        getSettings().fetchRecentTransactions(buildDescendingQuery(transactionNumber));
    }

    public final void runTypeFilter(TransactionRequest transactionRequest, FlowBuilder<TaskResult.Summary> flowBuilder) {
        // A summary is requested only for a date filter with a valid period or a custom range;
        // anything else, including no date filter, errors without a request.
        if (transactionRequest.getDateFilter() != null && (DateUtils.isValidPeriod(transactionRequest.getDateFilter().getPeriod()) || transactionRequest.getDateFilter().isCustom())) {
            getSettings().setSummaryCallback(new PaymentProcessor.ReceiptCallback() {
                @Override
                public void onError(TransactionError2 error) {
                    getSettings().setSummaryCallback(null);
                    flowBuilder.error(error);
                }

                @Override
                public void onFailure(TransactionSummary summary) {
                    getSettings().setSummaryCallback(null);
                    flowBuilder.success(new TaskResult.Summary(summary));
                }
            });
            getSettings().fetchTransactionsSummary(buildTypeFilter(transactionRequest));
        } else {
            flowBuilder.error(new TransactionError2());
        }
    }

    /**
     * Mirrors exportHistory, but with a type filter marked for export and a file name ending in
     * summary, such as customsummary.xlsx when there is no label.
     */
    public final void exportSummary(TransactionRequest transactionRequest, FlowBuilder<TaskResult.Export> flowBuilder) {
        getSettings().setSummaryExportCallback(new PaymentProcessor.FileCallback() {
            @Override
            public void onFile(File file) {
                getSettings().setSummaryExportCallback(null);
                flowBuilder.success(new TaskResult.Export(file));
            }

            @Override
            public void onDone() {
                getSettings().setSummaryExportCallback(null);
                flowBuilder.error(new TransactionError2());
            }
        });

        String name = "custom";
        if (transactionRequest.getDateFilter() != null && transactionRequest.getDateFilter().getLabel() != null) {
            name = transactionRequest.getDateFilter().getLabel();
        }

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + name + "summary" + ".xlsx");
        getSettings().exportTransactions(buildTypeFilterExport(transactionRequest), file);
    }

}
