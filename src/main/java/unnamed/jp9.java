/*
 * Interface with no members. kp9 implements it over a cmf, an rx4 and an lx.
 */
package unnamed;

public interface jp9 {
}
