package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A dialog of the app; AppNavigator shows it once the screen is resumed. */
public class AppDialog extends Dialog {
    public AppDialog(Context context) {
        super(context);
    }
}
