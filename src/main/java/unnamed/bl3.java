package unnamed;

public class bl3 {
    public static hm7 a(nm7 p0) {
        return null;
    }
}
