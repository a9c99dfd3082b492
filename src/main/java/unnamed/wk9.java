package unnamed;

/** Marks b as a view model of the graph. */
public final class wk9 {
    public static boolean a() {
        return true;
    }
}
