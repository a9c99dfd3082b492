package unnamed;

/** Key of is4 in the view-model maps. */
public final class ks4 {
    public static final String a = "unnamed.is4";
}
