package unnamed;

public class i0c {
    public static emi a(azf p0) {
        return null;
    }
}
