/*
 * Holds the time a card reading session began, fixed at construction.
 */
package unnamed;

/** A card reading session. */
public class CardSession {
    private final long startTime;

    public CardSession(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }
}
