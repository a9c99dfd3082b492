package unnamed;

/** Key of muf in the view-model maps. */
public final class ouf {
    public static final String a = "unnamed.muf";
}
