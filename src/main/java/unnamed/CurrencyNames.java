package unnamed;

import java.util.Currency;

/** Turns an ISO 4217 numeric currency code ("978") into its alphabetic code ("EUR"). */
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
}
