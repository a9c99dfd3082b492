package unnamed;

/**
 * An amount in major units (12.5, not 1250) with the symbol of its currency, as PaymentViewModel
 * builds it for display.
 */
public class Money {
    public final double amount;
    public final String currencySymbol;

    public Money(double amount, String currencySymbol) {
        this.amount = amount;
        this.currencySymbol = currencySymbol;
    }

    /** The amount in minor units (1250 for 12.5). */
    public long getValue() {
        return Math.round(amount * 100);
    }
}
