/*
 * Keeps a final d5j reference, as i6f does, but has no methods and schedules nothing.
 */
package unnamed;

public class k6f {
    public final d5j d5j;

    public k6f(d5j d5j) {
        this.d5j = d5j;
    }
}
