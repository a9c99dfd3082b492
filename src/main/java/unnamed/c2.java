/*
 * Holds bjd and rx4 in final fields that the constructor sets once.
 */
package unnamed;

public class c2 {
    public final bjd bjd;
    public final rx4 rx4;

    public c2(bjd bjd, rx4 rx4) {
        this.bjd = bjd;
        this.rx4 = rx4;
    }
}
