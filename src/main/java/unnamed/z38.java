/*
 * Empty class with no state; wfi creates a new one on each call.
 */
package unnamed;

public class z38 {
}
