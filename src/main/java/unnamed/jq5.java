/*
 * Keeps final references to the mq5, the fq5 and the up5 passed to its constructor.
 */
package unnamed;

public class jq5 {
    public final mq5 mq5;
    public final fq5 fq5;
    public final up5 up5;

    public jq5(mq5 mq5, fq5 fq5, up5 up5) {
        this.mq5 = mq5;
        this.fq5 = fq5;
        this.up5 = up5;
    }
}
