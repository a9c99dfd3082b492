package unnamed;

/** Marks krh as a view model of the graph. */
public final class lrh {
    public static boolean a() {
        return true;
    }
}
