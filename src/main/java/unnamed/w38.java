package unnamed;

public class w38 {
    public final suc p0;
    public final y9i p1;

    public w38(suc p0, y9i p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
