package unnamed;

/** Key of er0 in the view-model maps. */
public final class hr0 {
    public static final String a = "unnamed.er0";
}
