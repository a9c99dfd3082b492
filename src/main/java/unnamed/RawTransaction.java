package unnamed;

/** A preloaded (unpaid) transaction as its source gives it: its amount in minor units and its currency's ISO 4217 code. */
public class RawTransaction {
    public final long amount;
    public final String currencyCode;

    public RawTransaction(long amount, String currencyCode) {
        this.amount = amount;
        this.currencyCode = currencyCode;
    }
}
