package unnamed;

/** Marks mmg as a view model of the graph. */
public final class nmg {
    public static boolean a() {
        return true;
    }
}
