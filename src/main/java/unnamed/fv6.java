package unnamed;

public class fv6 {
    public final i07 i07;

    public fv6(i07 i07) {
        this.i07 = i07;
    }
}
