/*
 * Empty class with no members; qfi creates instances.
 */
package unnamed;

public class uh4 {
}
