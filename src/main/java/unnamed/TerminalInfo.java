package unnamed;

import android.content.Context;
import android.os.Build;

/** The terminal's hardware description. */
public class TerminalInfo {
    private final Context context;

    public TerminalInfo(Context context) {
        this.context = context;
    }

    /** The number in the terminal's model name (920 for "A920"), or 0 when it has none. */
    public int getModelCode() {
        String digits = Build.MODEL == null ? "" : Build.MODEL.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
