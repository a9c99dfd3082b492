package unnamed;

public class mk3 {
    public static v10 a() {
        return null;
    }
}
