package unnamed;

import android.content.Context;

/** The stored merchant and terminal settings, read through the settings store. */
public class gmf extends SettingsStore implements kl7 {
    public gmf(Context context) {
        super(context);
    }
}
