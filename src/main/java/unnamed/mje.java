package unnamed;

public class mje {
    public static a6c a(bje p0) {
        return null;
    }
}
