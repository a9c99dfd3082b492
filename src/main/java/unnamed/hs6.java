/*
 * Has no members of its own, so nothing beyond the bare type is usable.
 */
package unnamed;

public class hs6 {
}
