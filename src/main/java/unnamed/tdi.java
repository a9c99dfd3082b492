/*
 * Holds a single s, the empty interface that t implements.
 */
package unnamed;

public class tdi {
    public final s s;

    public tdi(s s) {
        this.s = s;
    }
}
