package unnamed;

/** Marks om9 as a view model of the graph. */
public final class pm9 {
    public static boolean a() {
        return true;
    }
}
