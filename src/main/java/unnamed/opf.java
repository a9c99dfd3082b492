/*
 * Injects the gmf into SettingsAADEFragment by writing its gmf field directly.
 */
package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.integrations.SettingsAADEFragment;

public class opf {
    public static void a(SettingsAADEFragment instance, gmf value) {
        instance.gmf = value;
    }
}
