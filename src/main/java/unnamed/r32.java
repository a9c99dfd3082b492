/*
 * Holds an rx4 and an od4 in public final fields set by its constructor.
 */
package unnamed;

public class r32 {
    public final rx4 rx4;
    public final od4 od4;

    public r32(rx4 rx4, od4 od4) {
        this.rx4 = rx4;
        this.od4 = od4;
    }
}
