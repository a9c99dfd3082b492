package unnamed;

public class m1i {
    public final a62 a62;
    public final rx4 rx4;

    public m1i(a62 a62, rx4 rx4) {
        this.a62 = a62;
        this.rx4 = rx4;
    }
}
