package unnamed;

/** Marks er0 as a view model of the graph. */
public final class fr0 {
    public static boolean a() {
        return true;
    }
}
