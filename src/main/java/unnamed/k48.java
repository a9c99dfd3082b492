package unnamed;

public class k48 implements h48 {
    public final tk1 p0;
    public final z10 p1;
    public final gmf p2;

    public k48(tk1 p0, z10 p1, gmf p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
