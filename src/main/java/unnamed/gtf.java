package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.SettingsHomeFragment;

public class gtf {
    public static void a(SettingsHomeFragment instance, om0 value) {
    }
}
