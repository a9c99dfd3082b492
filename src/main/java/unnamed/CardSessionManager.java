package unnamed;

/** Keeps the card reading session in progress. */
public class CardSessionManager {
    private static final CardSessionManager INSTANCE = new CardSessionManager();

    private CardSession currentSession;

    public static CardSessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized CardSession getCurrentSession() {
        return currentSession;
    }

    public synchronized void setCurrentSession(CardSession session) {
        this.currentSession = session;
    }

    /** Whether a session is in progress. */
    public synchronized boolean isActive() {
        return currentSession != null;
    }
}
