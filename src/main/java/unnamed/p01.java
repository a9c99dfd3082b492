package unnamed;

/** Key of n01 in the view-model maps. */
public final class p01 {
    public static final String a = "unnamed.n01";
}
