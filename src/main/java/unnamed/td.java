/*
 * Empty class with no members or declared constructor; sd creates instances.
 */
package unnamed;

public class td {
}
