package unnamed;

public class np1 {
    public final cs3 p0;
    public final wu6 p1;

    public np1(cs3 p0, wu6 p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
