package unnamed;

/** Marks r41 as a view model of the graph. */
public final class s41 {
    public static boolean a() {
        return true;
    }
}
