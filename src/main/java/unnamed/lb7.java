package unnamed;

/** Marks kb7 as a view model of the graph. */
public final class lb7 {
    public static boolean a() {
        return true;
    }
}
