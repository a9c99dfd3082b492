package unnamed;

import java.util.Currency;
import java.util.Locale;

/** The formatter of the amount field while the amount is typed, for a locale and currency. */
public class AmountInputFormatter {
    private final Locale locale;
    private final Currency currency;
    private final RoundingPolicy roundingPolicy;

    public AmountInputFormatter(Locale locale, Currency currency, RoundingPolicy roundingPolicy) {
        this.locale = locale;
        this.currency = currency;
        this.roundingPolicy = roundingPolicy;
    }
}
