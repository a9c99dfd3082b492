package unnamed;

/** Marks h97 as a view model of the graph. */
public final class i97 {
    public static boolean a() {
        return true;
    }
}
