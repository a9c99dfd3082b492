package unnamed;

/**
 * The signed-in user's profile, as SettingsStore keeps it: the user's id and the loyalty membership
 * whose code DeviceInitViewModel compares (c().b()).
 */
public class UserProfile {
    /** A loyalty membership: its code. */
    public static class Membership {
        public String code;

        public String b() {
            return code;
        }
    }

    public String userId;
    public Membership membership;

    public Membership c() {
        return membership;
    }

    public String getUserId() {
        return userId;
    }
}
