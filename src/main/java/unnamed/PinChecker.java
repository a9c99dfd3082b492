package unnamed;

/** Checks a PIN that a calling app sends against the terminal's PIN, stored in SettingsPreferences. */
public final class PinChecker {
    private static volatile PinChecker instance;

    private PinChecker() {
    }

    public static PinChecker getInstance() {
        if (instance == null) {
            synchronized (PinChecker.class) {
                if (instance == null) {
                    instance = new PinChecker();
                }
            }
        }
        return instance;
    }

    /** True when a terminal PIN is set and equals the given one. */
    public boolean isValidPin(String pin) {
        String stored = SettingsPreferences.getInstance().getPinPref().read();
        return stored != null && !stored.isEmpty() && stored.equals(pin);
    }
}
