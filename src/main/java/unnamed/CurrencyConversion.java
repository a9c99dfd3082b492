package unnamed;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Currency;
import java.util.Locale;

/**
 * The amounts receipts show in the terminal's second currency (SettingsStore.getSecondaryCode),
 * and reading an amount back from its printed text.
 */
public final class CurrencyConversion {
    private CurrencyConversion() {
    }

    /**
     * The amount (major units of the currency) in the second currency, as the store's locale writes
     * a price in it; null when the terminal has no second currency or it is the amount's own.
     */
    public static String formatAmountString(double amount, SettingsStore settingsStore, Currency currency) {
        Currency secondary = CurrencyNames.getCurrency(settingsStore.getSecondaryCode());
        if (secondary == null || currency == null || secondary.equals(currency)) {
            return null;
        }
        double converted = convertAmount(amount, currency.getCurrencyCode(), secondary.getCurrencyCode());
        return CurrencyNames.format(converted, settingsStore.getLocale(), secondary);
    }

    /**
     * The amount in the currency of toCode (ISO 4217, numeric or alphabetic); the amount as it is
     * when there is no target currency or it is the amount's own. The lev and the euro convert at
     * their fixed rate (AmountConverter), the pair a Bulgarian terminal shows; the terminal keeps
     * no rate for another pair (IllegalArgumentException).
     */
    public static double convertAmount(double amount, String fromCode, String toCode) {
        Currency to = CurrencyNames.getCurrency(toCode);
        Currency from = CurrencyNames.getCurrency(fromCode);
        if (to == null || to.equals(from)) {
            return amount;
        }
        String pair = (from != null ? from.getCurrencyCode() : fromCode) + ">" + to.getCurrencyCode();
        if (pair.equals("BGN>EUR")) {
            return AmountConverter.convertPrimary(amount);
        }
        if (pair.equals("EUR>BGN")) {
            return AmountConverter.convertSecondary(amount);
        }
        throw new IllegalArgumentException("No exchange rate from " + fromCode + " to " + toCode);
    }

    /** An amount written as the locale writes numbers ("1,234.50") read back; ParseException for text that is none. */
    public static double parseAmount(String text, Locale locale) throws ParseException {
        if (text == null) {
            throw new ParseException("No amount", 0);
        }
        return NumberFormat.getNumberInstance(locale != null ? locale : Locale.getDefault()).parse(text.trim()).doubleValue();
    }
}
