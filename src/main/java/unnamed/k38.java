/*
 * Keeps a final reference to the us4 its constructor receives.
 */
package unnamed;

public class k38 {
    public final us4 us4;

    public k38(us4 us4) {
        this.us4 = us4;
    }
}
