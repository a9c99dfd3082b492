package unnamed;

public class n1 {
    public final azf p0;
    public final gmf p1;
    public final pac p2;
    public final s p3;
    public final wn5 p4;
    public final mc9 p5;
    public final f9e p6;
    public final javax.inject.Provider<wff> p7;
    public final w8d p8;
    public final zvh p9;
    public final f75 p10;

    public n1(azf p0, gmf p1, pac p2, s p3, wn5 p4, mc9 p5, f9e p6, javax.inject.Provider<wff> p7, w8d p8, zvh p9, f75 p10) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        this.p9 = p9;
        this.p10 = p10;
    }
}
