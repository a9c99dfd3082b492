package unnamed;

/** Key of h97 in the view-model maps. */
public final class j97 {
    public static final String a = "unnamed.h97";
}
