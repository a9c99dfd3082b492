package unnamed;

import java.util.List;

/**
 * The transaction history: loads it whole or page by page from the back end, newest first. A
 * refresh asks the back end again, as every load does.
 */
public class TransactionHistory {
    /** The transactions of one page. */
    private static final int PAGE_SIZE = 20;

    public Operation<Page> loadAll(boolean refresh) {
        return load(Integer.MAX_VALUE, 1);
    }

    public Operation<Page> loadPage(boolean refresh, int page) {
        return load(PAGE_SIZE, page);
    }

    /** The page of that size and number; a failure without an answer (CONNECTION_ERROR) or with a refusal (GET_TRANSACTIONS_ERROR). */
    private Operation<Page> load(int pageSize, int page) {
        return new Operation<>(null, () -> {
            retrofit2.Response<Page> answer;
            try {
                PaymentApiClient api = new PaymentApiClient().setBaseUrl(new SettingsStore().getApiBaseUrl());
                answer = api.getHttpApi().transactionsPageCall(api.buildDefaultHeaders(), pageSize, page).execute();
            } catch (java.io.IOException e) {
                return new OperationResult.Failure<>(new PaymentError(ErrorCode.CONNECTION_ERROR, e.getMessage()));
            }
            return answer.body() != null ? new OperationResult.Success<>(answer.body())
                : new OperationResult.Failure<>(new PaymentError(ErrorCode.GET_TRANSACTIONS_ERROR));
        });
    }

    /** One loaded page of the history: its transactions, its number (from 1) and how many pages there are. */
    public static class Page {
        public List<Transaction2.OrderItem> transactions;
        public int page;
        public int totalPages;
    }
}
