package unnamed;

public class pq5 {
    public final hm7 p0;

    public pq5(hm7 p0) {
        this.p0 = p0;
    }
}
