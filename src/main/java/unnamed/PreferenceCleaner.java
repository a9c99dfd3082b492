package unnamed;

/** Clears the stored preferences when the session ends or the terminal is reset. */
public class PreferenceCleaner {
    public void clear() {
        throw new UnsupportedOperationException("clearing preferences comes with the reset job");
    }

    /** The name the password callback uses for clear. */
    public void a() {
        clear();
    }
}
