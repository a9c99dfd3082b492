package unnamed;

public class hjc {
    public static z08 a(x08 p0, rx4 p1) {
        return null;
    }
}
