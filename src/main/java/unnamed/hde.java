package unnamed;

public class hde {
    public final zvh p0;

    public hde(zvh p0) {
        this.p0 = p0;
    }
}
