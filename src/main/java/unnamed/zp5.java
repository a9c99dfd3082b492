package unnamed;

public class zp5 {
    public final h48 p0;
    public final rph p1;

    public zp5(h48 p0, rph p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
