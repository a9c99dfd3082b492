package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A message shown in a bottom sheet; AppNavigator shows it once the screen is resumed. It shows a
 * title, a message and up to three buttons; a click on button 1 (positive), 2 (negative) or 3
 * (neutral) goes to the listener with the dialog and the button's number.
 */
public class MessageDialog extends BottomSheetDialog {
    /** The positive button's number. */
    public static final int BUTTON_POSITIVE = 1;
    /** The negative button's number. */
    public static final int BUTTON_NEGATIVE = 2;
    /** The neutral button's number. */
    public static final int BUTTON_NEUTRAL = 3;

    /** Receives the button clicks of a MessageDialog. */
    public interface OnButtonClickListener {
        void onButtonClicked(MessageDialog dialog, int button);
    }

    private final TextView titleView;
    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;
    private final Button neutralButton;
    private OnButtonClickListener listener;

    public MessageDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        messageView = new TextView(context);
        positiveButton = new Button(context);
        negativeButton = new Button(context);
        neutralButton = new Button(context);
        positiveButton.setOnClickListener(v -> onButton(BUTTON_POSITIVE));
        negativeButton.setOnClickListener(v -> onButton(BUTTON_NEGATIVE));
        neutralButton.setOnClickListener(v -> onButton(BUTTON_NEUTRAL));
        layout.addView(titleView);
        layout.addView(messageView);
        layout.addView(positiveButton);
        layout.addView(negativeButton);
        layout.addView(neutralButton);
        setTexts(null, null, null, null);
        setNeutralText(null);
        setContentView(layout);
    }

    /** Sets the texts; a null text hides its view (a null button text hides the button). */
    public MessageDialog setTexts(CharSequence title, CharSequence message, CharSequence positive, CharSequence negative) {
        show(titleView, title);
        show(messageView, message);
        show(positiveButton, positive);
        show(negativeButton, negative);
        return this;
    }

    /** Sets the neutral button's text; null hides it. */
    public MessageDialog setNeutralText(CharSequence neutral) {
        show(neutralButton, neutral);
        return this;
    }

    public MessageDialog setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    private void onButton(int button) {
        if (listener != null) {
            listener.onButtonClicked(this, button);
        }
    }

    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null ? android.view.View.GONE : android.view.View.VISIBLE);
    }
}
