package unnamed;

public class rr3 {
    public final w8d p0;
    public final ei4 p1;

    public rr3(w8d p0, ei4 p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
