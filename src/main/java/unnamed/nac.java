/*
 * Implements bk7 with no state of its own; ngf takes a bk7.
 */
package unnamed;

public class nac implements bk7 {
    public nac() {
    }
}
