/*
 * Holds a single rx4 in a final field set at construction.
 */
package unnamed;

public class ouh {
    public final rx4 rx4;

    public ouh(rx4 rx4) {
        this.rx4 = rx4;
    }
}
