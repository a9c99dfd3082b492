package unnamed;

import android.content.Context;

/**
 * A message shown in a bottom sheet, built from a DialogConfig (title, message, up to three
 * buttons); its listener hears which button was clicked. Action is what one of its buttons runs.
 */
public class SheetDialog extends MessageDialog {
    private final DialogConfig config;
    private MessageDialogListener listener;

    public SheetDialog(Context context, DialogConfig config) {
        super(context);
        this.config = config;
    }

    public interface Action {
    }

    /** Hears the clicked button: 1, 2 or 3, as the DialogConfig numbers them. */
    public interface MessageDialogListener {
        void onButtonClicked(SheetDialog dialog, int buttonClicked);
    }

    public SheetDialog setListener(MessageDialogListener listener) {
        this.listener = listener;
        return this;
    }
}
