package unnamed;

public class u65 {
    public static f75 a(g65 p0) {
        return null;
    }
}
