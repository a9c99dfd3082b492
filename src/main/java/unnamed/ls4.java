package unnamed;

/** Key of is4 in the view-model maps. */
public final class ls4 {
    public static final String a = "unnamed.is4";
}
