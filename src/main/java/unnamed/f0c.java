package unnamed;

public class f0c {
    public static emi a(rph p0) {
        return null;
    }
}
