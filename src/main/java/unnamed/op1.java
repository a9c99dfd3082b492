package unnamed;

/** Marks np1 as a view model of the graph. */
public final class op1 {
    public static boolean a() {
        return true;
    }
}
