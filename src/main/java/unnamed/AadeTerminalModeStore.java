package unnamed;

import android.content.Context;

/**
 * Whether the terminal runs in AADE terminal mode. Off until setEnabled(true) and after clear().
 */
public class AadeTerminalModeStore extends ValueStore<TerminalModeState> {
    public AadeTerminalModeStore(Context context, String name, SettingsStore settingsData) {
        super(context, name, settingsData);
    }

    public boolean isEnabled() {
        return this.preferences.getBoolean("enabled", false);
    }

    public void setEnabled(boolean enabled) {
        this.preferences.edit().putBoolean("enabled", enabled).apply();
    }

    @Override
    public TerminalModeState read() {
        return new TerminalModeState(isEnabled());
    }
}
