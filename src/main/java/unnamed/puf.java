package unnamed;

/** Key of muf in the view-model maps. */
public final class puf {
    public static final String a = "unnamed.muf";
}
