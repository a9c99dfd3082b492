package unnamed;

/** Marks jf0 as a view model of the graph. */
public final class fg0 {
    public static boolean a() {
        return true;
    }
}
