package unnamed;

/** Key of k2g in the view-model maps. */
public final class m2g {
    public static final String a = "unnamed.k2g";
}
