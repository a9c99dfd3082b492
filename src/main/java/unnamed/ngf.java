package unnamed;

public class ngf {
    public final lx p0;
    public final bk7 p1;
    public final hm7 p2;
    public final kl7 p3;
    public final td9 p4;

    public ngf(lx p0, bk7 p1, hm7 p2, kl7 p3, td9 p4) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }
}
