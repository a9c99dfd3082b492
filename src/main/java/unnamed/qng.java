package unnamed;

public class qng {
    public final cq4 p0;

    public qng(cq4 p0) {
        this.p0 = p0;
    }
}
