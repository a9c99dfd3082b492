package unnamed;

/** Key of vhj in the view-model maps. */
public final class xhj {
    public static final String a = "unnamed.vhj";
}
