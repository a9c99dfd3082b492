package unnamed;

/** The stored settings mode of the device (2: reseller settings). */
public class SettingsData {
    private final IntPreference preference;

    public SettingsData(IntPreference preference) {
        this.preference = preference;
    }

    public int getValue() {
        return preference.read();
    }

    public void setValue(int value) {
        preference.write(value);
    }
}
