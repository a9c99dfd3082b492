/*
 * Holds a jye and an rx4, both final after construction.
 */
package unnamed;

public class xw1 {
    public final jye jye;
    public final rx4 rx4;

    public xw1(jye jye, rx4 rx4) {
        this.jye = jye;
        this.rx4 = rx4;
    }
}
