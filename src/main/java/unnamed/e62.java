package unnamed;

public class e62 {
    public static yy5 a(pv5 p0, gmf p1, dagger.Lazy<in7> p2) {
        return null;
    }
}
