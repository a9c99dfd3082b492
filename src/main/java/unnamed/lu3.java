/*
 * Declares no members, so only its type and implicit default constructor exist.
 */
package unnamed;

public class lu3 {
}
