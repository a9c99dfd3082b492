package unnamed;

public class wzb {
    public final i17 p0;
    public final ku6 p1;
    public final f17 p2;

    public wzb(i17 p0, ku6 p1, f17 p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
