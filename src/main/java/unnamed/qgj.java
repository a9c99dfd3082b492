package unnamed;

public class qgj implements ngj {
    public final rx4 p0;
    public final xw4 p1;
    public final javax.inject.Provider<fv8> p2;
    public final zgb p3;
    public final mc9 p4;

    public qgj(rx4 p0, xw4 p1, javax.inject.Provider<fv8> p2, zgb p3, mc9 p4) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }
}
