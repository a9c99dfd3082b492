package unnamed;

/** Key of b52 in the view-model maps. */
public final class d52 {
    public static final String a = "unnamed.b52";
}
