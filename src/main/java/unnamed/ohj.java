package unnamed;

/** Marks nhj as a view model of the graph. */
public final class ohj {
    public static boolean a() {
        return true;
    }
}
