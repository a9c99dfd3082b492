/*
 * This class has no members. Holders such as aai and ba7 store it without calling anything on it.
 */
package unnamed;

public class azf {
}
