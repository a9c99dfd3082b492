package unnamed;

public class jub {
    public static xu6 a(jye p0) {
        return null;
    }
}
