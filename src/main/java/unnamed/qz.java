package unnamed;

public class qz {
    public final android.app.Application p0;
    public final uod p1;
    public final ild p2;
    public final uq5 p3;
    public final rx4 p4;

    public qz(android.app.Application p0, uod p1, ild p2, uq5 p3, rx4 p4) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }
}
