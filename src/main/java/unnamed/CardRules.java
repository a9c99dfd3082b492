package unnamed;

/** The rules the terminal applies to card amounts, such as the amount limit setting. */
public final class CardRules {
    public static final CardRules INSTANCE = new CardRules();

    private CardRules() {
    }

    /** The amount limit as the rules allow it, for the amount the payment screen shows. */
    public int validate(int amountLimit) {
        throw new UnsupportedOperationException("card amount rules come with the card rules job");
    }
}
