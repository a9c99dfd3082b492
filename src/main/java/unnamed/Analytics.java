package unnamed;

/** The app's analytics: the payment events it reports and the account data it reports them with. */
public final class Analytics {
    /** The signed-in account's merchant account, as refresh last read it; null before. */
    private static volatile PaymentInfo account;

    private Analytics() {
    }

    /** Reads the signed-in account's data again for the events that follow. */
    public static void refresh() {
        account = new SettingsStore().getPaymentInfo();
    }

    /** Reports a payment event with its amount, currency code and the protocol that started the payment (-1 for none). */
    public static void logPaymentEvent(Event event, double amount, String currencyCode, int protocol) {
        Logger2.info("analytics: %s %s %s protocol %s", event, amount, currencyCode, protocol);
    }

    /** Records an event of the payments screen in the app's log. */
    public static void trackEvent(String event) {
        Logger2.info("analytics: %s", event);
    }

    /** Records an app event in the app's log. */
    public static void track(EventType event) {
        Logger2.info("analytics: %s", event);
    }

    /** Records an app event with its details in the app's log. */
    public static void trackWithDetails(EventType event, String details) {
        Logger2.info("analytics: %s %s", event, details);
    }
}
