package unnamed;

public class lr1 {
    public static vt6 a(or1 p0) {
        return null;
    }
}
