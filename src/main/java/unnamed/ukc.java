/*
 * Holds a single qsc device-state store in a public final field.
 */
package unnamed;

public class ukc {
    public final qsc qsc;

    public ukc(qsc qsc) {
        this.qsc = qsc;
    }
}
