package unnamed;

/** Key of o0e in the view-model maps. */
public final class r0e {
    public static final String a = "unnamed.o0e";
}
