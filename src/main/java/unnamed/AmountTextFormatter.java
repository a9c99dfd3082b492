package unnamed;

import java.util.Currency;

/** The formatter of amount texts in a currency. */
public class AmountTextFormatter {
    private final Currency currency;
    private final RoundingPolicy roundingPolicy;

    public AmountTextFormatter(Currency currency, RoundingPolicy roundingPolicy) {
        this.currency = currency;
        this.roundingPolicy = roundingPolicy;
    }
}
