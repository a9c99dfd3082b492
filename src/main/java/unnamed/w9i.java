/*
 * Implements v9i with no state and only an empty no-argument constructor.
 */
package unnamed;

public class w9i implements v9i {
    public w9i() {
    }
}
