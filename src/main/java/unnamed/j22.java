package unnamed;

public class j22 {
    public final or1 p0;

    public j22(or1 p0) {
        this.p0 = p0;
    }
}
