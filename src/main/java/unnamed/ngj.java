/*
 * An interface with no methods, carrying no behaviour of its own.
 */
package unnamed;

public interface ngj {
}
