/*
 * Empty class with no members; f26 and g26 accept one as their first argument.
 */
package unnamed;

public class e26 {
}
