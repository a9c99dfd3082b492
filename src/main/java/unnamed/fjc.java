package unnamed;

public class fjc {
    public static unb a(mpb p0) {
        return null;
    }
}
