package unnamed;

/** Marks j18 as a view model of the graph. */
public final class k18 {
    public static boolean a() {
        return true;
    }
}
