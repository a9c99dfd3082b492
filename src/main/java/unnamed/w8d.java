package unnamed;

public class w8d {
    public final gmf gmf;
    public final e7d e7d;
    public final y7d y7d;
    public final o8e o8e;

    public w8d(gmf gmf, e7d e7d, y7d y7d, o8e o8e) {
        this.gmf = gmf;
        this.e7d = e7d;
        this.y7d = y7d;
        this.o8e = o8e;
    }
}
