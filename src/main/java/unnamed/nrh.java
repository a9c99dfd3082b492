package unnamed;

/** Key of krh in the view-model maps. */
public final class nrh {
    public static final String a = "unnamed.krh";
}
