package unnamed;

/** Marks opd as a view model of the graph. */
public final class ppd {
    public static boolean a() {
        return true;
    }
}
