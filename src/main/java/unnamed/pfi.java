package unnamed;

public class pfi {
    public static bt3 a(mz p0, g48 p1) {
        return null;
    }
}
