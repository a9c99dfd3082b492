package unnamed;

/** Key of j18 in the view-model maps. */
public final class l18 {
    public static final String a = "unnamed.j18";
}
