package unnamed;

public class fv6 {
    public final i07 p0;

    public fv6(i07 p0) {
        this.p0 = p0;
    }
}
