package unnamed;

/** Marks muf as a view model of the graph. */
public final class nuf {
    public static boolean a() {
        return true;
    }
}
