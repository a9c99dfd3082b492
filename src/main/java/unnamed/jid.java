package unnamed;

public class jid {
    public static Object a() {
        return null;
    }
}
