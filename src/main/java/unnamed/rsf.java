/*
 * Injects the given vr8 into the SettingsHomeFragment's vr8 field by direct assignment.
 */
package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.SettingsHomeFragment;

public class rsf {
    public static void a(SettingsHomeFragment instance, vr8 value) {
        instance.vr8 = value;
    }
}
