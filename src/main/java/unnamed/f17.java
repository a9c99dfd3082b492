package unnamed;

public class f17 {
    public final rph p0;
    public final rph p1;

    public f17(rph p0, rph p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
