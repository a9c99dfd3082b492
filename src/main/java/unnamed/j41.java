/*
 * Writes the given cmf into a BlikFragment's public cmf field and replaces any earlier value.
 */
package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.apms.fragments.BlikFragment;

public class j41 {
    public static void a(BlikFragment instance, cmf value) {
        instance.cmf = value;
    }
}
