package unnamed;

/** Marks ep4 as a view model of the graph. */
public final class fp4 {
    public static boolean a() {
        return true;
    }
}
