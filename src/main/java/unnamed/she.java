/*
 * Empty class with no members; su3 wraps one into a kx.
 */
package unnamed;

public class she {
}
