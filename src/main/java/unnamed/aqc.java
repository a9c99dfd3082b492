package unnamed;

/** Key of kpc in the view-model maps. */
public final class aqc {
    public static final String a = "unnamed.kpc";
}
