package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A message shown in a bottom sheet; AppNavigator shows it once the screen is resumed. It shows a
 * title, a message and up to two buttons; a click on button 1 (positive) or 2 (negative) goes to
 * the listener with the dialog and the button's number.
 */
public class MessageDialog extends BottomSheetDialog {
    /** The positive button's number. */
    public static final int BUTTON_POSITIVE = 1;
    /** The negative button's number. */
    public static final int BUTTON_NEGATIVE = 2;

    /** Receives the button clicks of a MessageDialog. */
    public interface OnButtonClickListener {
        void onButtonClicked(MessageDialog dialog, int button);
    }

    private final TextView titleView;
    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;
    private OnButtonClickListener listener;

    public MessageDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        messageView = new TextView(context);
        positiveButton = new Button(context);
        negativeButton = new Button(context);
        positiveButton.setOnClickListener(v -> onButton(BUTTON_POSITIVE));
        negativeButton.setOnClickListener(v -> onButton(BUTTON_NEGATIVE));
        layout.addView(titleView);
        layout.addView(messageView);
        layout.addView(positiveButton);
        layout.addView(negativeButton);
        setTexts(null, null, null, null);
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
