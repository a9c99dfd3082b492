/*
 * Empty class with no members; s48 and t48 take one as their first argument.
 */
package unnamed;

public class r48 {
}
