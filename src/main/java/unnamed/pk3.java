package unnamed;

public class pk3 {
    public static om0 a(bih p0) {
        return null;
    }
}
