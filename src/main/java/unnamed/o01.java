package unnamed;

/** Marks n01 as a view model of the graph. */
public final class o01 {
    public static boolean a() {
        return true;
    }
}
