package unnamed;

import java.util.Currency;
import java.util.Locale;

/** Writes a loyalty reward's lines on receipts: the reward with its value, and the points. */
public final class RewardFormatter {
    private RewardFormatter() {
    }

    /**
     * The reward's name and its value as a price in the reward's currency (ISO 4217 code), for
     * example "Club points €1.50"; the value alone without a name, as a plain number without a
     * known currency.
     */
    public static String formatReward(String title, String currencyCode, double value) {
        Currency currency = CurrencyNames.getCurrency(currencyCode);
        String amount = CurrencyUtils.formatAmount(value, locale(), currency);
        return title == null || title.isEmpty() ? amount : title + " " + amount;
    }

    /** The points as the locale writes a whole number, for example "1,250". */
    public static String formatPoints(double points) {
        return CurrencyUtils.formatFractionAmount(points, locale(), 0);
    }

    /** The locale of the terminal's settings; the device's while there are none. */
    private static Locale locale() {
        AppContainer container = AppContainer.getInstance();
        return container != null ? container.getSettings().getLocale() : Locale.getDefault();
    }
}
