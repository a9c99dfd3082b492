package unnamed;

public class zej {
    public final rx4 p0;
    public final xw4 p1;
    public final hfj p2;
    public final umg p3;
    public final javax.inject.Provider<at9> p4;
    public final mc9 p5;

    public zej(rx4 p0, xw4 p1, hfj p2, umg p3, javax.inject.Provider<at9> p4, mc9 p5) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
    }
}
