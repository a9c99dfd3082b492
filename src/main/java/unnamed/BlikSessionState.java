package unnamed;

/** The state of a transaction's BLIK session: whether the session was declined. */
public class BlikSessionState {
    private boolean declined;

    public boolean isDeclined() {
        return declined;
    }

    public void setDeclined(boolean declined) {
        this.declined = declined;
    }
}
