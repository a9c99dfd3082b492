/*
 * Static setters for ReceiptFragment: a stores a dagger.Lazy of rph in rphLazy, b stores an rph
 * directly in rph.
 */
package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.receipt.ReceiptFragment;

public class e0e {
    /**
     * dagger.Lazy defers the rph until get() is first called, then returns that same instance on
     * later calls.
     */
    public static void a(ReceiptFragment instance, dagger.Lazy<rph> value) {
        instance.rphLazy = value;
    }

    public static void b(ReceiptFragment instance, rph value) {
        instance.rph = value;
    }
}
