package unnamed;

public class sfi {
    public static uq5 a(mz p0) {
        return null;
    }
}
