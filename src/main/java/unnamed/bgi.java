package unnamed;

public class bgi {
    public static hf5 a(mi0 p0) {
        return null;
    }
}
