package unnamed;

public class tkc {
    public final qsc p0;
    public final u01 p1;

    public tkc(qsc p0, u01 p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
