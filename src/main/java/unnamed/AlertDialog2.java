package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The screens' message dialog: an icon, a title, a message and up to three buttons. A press
 * reports its button to the listener: 1 the close button, 2 the positive button, 3 the negative
 * button. The dialog does not dismiss itself; the listener decides.
 */
public class AlertDialog2 extends AppDialog {

    public static final int BUTTON_CLOSE = 1;
    public static final int BUTTON_POSITIVE = 2;
    public static final int BUTTON_NEGATIVE = 3;

    /** Receives the pressed button id and the dialog index (0: this dialog has only one). */
    @FunctionalInterface
    public interface OnResultListener {
        void onResult(int dialogId, int dialogIndex);
    }

    public final String title;
    public final String message;
    /** Drawable resource of the icon; 0 shows none. */
    public final int iconRes;
    /** Label of the positive button; null leaves the button out. */
    public final String positiveText;
    /** Label of the negative button; null leaves the button out. */
    public final String negativeText;
    public final boolean showClose;
    public final OnResultListener listener;
    /** The callers' last argument; kept here, no part of the dialog reads it. */
    public final boolean optionFlag;
    /** How the icon is drawn; the callers use only 0, the icon as given. */
    public int iconMode;

    public AlertDialog2(Context context, String title, String message, int iconRes, String positiveText,
            String negativeText, boolean showClose, OnResultListener listener, boolean optionFlag) {
        super(context);
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.showClose = showClose;
        this.listener = listener;
        this.optionFlag = optionFlag;
    }

    public void setIconMode(int iconMode) {
        this.iconMode = iconMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconRes);
            content.addView(icon);
        }
        TextView titleView = new TextView(context);
        titleView.setText(title);
        content.addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        content.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        addButton(buttons, negativeText, BUTTON_NEGATIVE);
        addButton(buttons, positiveText, BUTTON_POSITIVE);
        if (showClose) {
            // The close button is a plain cross.
            addButton(buttons, "\u00D7", BUTTON_CLOSE);
        }
        content.addView(buttons);
        setContentView(content);
    }

    private void addButton(LinearLayout buttons, String text, int buttonId) {
        if (text == null) {
            return;
        }
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener((View v) -> {
            if (listener != null) {
                listener.onResult(buttonId, 0);
            }
        });
        buttons.addView(button);
    }
}
