/*
 * Empty class with no members or declared constructor.
 */
package unnamed;

public class rn5 {
}
