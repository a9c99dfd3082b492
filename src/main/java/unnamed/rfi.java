package unnamed;

public class rfi {
    public static rp5 a(mz p0) {
        return null;
    }
}
