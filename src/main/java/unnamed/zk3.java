package unnamed;

public class zk3 {
    public static q2h a(nm7 p0) {
        return null;
    }
}
