/*
 * Holds either a wzb or a b5c, set by whichever constructor ran; the other field stays null.
 */
package unnamed;

public class fv8 {
    public wzb wzb;
    public b5c b5c;

    public fv8(wzb wzb) {
        this.wzb = wzb;
    }

    public fv8(b5c b5c) {
        this.b5c = b5c;
    }
}
