package unnamed;

public class v65 {
    public static eu6 a(f75 p0, cmf p1) {
        return null;
    }
}
