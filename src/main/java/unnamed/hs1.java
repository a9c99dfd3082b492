package unnamed;

/** Key of es1 in the view-model maps. */
public final class hs1 {
    public static final String a = "unnamed.es1";
}
