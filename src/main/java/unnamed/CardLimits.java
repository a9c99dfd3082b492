package unnamed;

/** The domestic schemes' card limits: the limit amount (major units) and the card and Conecs modes. */
public class CardLimits {
    private double limitAmount;
    private int cardMode;
    private int conecsMode;

    public double getLimitAmount() {
        return limitAmount;
    }

    public int getCardMode() {
        return cardMode;
    }

    public int getConecsMode() {
        return conecsMode;
    }
}
