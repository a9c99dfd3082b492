package unnamed;

public class ddi {
    public final p26 p0;

    public ddi(p26 p0) {
        this.p0 = p0;
    }
}
