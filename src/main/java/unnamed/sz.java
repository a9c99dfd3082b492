package unnamed;

/** Key of qz in the view-model maps. */
public final class sz {
    public static final String a = "unnamed.qz";
}
