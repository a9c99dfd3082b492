/*
 * Injects the rph into a CaptureCardFragment by writing its rph field directly.
 */
package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.capturecard.CaptureCardFragment;

public class mp1 {
    public static void a(CaptureCardFragment instance, rph value) {
        instance.rph = value;
    }
}
