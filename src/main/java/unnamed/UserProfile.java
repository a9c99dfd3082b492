package unnamed;

/** The signed-in user's profile, as SettingsStore keeps it: the user's id. */
public class UserProfile {
    public String userId;

    public String getUserId() {
        return userId;
    }
}
