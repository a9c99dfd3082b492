/*
 * Has no members. Factories such as hub, jub and kub each take a jye.
 */
package unnamed;

public class jye {
}
