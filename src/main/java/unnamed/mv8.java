package unnamed;

public class mv8 {
    public static fv8 a(b5c p0) {
        return null;
    }
}
