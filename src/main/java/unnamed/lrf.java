package unnamed;

/** Marks krf as a view model of the graph. */
public final class lrf {
    public static boolean a() {
        return true;
    }
}
