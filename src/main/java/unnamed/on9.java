package unnamed;

/** Marks b as a view model of the graph. */
public final class on9 {
    public static boolean a() {
        return true;
    }
}
