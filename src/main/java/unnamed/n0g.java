package unnamed;

/** Key of i0g in the view-model maps. */
public final class n0g {
    public static final String a = "unnamed.i0g";
}
