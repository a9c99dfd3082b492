package unnamed;

public class mgi {
    public static hdi a(us4 p0, pac p1) {
        return null;
    }
}
