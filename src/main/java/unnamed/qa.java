/*
 * Empty marker interface with no members, implemented by ua.
 */
package unnamed;

public interface qa {
}
