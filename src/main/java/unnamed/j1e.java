/*
 * Interface with no members. l1e implements it over a tk1 and a z10.
 */
package unnamed;

public interface j1e {
}
