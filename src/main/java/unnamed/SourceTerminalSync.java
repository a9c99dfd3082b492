package unnamed;

import android.content.SharedPreferences;

/**
 * Brings the stored source terminal id in line with the terminal's own id, as read by its
 * TerminalIdReader, in the terminal preferences and their shared preferences file.
 * PaymentsViewModel runs it when the source terminal id changes.
 */
public class SourceTerminalSync {
    public final TerminalIdReader reader;
    public final TerminalPreferences preferences;
    public final SharedPreferences sharedPreferences;

    public SourceTerminalSync(TerminalIdReader reader, TerminalPreferences preferences,
            SharedPreferences sharedPreferences) {
        this.reader = reader;
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
    }

    /** Stores the device's terminal number as the source terminal id where it has one and the stored id differs. */
    public void sync() {
        int terminal = reader.read();
        if (terminal != 0 && sharedPreferences.getInt("SourceTerminalId", 0) != terminal) {
            sharedPreferences.edit().putInt("SourceTerminalId", terminal).apply();
        }
    }
}
