/*
 * Sets the cmf field of a TipOptionsBottomSheet to the given value, overwriting any earlier one.
 */
package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.payments.dialogs.TipOptionsBottomSheet;

public class xlh {
    public static void a(TipOptionsBottomSheet instance, cmf value) {
        instance.cmf = value;
    }
}
