package unnamed;

import java.util.Currency;
import java.util.Locale;

/**
 * A preloaded transaction as the payment screen lists it: its amount in minor units and its
 * currency (null when the transaction names none).
 */
public class TransactionFlags {
    public final long amount;
    public final Currency currency;
    private boolean first;
    private boolean last;

    public TransactionFlags(long amount, Currency currency) {
        this.amount = amount;
        this.currency = currency;
    }

    /** The preloaded transaction as listed; the locale is the list's (the amount keeps its minor units). */
    public static TransactionFlags from(RawTransaction raw, Locale locale) {
        return new TransactionFlags(raw.amount, raw.currencyCode != null ? Currency.getInstance(raw.currencyCode) : null);
    }

    /** Whether this is the first of its list. */
    public void setFirst(boolean first) {
        this.first = first;
    }

    /** Whether this is the last of its list. */
    public void setLast(boolean last) {
        this.last = last;
    }

    public long getAmount() {
        return amount;
    }

    public Currency getCurrency() {
        return currency;
    }
}
