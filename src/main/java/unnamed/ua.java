package unnamed;

public class ua implements qa {
    public final Object p0;
    public final d5j p1;
    public final azf p2;

    public ua(Object p0, d5j p1, azf p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
