package unnamed;

public class cjc {
    public static ia a(gmf p0) {
        return null;
    }
}
