package unnamed;

/** The rules the terminal applies to card amounts, such as the amount limit setting. */
public final class CardRules {
    public static final CardRules INSTANCE = new CardRules();

    private CardRules() {
    }

    /** The amount limit as the rules allow it, for the amount the payment screen shows: a limit below 0 is none (0). */
    public int validate(int amountLimit) {
        return Math.max(amountLimit, 0);
    }
}
