package unnamed;

/** Key of fsc in the view-model maps. */
public final class hsc {
    public static final String a = "unnamed.fsc";
}
