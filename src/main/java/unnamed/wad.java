package unnamed;

public class wad {
    public final android.app.Application p0;
    public final u01 p1;
    public final ba7 p2;

    public wad(android.app.Application p0, u01 p1, ba7 p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
