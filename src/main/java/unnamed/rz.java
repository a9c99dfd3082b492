package unnamed;

/** Marks qz as a view model of the graph. */
public final class rz {
    public static boolean a() {
        return true;
    }
}
