package unnamed;

/** Checks on a card's type (a scheme id of LogoResources) that receipts make. */
public final class CardTypeUtils {
    private CardTypeUtils() {
    }

    /**
     * Whether the card type is the one whose receipts follow their own rules (their own header and
     * footer, the "CARTE BANCAIRE" mark): Cartes Bancaires. Null, an unknown type, is not.
     */
    public static boolean isSpecialCardType(Integer cardType) {
        return cardType != null && cardType == LogoResources.cartesBancaires;
    }
}
