package unnamed;

/** Key of kb7 in the view-model maps. */
public final class nb7 {
    public static final String a = "unnamed.kb7";
}
