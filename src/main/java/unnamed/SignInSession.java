package unnamed;

import android.content.Context;

/** The signed-in session as the screens check it: whether a user is signed in, and the settings it uses. */
public class SignInSession {
    private final SettingsStore settings;

    public SignInSession(Context context) {
        this.settings = new SettingsStore(context);
    }

    public boolean isLoggedIn() {
        return settings.hasSession();
    }

    public SettingsStore getConfig() {
        return settings;
    }
}
