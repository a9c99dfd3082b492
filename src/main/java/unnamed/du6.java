package unnamed;

public class du6 {
    public final f75 p0;

    public du6(f75 p0) {
        this.p0 = p0;
    }
}
