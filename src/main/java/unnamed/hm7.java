/*
 * Has no fields or methods, so only the type and its default constructor can be used.
 */
package unnamed;

public class hm7 {
}
