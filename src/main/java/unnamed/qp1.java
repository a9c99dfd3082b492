package unnamed;

/** Key of np1 in the view-model maps. */
public final class qp1 {
    public static final String a = "unnamed.np1";
}
