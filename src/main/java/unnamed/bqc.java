package unnamed;

/** Key of kpc in the view-model maps. */
public final class bqc {
    public static final String a = "unnamed.kpc";
}
