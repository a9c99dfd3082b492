package unnamed;

import android.text.SpannableString;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Currency;
import java.util.Locale;

public class CurrencyFormatter {

    /**
     * Formats the amount in the currently configured currency.
     *
     * @return The formatted amount, or null if the configured currency is
     *         not supported.
     */
    public static SpannableString formatDefault(double amount) {

        if (isPrimaryCode(CurrencyNames.getCurrency(null).getCurrencyCode())) {

            return CurrencyNames.toSpannable(Double.toString(AmountConverter.convertPrimaryForDisplay(amount)), Locale.getDefault(), CurrencyNames.forCode("978"));

        } else if (isSecondaryCode(new SettingsStore().getCountryId(), CurrencyNames.getCurrency(null).getCurrencyCode())) {
            return CurrencyNames.toSpannable(Double.toString(AmountConverter.convertSecondaryForDisplay(amount)), Locale.getDefault(), CurrencyNames.forCode("975"));
        }
        return null;
    }

    public static String formatAmountString(double amount, SettingsStore settings, Currency currency) {
        if (isPrimaryCode(currency.getCurrencyCode())) {

            return  CurrencyNames.format(AmountConverter.convertPrimary(amount),settings.getLocale(), CurrencyNames.forCode("978"));

        } else if (isSecondaryCode(settings.getCountryId(), currency.getCurrencyCode())) {
            return  CurrencyNames.format(AmountConverter.convertSecondary(amount),settings.getLocale(), CurrencyNames.forCode("975"));
        }
        return null;
    }

    /**
     * Formats the provided amount as a {@link java.lang.String} for the locale.
     *
     * @param amount
     *            The amount.
     * @param locale
     *            The locale, or null for the default locale.
     * @param currency
     *            The currency.
     * @param minorFirst
     *            True to put the currency symbol before the amount.
     * @return The formatted amount, or null if the currency has no symbol.
     */
    public static String formatWithSymbol(double amount, Locale locale,
                                          Currency currency, boolean minorFirst) {

        Locale loc = locale;
        if (loc == null)
            loc = Locale.getDefault();

        String symbol = getCurrencySymbol(currency.getCurrencyCode());

        if (symbol == null) {
            return null;
        }

        if (minorFirst) {
            return symbol + CurrencyNames.formatNumber(amount, loc);
        }

        return CurrencyNames.formatNumber(amount, loc) + symbol;
    }

    public static SpannableString formatSpannableCode(double amount, String currencyCode, int countryId, SettingsStore settings) {

        if (isPrimaryCode(currencyCode)) {
            return  CurrencyNames.toSpannableAmount(String.valueOf(convertAmount(amount, currencyCode, countryId)), settings.getLocale(), CurrencyNames.forCode("978"));

        } else if (isSecondaryCode(settings.getCountryId(), currencyCode)) {
            return  CurrencyNames.toSpannableAmount(String.valueOf(convertAmount(amount, currencyCode, countryId)), settings.getLocale(), CurrencyNames.forCode("975"));
        }
        return null;

    }

    public static double convertAmount(double amount, String currencyCode, int countryId  ) {

        if (isPrimaryCode(currencyCode)) {
            return AmountConverter.convertPrimary(amount);
        } else if (isSecondaryCode(countryId, currencyCode)) {
            return AmountConverter.convertSecondary(amount);
        }
        return 0;
    }


    public static SpannableString formatSpannableAmount(double amount, SettingsStore settings) {

        if (isPrimaryCode(settings.getCurrencyCode())) {

            return CurrencyNames.toSpannable(String.valueOf(AmountConverter.convertPrimaryForDisplay(amount)), settings.getLocale(), CurrencyNames.forCode("978"));

        } else if (isSecondaryCode(settings.getCountryId(), settings.getCurrencyCode())) {
            return CurrencyNames.toSpannable(String.valueOf(AmountConverter.convertSecondaryForDisplay(amount)), settings.getLocale(), CurrencyNames.forCode("975"));
        }
        return null;
    }

    public static String getCurrencySymbol(String currencyCode) {
        if (isPrimaryCode(currencyCode)) {

            return CurrencyNames.forCode("").getSymbol();

        } else if (isSecondaryCode(new SettingsStore().getCountryId(), CurrencyNames.forCode("").getCurrencyCode())) {
            return CurrencyNames.forCode("").getSymbol();
        }
        return null;
    }

    public static boolean isPrimaryCode(String currencyCode){
        if(currencyCode == null) return  false;

        return currencyCode.equalsIgnoreCase("975") || currencyCode.equalsIgnoreCase("");
    }

    public static boolean isSecondaryCode(int countryId, String currencyCode){
        if(currencyCode == null) return  false;

        return countryId == 100 && currencyCode.equalsIgnoreCase("978") || countryId == 100 && currencyCode.equalsIgnoreCase("");

    }

    /**
     * Parses an amount with the number format of the provided locale.
     *
     * @param amount
     *            The text to parse.
     * @param locale
     *            The locale.
     * @return The parsed value.
     * @throws java.text.ParseException
     *             if it fails to parse.
     */
    public static double parseAmount(String amount, Locale locale)
            throws ParseException {

        DecimalFormat numberFormat = (DecimalFormat) NumberFormat
                .getInstance(locale);
        numberFormat.setParseBigDecimal(true);

        BigDecimal value = (BigDecimal) numberFormat.parse(amount);
        return value.doubleValue();
    }

    /**
     * Formats the provided value for the locale.
     *
     * @param value
     *            The value to format.
     * @param locale
     *            The locale.
     * @param currency
     *            The currency for which is being formatted.
     * @return The formatted amount, or an empty string for a null value.
     */
    public static SpannableString formatSpannableWithSymbol(String value, Locale locale,
                                                             Currency currency, boolean withSymbol,
                                                             int minimumDecimalPlaces, int maximumDecimalPlaces) {

        if (value == null)
            return new SpannableString("");

        Currency curr = CurrencyNames.resolve(currency, locale);

        return CurrencyNames.formatSpannable(value, locale, curr, withSymbol, minimumDecimalPlaces,maximumDecimalPlaces , getCurrencySymbol(curr.getCurrencyCode()));

    }


}
