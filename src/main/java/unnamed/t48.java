package unnamed;

public class t48 {
    public static n48 a(r48 p0) {
        return null;
    }
}
