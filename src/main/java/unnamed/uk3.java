package unnamed;

public class uk3 {
    public static Object a() {
        return null;
    }
}
