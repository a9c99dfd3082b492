package unnamed;

public class ofj {
    public final n5c p0;
    public final mc9 p1;

    public ofj(n5c p0, mc9 p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
