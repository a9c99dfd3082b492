package unnamed;

public class r32 {
    public final rx4 p0;
    public final od4 p1;

    public r32(rx4 p0, od4 p1) {
        this.p0 = p0;
        this.p1 = p1;
    }
}
