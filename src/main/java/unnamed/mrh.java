package unnamed;

/** Key of krh in the view-model maps. */
public final class mrh {
    public static final String a = "unnamed.krh";
}
