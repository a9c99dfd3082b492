/*
 * ConfigProvider subclass that keeps the or1 it receives in a final field.
 */
package unnamed;

public class j22 extends ConfigProvider {
    public final or1 or1;

    public j22(or1 or1) {
        this.or1 = or1;
    }
}
