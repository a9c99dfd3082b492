package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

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

    /** The currency of a code as getCurrency reads it; an empty code is the terminal's currency. */
    public static Currency forCode(String code) {
        return code == null || code.isEmpty() ? new SettingsStore().getCurrency() : getCurrency(code);
    }

    /** The currency, or the locale's when there is none. */
    public static Currency resolve(Currency currency, Locale locale) {
        return currency != null ? currency : Currency.getInstance(locale);
    }

    /** The amount as the locale writes a number with two decimals, for example "12.50". */
    public static String formatNumber(double amount, Locale locale) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(locale);
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat.format(amount);
    }

    /** An amount text in major units ("12.5") as a price in the currency (format). */
    public static SpannableString toSpannable(String amount, Locale locale, Currency currency) {
        return new SpannableString(format(Double.parseDouble(amount), locale, currency));
    }

    /** The same as toSpannable. */
    public static SpannableString toSpannableAmount(String amount, Locale locale, Currency currency) {
        return toSpannable(amount, locale, currency);
    }

    /**
     * An amount text in major units with minimumDecimals to maximumDecimals decimals, after the
     * symbol when withSymbol is set.
     */
    public static SpannableString formatSpannable(String amount, Locale locale, Currency currency, boolean withSymbol,
            int minimumDecimals, int maximumDecimals, String symbol) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(locale);
        numberFormat.setMinimumFractionDigits(minimumDecimals);
        numberFormat.setMaximumFractionDigits(maximumDecimals);
        String number = numberFormat.format(Double.parseDouble(amount));
        return new SpannableString(withSymbol && symbol != null ? symbol + number : number);
    }

    /** The amount as the locale writes a price in the currency: as format. */
    public static String formatAmount(double amount, Locale locale, Currency currency) {
        return format(amount, locale, currency);
    }

    /**
     * An amount text in hundredths of the major unit ("1250.0" for 12.50) as a price in the
     * currency (format), in errorColor when failed is set and in color otherwise.
     */
    public static SpannableString formatAmountSpannable(String amountInCents, Locale locale, Currency currency,
            boolean failed, int color, int errorColor) {
        double amount = Double.parseDouble(amountInCents) / 100.0;
        SpannableString text = new SpannableString(format(amount, locale, currency));
        text.setSpan(new ForegroundColorSpan(failed ? errorColor : color), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * An amount text in major units ("12.5") as the locale writes a number with two decimals
     * ("12.50"); the device's locale for null.
     */
    public static String formatAmount(String amount, Locale locale) {
        return formatNumber(Double.parseDouble(amount), locale != null ? locale : Locale.getDefault());
    }

    /** An amount text in major units as a price in the currency: as toSpannable. */
    public static SpannableString formatSpannable(String amount, Locale locale, Currency currency) {
        return toSpannable(amount, locale, currency);
    }

    /** The amount with the currency symbol in front of it or after it; see CurrencyText.format. */
    public static String formatAmount(double amount, Locale locale, Currency currency, boolean symbolPrefix) {
        return CurrencyText.format(amount, locale, currency, symbolPrefix);
    }

    /** The settings menu's currency toggle: whether it shows checked. */
    public static final class Lookup {
        private Lookup() {
        }

        /** Checked when the stored toggle is on for a known currency, never in demo mode. */
        public static boolean isChecked(String currencyCode, boolean demo) {
            return !demo && currencyCode != null && SettingsPreferences.getInstance().currencyTogglePreference(false).read();
        }
    }
}
