package unnamed;

public class kub {
    public static yu6 a(jye p0) {
        return null;
    }
}
