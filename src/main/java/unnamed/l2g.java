package unnamed;

/** Marks k2g as a view model of the graph. */
public final class l2g {
    public static boolean a() {
        return true;
    }
}
