package unnamed;

/** Key of ep4 in the view-model maps. */
public final class gp4 {
    public static final String a = "unnamed.ep4";
}
