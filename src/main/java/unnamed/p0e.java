package unnamed;

/** Marks o0e as a view model of the graph. */
public final class p0e {
    public static boolean a() {
        return true;
    }
}
