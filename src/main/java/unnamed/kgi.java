package unnamed;

public class kgi {
    public static z1g a(h2g p0, zu3 p1) {
        return null;
    }
}
