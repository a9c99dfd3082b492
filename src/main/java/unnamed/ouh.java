package unnamed;

public class ouh {
    public final rx4 p0;

    public ouh(rx4 p0) {
        this.p0 = p0;
    }
}
