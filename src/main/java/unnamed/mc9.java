/*
 * Declares an interface with no methods; nc9 implements it, and several classes here take an mc9.
 */
package unnamed;

public interface mc9 {
}
