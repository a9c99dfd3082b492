package unnamed;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Turns ISO 4217 currency codes into currencies: a numeric code ("978") into its alphabetic code
 * ("EUR") or its Currency, and formats amounts in a currency.
 */
public final class CurrencyNames {
    private CurrencyNames() {
    }

    public static String getCurrencyName(String numericCode) {
        if (numericCode == null) {
            return null;
        }
        int code = Integer.parseInt(numericCode.trim());
        for (Currency currency : Currency.getAvailableCurrencies()) {
            if (currency.getNumericCode() == code) {
                return currency.getCurrencyCode();
            }
        }
        return null;
    }

    /**
     * The currency of a numeric ("978") or alphabetic ("EUR") ISO 4217 code; null for null or an
     * unknown code.
     */
    public static Currency getCurrency(String code) {
        if (code == null || code.trim().isEmpty()) {
            return null;
        }
        String trimmed = code.trim();
        if (trimmed.chars().allMatch(Character::isDigit)) {
            String name = getCurrencyName(trimmed);
            return name != null ? Currency.getInstance(name) : null;
        }
        try {
            return Currency.getInstance(trimmed.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The amount as the locale writes a price in the currency, for example "€12.50". */
    public static String format(double amount, Locale locale, Currency currency) {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(locale != null ? locale : Locale.getDefault());
        numberFormat.setCurrency(currency);
        numberFormat.setMinimumFractionDigits(Math.max(currency.getDefaultFractionDigits(), 0));
        numberFormat.setMaximumFractionDigits(Math.max(currency.getDefaultFractionDigits(), 0));
        return numberFormat.format(amount);
    }

    /** The amount with the currency symbol in front of it or after it; see CurrencyText.format. */
    public static String formatAmount(double amount, Locale locale, Currency currency, boolean symbolPrefix) {
        return CurrencyText.format(amount, locale, currency, symbolPrefix);
    }
}
