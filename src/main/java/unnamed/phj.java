package unnamed;

/** Key of nhj in the view-model maps. */
public final class phj {
    public static final String a = "unnamed.nhj";
}
