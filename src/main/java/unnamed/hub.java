/*
 * Static factory that builds an xw1 from a jye and an rx4.
 */
package unnamed;

public class hub {
    public static xw1 a(jye jye, rx4 rx4) {
        return new xw1(jye, rx4);
    }
}
