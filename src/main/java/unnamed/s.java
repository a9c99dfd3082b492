/*
 * Empty interface with no members, implemented by t; v2 and tdi each keep one s.
 */
package unnamed;

public interface s {
}
