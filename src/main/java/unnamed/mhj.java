package unnamed;

public class mhj implements khj {
    public final rx4 p0;
    public final javax.inject.Provider<a6c> p1;
    public final mc9 p2;

    public mhj(rx4 p0, javax.inject.Provider<a6c> p1, mc9 p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }
}
