package unnamed;

public class jfj implements hfj {
    public final rx4 p0;
    public final abe p1;
    public final vs4 p2;

    public jfj(rx4 p0, abe p1, vs4 p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
