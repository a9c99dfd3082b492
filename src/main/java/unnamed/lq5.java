/*
 * Keeps a final pac reference. hgi is the factory that builds it.
 */
package unnamed;

public class lq5 {
    public final pac pac;

    public lq5(pac pac) {
        this.pac = pac;
    }
}
