/*
 * Sets the handler field of a SurchargeFragment to the given Handler, replacing any earlier one.
 */
package unnamed;

import android.os.Handler;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.surcharge.SurchargeFragment;

public class yvg {
    public static void a(SurchargeFragment instance, Handler value) {
        instance.handler = value;
    }
}
