package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A message shown in a bottom sheet; AppNavigator shows it once the screen is resumed. */
public class MessageDialog extends BottomSheetDialog {
    public MessageDialog(Context context) {
        super(context);
    }
}
