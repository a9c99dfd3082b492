/*
 * Keeps final references to a qy0, an r01 and an nm7 given to its constructor.
 */
package unnamed;

public class hq5 {
    public final qy0 qy0;
    public final r01 r01;
    public final nm7 nm7;

    public hq5(qy0 qy0, r01 r01, nm7 nm7) {
        this.qy0 = qy0;
        this.r01 = r01;
        this.nm7 = nm7;
    }
}
