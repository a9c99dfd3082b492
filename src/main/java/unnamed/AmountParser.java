package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Currency;
import java.util.Locale;

/** Reads amount texts as entered or stored (normalising separators) and writes numbers as text. */
public final class AmountParser {
    private AmountParser() {
    }

    /**
     * An amount text in plain decimal form: spaces dropped and a comma read as the decimal point
     * ("1 234,5" becomes "1234.5"). A null text stays null.
     */
    public static String normalize(String amount) {
        if (amount == null) {
            return null;
        }
        String text = amount.replaceAll("\\s", "");
        int comma = text.lastIndexOf(',');
        int dot = text.lastIndexOf('.');
        if (comma > dot) {
            text = text.replace(".", "").replace(',', '.');
        } else {
            text = text.replace(",", "");
        }
        return text;
    }

    /**
     * A normalised amount text in major units as an amount in minor units: the currency's fraction
     * digits, or two when no currency is given, rounding half up. A null or blank text is 0. The
     * locale is not needed for a normalised text.
     */
    public static int parse(Locale locale, String amount, Currency currency) {
        if (amount == null || amount.trim().isEmpty()) {
            return 0;
        }
        int digits = currency == null ? 2 : Math.max(currency.getDefaultFractionDigits(), 0);
        return new BigDecimal(amount.trim()).movePointRight(digits).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /**
     * A value as text: with the given number of fraction digits, or as it is when the digits are
     * negative.
     */
    public static String format(Object value, int fractionDigits) {
        if (fractionDigits < 0 || value == null) {
            return String.valueOf(value);
        }
        return new BigDecimal(String.valueOf(value)).setScale(fractionDigits, RoundingMode.HALF_UP).toPlainString();
    }
}
