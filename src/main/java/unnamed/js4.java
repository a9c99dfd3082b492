package unnamed;

/** Marks is4 as a view model of the graph. */
public final class js4 {
    public static boolean a() {
        return true;
    }
}
