package unnamed;

/** Marks i0g as a view model of the graph. */
public final class l0g {
    public static boolean a() {
        return true;
    }
}
