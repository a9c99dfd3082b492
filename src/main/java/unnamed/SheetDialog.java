package unnamed;

import android.content.Context;

/**
 * A message shown in a bottom sheet, built from a DialogConfig (title, message, up to three
 * buttons); its listener hears which button was clicked. Action is what one of its buttons runs.
 */
public class SheetDialog extends MessageDialog {
    private final DialogConfig config;
    private MessageDialogListener listener;

    /**
     * Shows the config's texts (a text resource of 0 is none; the neutral button only with three
     * buttons); a button closes the sheet and tells the listener.
     */
    public SheetDialog(Context context, DialogConfig config) {
        super(context);
        this.config = config;
        setTexts(text(context, config.getTitle()),
            config.getMessageText() != null ? config.getMessageText() : text(context, config.getMessage()),
            text(context, config.getPositiveText()), text(context, config.getNegativeText()));
        setNeutralText(config.getButtonCount() == 3 ? text(context, config.getNeutralText()) : null);
        setOnButtonClickListener((dialog, button) -> {
            // A choice closes the sheet.
            dismiss();
            if (listener != null) {
                listener.onButtonClicked(this, button);
            }
        });
    }

    private static CharSequence text(Context context, int resource) {
        return resource == 0 ? null : context.getString(resource);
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
