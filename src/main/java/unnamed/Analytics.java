package unnamed;

/** The app's analytics: the payment events it reports and the account data it reports them with. */
public final class Analytics {
    private Analytics() {
    }

    /** Reads the signed-in account's data again for the events that follow. */
    public static void refresh() {
        throw new UnsupportedOperationException("Refreshing the analytics account data comes with the analytics job");
    }

    /** Reports a payment event with its amount, currency code and the protocol that started the payment (-1 for none). */
    public static void logPaymentEvent(Event event, double amount, String currencyCode, int protocol) {
        throw new UnsupportedOperationException("Reporting payment events to analytics comes with the analytics job");
    }
}
