/*
 * Holds a single u7f in a final field set at construction.
 */
package unnamed;

public class mq5 {
    public final u7f u7f;

    public mq5(u7f u7f) {
        this.u7f = u7f;
    }
}
