package unnamed;

public class t65 {
    public static m65 a(nm7 p0) {
        return null;
    }
}
