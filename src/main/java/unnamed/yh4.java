package unnamed;

public class yh4 {
    public final w8d p0;
    public final f9e p1;

    public yh4(w8d p0, f9e p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
