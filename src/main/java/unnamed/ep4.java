/*
 * AndroidX ViewModel that keeps the k38 given at construction in a public final field.
 */
package unnamed;

public class ep4 extends androidx.lifecycle.ViewModel {
    public final k38 k38;

    public ep4(k38 k38) {
        this.k38 = k38;
    }
}
