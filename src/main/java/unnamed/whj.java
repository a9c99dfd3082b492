package unnamed;

/** Marks vhj as a view model of the graph. */
public final class whj {
    public static boolean a() {
        return true;
    }
}
