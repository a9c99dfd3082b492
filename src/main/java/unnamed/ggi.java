package unnamed;

public class ggi {
    public static jq5 a(mq5 p0, fq5 p1, up5 p2) {
        return null;
    }
}
