package unnamed;

public class oic {
    public static c04 a(lx p0) {
        return null;
    }
}
