package unnamed;

/** Marks es1 as a view model of the graph. */
public final class fs1 {
    public static boolean a() {
        return true;
    }
}
