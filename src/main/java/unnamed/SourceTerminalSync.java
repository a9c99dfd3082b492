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

    public void sync() {
        throw new UnsupportedOperationException("The source terminal sync comes with its job");
    }
}
