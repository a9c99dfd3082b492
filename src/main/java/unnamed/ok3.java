package unnamed;

public class ok3 {
    public static z10 a(v10 p0) {
        return null;
    }
}
