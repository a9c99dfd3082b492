/*
 * Holds rx4, tt4 and us4; tic builds it from those three in the same order.
 */
package unnamed;

public class ut4 {
    public final rx4 rx4;
    public final tt4 tt4;
    public final us4 us4;

    public ut4(rx4 rx4, tt4 tt4, us4 us4) {
        this.rx4 = rx4;
        this.tt4 = tt4;
        this.us4 = us4;
    }
}
