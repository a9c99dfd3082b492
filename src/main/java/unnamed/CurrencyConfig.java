/*
 * Holds one Currency, set when the object is built, readable from the field or from getCurrency.
 */
package unnamed;

import java.util.Currency;

/** The terminal's configured currency. */
public class CurrencyConfig {
    public final Currency currency;

    public CurrencyConfig(Currency currency) {
        this.currency = currency;
    }

    public Currency getCurrency() {
        return currency;
    }
}
