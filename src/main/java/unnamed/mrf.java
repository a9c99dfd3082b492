package unnamed;

/** Key of krf in the view-model maps. */
public final class mrf {
    public static final String a = "unnamed.krf";
}
