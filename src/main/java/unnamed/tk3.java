package unnamed;

public class tk3 {
    public static qs4 a(nm7 p0) {
        return null;
    }
}
