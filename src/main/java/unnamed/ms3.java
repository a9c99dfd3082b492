package unnamed;

/** Key of js3 in the view-model maps. */
public final class ms3 {
    public static final String a = "unnamed.js3";
}
