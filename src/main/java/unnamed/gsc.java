package unnamed;

/** Marks fsc as a view model of the graph. */
public final class gsc {
    public static boolean a() {
        return true;
    }
}
