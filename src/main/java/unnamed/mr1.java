package unnamed;

public class mr1 {
    public static unf a(or1 p0) {
        return null;
    }
}
