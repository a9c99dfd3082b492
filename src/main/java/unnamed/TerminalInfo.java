package unnamed;

import android.content.Context;
import android.os.Build;

/** The terminal's hardware description. */
public class TerminalInfo {
    private final Context context;

    public TerminalInfo(Context context) {
        this.context = context;
    }

    public String getModelCode() {
        return Build.MODEL;
    }
}
