package unnamed;

public class db1 {
    public static bb1 a(gmf p0) {
        return null;
    }
}
