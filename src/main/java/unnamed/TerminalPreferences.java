package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The terminal's persisted flags, such as whether the last parameters update failed. */
public class TerminalPreferences {
    private static final String FILE = "terminal_preferences";
    private static final String PARAMETERS_UPDATE_FAILED = "parameters_update_failed";

    private final SharedPreferences preferences;

    public TerminalPreferences() {
        this(AppContainer.getInstance().getContext());
    }

    public TerminalPreferences(Context context) {
        this.preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** False until an update failure was stored. */
    public boolean isParametersUpdateFailed() {
        return preferences.getBoolean(PARAMETERS_UPDATE_FAILED, false);
    }

    public void setParametersUpdateFailed(boolean failed) {
        preferences.edit().putBoolean(PARAMETERS_UPDATE_FAILED, failed).apply();
    }
}
