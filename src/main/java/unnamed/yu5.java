/*
 * Empty class with no state; yc creates a new one on each call.
 */
package unnamed;

public class yu5 {
}
