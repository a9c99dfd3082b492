/*
 * Static setter that stores the given om0 in a SettingsIntegrationsFragment's om0 field.
 */
package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.SettingsIntegrationsFragment;

public class gtf {
    public static void a(SettingsIntegrationsFragment instance, om0 value) {
        instance.om0 = value;
    }
}
