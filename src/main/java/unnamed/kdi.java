package unnamed;

public class kdi {
    public final w8d p0;

    public kdi(w8d p0) {
        this.p0 = p0;
    }
}
