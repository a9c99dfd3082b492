package unnamed;

/** Marks b52 as a view model of the graph. */
public final class c52 {
    public static boolean a() {
        return true;
    }
}
