package unnamed;

/** Marks b as a view model of the graph. */
public final class kqf {
    public static boolean a() {
        return true;
    }
}
