package unnamed;

public class fid {
    public static Object a() {
        return null;
    }
}
