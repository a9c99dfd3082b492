/*
 * Declares no fields or methods, so only the type itself can be used.
 */
package unnamed;

public class ild {
}
