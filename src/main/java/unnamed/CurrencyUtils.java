package unnamed;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/** Formats receipt amounts (major units) and reads ISO 4217 currency codes, through CurrencyNames. */
public final class CurrencyUtils {
    private CurrencyUtils() {
    }

    /**
     * The amount as the locale writes a price in the currency, for example "€12.50"
     * (CurrencyNames.format); without a currency, the number with two decimals.
     */
    public static String formatAmount(double amount, Locale locale, Currency currency) {
        if (currency == null) {
            return formatAmountPlain(amount, locale);
        }
        return CurrencyNames.format(amount, locale, currency);
    }

    /** The amount as the locale writes a number with two decimals, for example "12.50" (CurrencyNames.formatNumber). */
    public static String formatAmountPlain(double amount, Locale locale) {
        return CurrencyNames.formatNumber(amount, locale != null ? locale : Locale.getDefault());
    }

    /** The amount as the locale writes a number with the given number of decimals. */
    public static String formatFractionAmount(double amount, Locale locale, int fractionDigits) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(locale != null ? locale : Locale.getDefault());
        int digits = Math.max(fractionDigits, 0);
        numberFormat.setMinimumFractionDigits(digits);
        numberFormat.setMaximumFractionDigits(digits);
        return numberFormat.format(amount);
    }

    /** The currency of a numeric ("978") or alphabetic ("EUR") code; null for null or an unknown code. */
    public static Currency getCurrencyByCode(String code) {
        return CurrencyNames.getCurrency(code);
    }

    /** The alphabetic code ("EUR") of a numeric ("978") or alphabetic code; null for null or an unknown code. */
    public static String getCurrencyAlpha(String code) {
        Currency currency = getCurrencyByCode(code);
        return currency != null ? currency.getCurrencyCode() : null;
    }
}
