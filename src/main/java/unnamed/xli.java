/*
 * Stateless class with no fields and only an empty no-argument constructor.
 */
package unnamed;

public class xli {
    public xli() {
    }
}
