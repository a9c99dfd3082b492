package unnamed;

public class nr3 {
    public final rp5 p0;
    public final ax1 p1;
    public final zp5 p2;

    public nr3(rp5 p0, ax1 p1, zp5 p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
