/*
 * ViewModel holding a single gwh fixed at construction.
 */
package unnamed;

public class om9 extends androidx.lifecycle.ViewModel {
    public final gwh gwh;

    public om9(gwh gwh) {
        this.gwh = gwh;
    }
}
