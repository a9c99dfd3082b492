package unnamed;

/** Marks c as a view model of the graph. */
public final class kwg {
    public static boolean a() {
        return true;
    }
}
