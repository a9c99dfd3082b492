package unnamed;

public class i6f {
    public final d5j d5j;

    public i6f(d5j d5j) {
        this.d5j = d5j;
    }
}
