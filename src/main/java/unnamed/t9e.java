package unnamed;

public class t9e {
    public final a62 p0;

    public t9e(a62 p0) {
        this.p0 = p0;
    }
}
