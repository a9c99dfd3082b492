package unnamed;

public class r65 {
    public static ww1 a(m65 p0, cmf p1) {
        return null;
    }
}
