package unnamed;

public class ws3 {
    public final w8d p0;
    public final ei4 p1;

    public ws3(w8d p0, ei4 p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
