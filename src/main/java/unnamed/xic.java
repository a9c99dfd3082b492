package unnamed;

public class xic {
    public static d8a a(lx p0) {
        return null;
    }
}
