package unnamed;

/** Marks js3 as a view model of the graph. */
public final class ls3 {
    public static boolean a() {
        return true;
    }
}
