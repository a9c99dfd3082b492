/*
 * Keeps the attended mode number in ValueStore's preferences under the key "number" and reads it
 * back as an AttendedModeConfig.
 */
package unnamed;

import android.content.Context;

/**
 * The attended mode number. 0 until setNumber is called and after clear().
 */
public class AttendedModeStore extends ValueStore<AttendedModeConfig> {
    public AttendedModeStore(Context context, String name, SettingsStore settingsData) {
        super(context, name, settingsData);
    }

    public int getNumber() {
        return this.preferences.getInt("number", 0);
    }

    public void setNumber(int number) {
        this.preferences.edit().putInt("number", number).apply();
    }

    @Override
    public AttendedModeConfig read() {
        // Each call makes a fresh snapshot, and a later setNumber does not change it.
        return new AttendedModeConfig(getNumber());
    }
}
