package unnamed;

/** Key of om9 in the view-model maps. */
public final class qm9 {
    public static final String a = "unnamed.om9";
}
