package unnamed;

/** Marks a as a view model of the graph. */
public final class r2 {
    public static boolean a() {
        return true;
    }
}
