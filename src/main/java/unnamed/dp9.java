/*
 * Marker interface with no methods; ep9 implements it and cs3 takes one as a field.
 */
package unnamed;

public interface dp9 {
}
