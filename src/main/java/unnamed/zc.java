package unnamed;

public class zc {
    public static ukc a(qsc p0) {
        return null;
    }
}
