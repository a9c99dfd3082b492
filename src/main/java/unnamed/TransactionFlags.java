package unnamed;

import java.util.Currency;

/**
 * A preloaded transaction as the payment screen lists it: its amount in minor units and its
 * currency (null when the transaction names none).
 */
public class TransactionFlags {
    public final long amount;
    public final Currency currency;

    public TransactionFlags(long amount, Currency currency) {
        this.amount = amount;
        this.currency = currency;
    }

    public long getAmount() {
        return amount;
    }

    public Currency getCurrency() {
        return currency;
    }
}
