/*
 * Writes the given gmf into the fragment's gmf field from outside the fragment. This must happen
 * before the fragment reads that field.
 */
package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations.AadeConnectingFragment;

public class a1 {
    public static void a(AadeConnectingFragment instance, gmf value) {
        instance.gmf = value;
    }
}
