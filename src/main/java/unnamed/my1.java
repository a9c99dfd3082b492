/*
 * Injects CheckoutFragment's tfc and azf fields; each setter writes one field directly,
 * independently of the other.
 */
package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.CheckoutFragment;

public class my1 {
    public static void a(CheckoutFragment instance, tfc value) {
        instance.tfc = value;
    }

    public static void b(CheckoutFragment instance, azf value) {
        instance.azf = value;
    }
}
