/*
 * Holds an rp5, ax1 and zp5 fixed at construction; nfi builds an ax1.
 */
package unnamed;

public class nr3 {
    public final rp5 rp5;
    public final ax1 ax1;
    public final zp5 zp5;

    public nr3(rp5 rp5, ax1 ax1, zp5 zp5) {
        this.rp5 = rp5;
        this.ax1 = ax1;
        this.zp5 = zp5;
    }
}
