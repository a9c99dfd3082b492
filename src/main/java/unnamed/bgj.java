package unnamed;

public class bgj {
    public final wgj p0;
    public final ngj p1;

    public bgj(wgj p0, ngj p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
