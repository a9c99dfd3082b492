package unnamed;

public class es1 {
    public final vt6 p0;
    public final wt6 p1;

    public es1(vt6 p0, wt6 p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
