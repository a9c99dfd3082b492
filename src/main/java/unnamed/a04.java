/*
 * This class has no members, so its instances carry no state.
 */
package unnamed;

public class a04 {
}
