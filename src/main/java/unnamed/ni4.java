package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.deepLink.DeepLinkFragment;

public class ni4 {
    public static void a(DeepLinkFragment instance, ji4 value) {
    }
}
