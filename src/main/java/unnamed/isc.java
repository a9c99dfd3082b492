package unnamed;

/** Key of fsc in the view-model maps. */
public final class isc {
    public static final String a = "unnamed.fsc";
}
