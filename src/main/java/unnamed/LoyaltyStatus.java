package unnamed;

/** The outcome of a card's loyalty check. */
public interface LoyaltyStatus {
    boolean hasFailed();

    boolean isCompleted();
}
