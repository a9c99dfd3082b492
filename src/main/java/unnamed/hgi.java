package unnamed;

public class hgi {
    public static lq5 a(pac p0) {
        return null;
    }
}
