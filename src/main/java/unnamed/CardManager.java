/*
 * Declares a public class without members; instances carry no state of their own.
 */
package unnamed;

public class CardManager {
}
