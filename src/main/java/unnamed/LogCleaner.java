package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored printer settings status. Each instance reads the shared preferences when asked, so
 * new instances see what earlier ones stored.
 */
public class LogCleaner {
    private static final String PREFERENCES = "printer_settings";
    private static final String KEY_STATUS = "status";

    private SharedPreferences preferences() {
        return AppContainer.getInstance().getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The stored status code; 0 when none is stored. */
    public int getStatus() {
        return preferences().getInt(KEY_STATUS, 0);
    }

    public void setStatus(int status) {
        preferences().edit().putInt(KEY_STATUS, status).apply();
    }

    /** Removes the stored status. */
    public void clean() {
        preferences().edit().remove(KEY_STATUS).apply();
    }

    /** Same as clean. */
    public void clear() {
        clean();
    }

    /** Same as clean. */
    public void a() {
        clean();
    }
}
