package unnamed;

public class igi {
    public static mq5 a(u7f p0) {
        return null;
    }
}
