package unnamed;

/** A total and the currency it is in. */
public class CurrencyTotal<A, C> {
    public final A total;
    public final C currency;

    public CurrencyTotal(A total, C currency) {
        this.total = total;
        this.currency = currency;
    }
}
