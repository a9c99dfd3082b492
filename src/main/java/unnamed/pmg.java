package unnamed;

/** Key of mmg in the view-model maps. */
public final class pmg {
    public static final String a = "unnamed.mmg";
}
