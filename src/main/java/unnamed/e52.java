package unnamed;

/** Key of b52 in the view-model maps. */
public final class e52 {
    public static final String a = "unnamed.b52";
}
