/*
 * Implements the empty qa interface and holds an untyped Object beside a d5j and an azf.
 */
package unnamed;

public class ua implements qa {
    public final Object object;
    public final d5j d5j;
    public final azf azf;

    public ua(Object object, d5j d5j, azf azf) {
        this.object = object;
        this.d5j = d5j;
        this.azf = azf;
    }
}
