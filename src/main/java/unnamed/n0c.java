/*
 * Declares an interface with no methods; o0c implements it.
 */
package unnamed;

public interface n0c {
}
