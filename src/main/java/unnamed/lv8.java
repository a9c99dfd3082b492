package unnamed;

public class lv8 {
    public static fv8 a(wzb p0) {
        return null;
    }
}
