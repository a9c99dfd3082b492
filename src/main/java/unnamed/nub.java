package unnamed;

public class nub {
    public static r38 a(jye p0) {
        return null;
    }
}
