package unnamed;

/** Key of krf in the view-model maps. */
public final class nrf {
    public static final String a = "unnamed.krf";
}
