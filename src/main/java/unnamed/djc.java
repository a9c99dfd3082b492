package unnamed;

public class djc {
    public static r01 a(rx4 p0, azf p1) {
        return null;
    }
}
