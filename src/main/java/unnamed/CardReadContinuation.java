package unnamed;

/**
 * A card read that was paused (for a token or a loyalty step) and is handed back to the
 * controller to carry on. What it carries comes with the card reader job.
 */
public final class CardReadContinuation {
}
