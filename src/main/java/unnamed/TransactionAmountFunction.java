package unnamed;

import java.util.function.ToLongFunction;

/** Reads a preloaded transaction's amount, for summing a selection. */
public class TransactionAmountFunction implements ToLongFunction<TransactionFlags> {
    @Override
    public long applyAsLong(TransactionFlags transaction) {
        return transaction.getAmount();
    }
}
