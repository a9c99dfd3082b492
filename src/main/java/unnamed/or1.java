/*
 * A class with no members; mr1 wraps an or1 into an unf.
 */
package unnamed;

public class or1 {
}
