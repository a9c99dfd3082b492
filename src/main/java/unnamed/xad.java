package unnamed;

/** Marks wad as a view model of the graph. */
public final class xad {
    public static boolean a() {
        return true;
    }
}
