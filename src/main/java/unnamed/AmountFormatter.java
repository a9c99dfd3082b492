package unnamed;

import android.text.SpannableString;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Formats payment amounts for display in a locale and currency: entered amount texts, amounts in
 * minor units and plain amounts with the currency symbol before or after the number.
 */
public final class AmountFormatter {
    private AmountFormatter() {
    }

    /** Currency questions asked without an instance. */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Whether the currency of the given ISO code has minor units (cents). The demo flag does
         * not change the answer.
         */
        public static boolean usesMinorUnits(String currencyCode, boolean demo) {
            return hasFractionDigits(currencyOf(currencyCode));
        }
    }

    /** The currency of the given ISO 4217 code, alphabetic ("EUR") or numeric ("978"). */
    public static Currency currencyOf(String currencyCode) {
        if (currencyCode.chars().allMatch(Character::isDigit)) {
            for (Currency currency : Currency.getAvailableCurrencies()) {
                if (currency.getNumericCode() == Integer.parseInt(currencyCode)) {
                    return currency;
                }
            }
        }
        return Currency.getInstance(currencyCode);
    }

    /** Whether the currency has minor units (for example EUR's cents; JPY has none). */
    public static boolean hasFractionDigits(Currency currency) {
        return currency.getDefaultFractionDigits() > 0;
    }

    /** An amount text in major units (for example "12.5") as a currency amount of the locale. */
    public static SpannableString formatAmount(String amount, Locale locale, Currency currency) {
        return new SpannableString(currencyFormat(locale, currency, currency.getSymbol(locale))
                .format(toDecimal(amount)));
    }

    /** An amount text in the currency's minor units (for example "1234" for 12.34 EUR). */
    public static SpannableString formatMinorAmount(String amount, Locale locale, Currency currency) {
        BigDecimal value = toDecimal(amount).movePointLeft(Math.max(currency.getDefaultFractionDigits(), 0));
        return new SpannableString(currencyFormat(locale, currency, currency.getSymbol(locale)).format(value));
    }

    /**
     * An amount text in hundredths (for example "1250.0" for 12.50) as a currency amount of the
     * locale, shown with the given symbol.
     */
    public static SpannableString formatValue(String value, Locale locale, Currency currency, String symbol) {
        BigDecimal amount = toDecimal(value).movePointLeft(2);
        return new SpannableString(currencyFormat(locale, currency, symbol).format(amount));
    }

    /**
     * An amount in the currency's minor units with its symbol, after the number when symbolAfter
     * is set ("12,50 €") and before it otherwise ("€12,50").
     */
    public static String formatWithCurrency(long amount, Locale locale, Currency currency, boolean symbolAfter) {
        BigDecimal value = BigDecimal.valueOf(amount).movePointLeft(Math.max(currency.getDefaultFractionDigits(), 0));
        return withSymbol(value, locale, currency, symbolAfter);
    }

    /**
     * An amount in major units with its symbol, after the number when symbolAfter is set and
     * before it otherwise. A null amount formats as zero.
     */
    public static String formatPlain(Double amount, Locale locale, Currency currency, boolean symbolAfter) {
        BigDecimal value = amount == null ? BigDecimal.ZERO : BigDecimal.valueOf(amount.doubleValue());
        return withSymbol(value, locale, currency, symbolAfter);
    }

    private static String withSymbol(BigDecimal value, Locale locale, Currency currency, boolean symbolAfter) {
        int digits = Math.max(currency.getDefaultFractionDigits(), 0);
        NumberFormat number = NumberFormat.getNumberInstance(locale);
        number.setMinimumFractionDigits(digits);
        number.setMaximumFractionDigits(digits);
        number.setRoundingMode(RoundingMode.HALF_UP);
        String text = number.format(value);
        String symbol = currency.getSymbol(locale);
        return symbolAfter ? text + " " + symbol : symbol + text;
    }

    private static NumberFormat currencyFormat(Locale locale, Currency currency, String symbol) {
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        format.setCurrency(currency);
        format.setRoundingMode(RoundingMode.HALF_UP);
        if (format instanceof DecimalFormat) {
            DecimalFormat decimal = (DecimalFormat) format;
            DecimalFormatSymbols symbols = decimal.getDecimalFormatSymbols();
            symbols.setCurrencySymbol(symbol);
            decimal.setDecimalFormatSymbols(symbols);
        }
        return format;
    }

    /** An amount text as a number: blank reads as zero, and a comma decimal separator is accepted. */
    private static BigDecimal toDecimal(String amount) {
        if (amount == null || amount.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(AmountParser.normalize(amount));
    }
}
