package unnamed;

/** Key of j18 in the view-model maps. */
public final class m18 {
    public static final String a = "unnamed.j18";
}
