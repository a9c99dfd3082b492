package unnamed;

/** Key of r41 in the view-model maps. */
public final class u41 {
    public static final String a = "unnamed.r41";
}
