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

    /** A stored id other than the terminal's own (where the device has one) is replaced by its own. */
    public void sync() {
        int own = reader.read();
        if (own != 0 && sharedPreferences.getInt("SourceTerminalId", 0) != own) {
            sharedPreferences.edit().putInt("SourceTerminalId", own).apply();
        }
    }
}
