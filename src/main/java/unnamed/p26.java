package unnamed;

public class p26 {
    public final i16 i16;
    public final tx tx;
    public final bih bih;
    public final jye jye;
    public final gmf gmf;

    public p26(i16 i16, tx tx, bih bih, jye jye, gmf gmf) {
        this.i16 = i16;
        this.tx = tx;
        this.bih = bih;
        this.jye = jye;
        this.gmf = gmf;
    }
}
