package unnamed;

public class wt6 {
    public final or1 p0;

    public wt6(or1 p0) {
        this.p0 = p0;
    }
}
