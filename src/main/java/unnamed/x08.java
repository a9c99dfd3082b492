/*
 * Empty class with no state; z08 holds one alongside an rx4.
 */
package unnamed;

public class x08 {
}
