package unnamed;

/** Key of opd in the view-model maps. */
public final class rpd {
    public static final String a = "unnamed.opd";
}
