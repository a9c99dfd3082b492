package unnamed;

/** Marks kpc as a view model of the graph. */
public final class zpc {
    public static boolean a() {
        return true;
    }
}
