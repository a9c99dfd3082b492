package unnamed;

import android.text.SpannableString;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/** Writes amounts with their currency symbol for the payment screen. */
public final class CurrencyText {
    private CurrencyText() {
    }

    /**
     * The amount with the currency's fraction digits, grouped as the locale writes numbers, and
     * the currency symbol in front ("€12.50") or after it ("12.50 €").
     */
    public static String format(Double amount, Locale locale, Currency currency, boolean symbolPrefix) {
        Locale numberLocale = locale != null ? locale : Locale.getDefault();
        NumberFormat numberFormat = NumberFormat.getNumberInstance(numberLocale);
        int digits = Math.max(currency.getDefaultFractionDigits(), 0);
        numberFormat.setMinimumFractionDigits(digits);
        numberFormat.setMaximumFractionDigits(digits);
        String number = numberFormat.format(amount != null ? amount : 0.0);
        String symbol = currency.getSymbol(numberLocale);
        return symbolPrefix ? symbol + number : number + " " + symbol;
    }

    /** The total amount in the settings' currency and locale, symbol first. */
    public static SpannableString totalSpan(double amount, SettingsStore settings) {
        return new SpannableString(format(amount, settings.getLocale(), settings.getCurrency(), true));
    }
}
