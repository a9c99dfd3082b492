package unnamed;

import java.util.List;

/** Where the history's unpaid (preloaded) transactions come from. */
public interface TransactionSource {
    /** Hands the unpaid transactions to the callback. */
    void loadUnpaidTransactions(Consumer callback);

    /** Receives the unpaid transactions. */
    interface Consumer {
        void accept(List<RawTransaction> items);
    }
}
