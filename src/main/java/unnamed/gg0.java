package unnamed;

/** Key of jf0 in the view-model maps. */
public final class gg0 {
    public static final String a = "unnamed.jf0";
}
