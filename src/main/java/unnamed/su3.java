package unnamed;

public class su3 {
    public static kx a(she p0) {
        return null;
    }
}
