/*
 * Implements lp9 with jp9, rx4 and hm7 fixed at construction; hm7 is the type nm7 returns as its
 * transactions kit.
 */
package unnamed;

public class mp9 implements lp9 {
    public final jp9 jp9;
    public final rx4 rx4;
    public final hm7 hm7;

    public mp9(jp9 jp9, rx4 rx4, hm7 hm7) {
        this.jp9 = jp9;
        this.rx4 = rx4;
        this.hm7 = hm7;
    }
}
