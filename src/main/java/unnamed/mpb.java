package unnamed;

public class mpb {
    public final eob p0;
    public final rx4 p1;

    public mpb(eob p0, rx4 p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
