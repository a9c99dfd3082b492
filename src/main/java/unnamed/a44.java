/*
 * This class declares no members, so its instances carry no state.
 */
package unnamed;

public class a44 {
}
