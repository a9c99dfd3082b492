package unnamed;

/** Key of wad in the view-model maps. */
public final class zad {
    public static final String a = "unnamed.wad";
}
