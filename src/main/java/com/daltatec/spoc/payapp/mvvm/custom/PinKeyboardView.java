package com.daltatec.spoc.payapp.mvvm.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;

import unnamed.DebouncedCancelListener;
import unnamed.ValueConsumer;

/**
 * The PIN pad's keyboard: digit keys, a delete key, OK and cancel; it shows the PIN typed so far
 * as dots and tells its listener the PIN after each key. At most MAX_LENGTH digits are taken.
 */
public class PinKeyboardView extends LinearLayout {
    /** The longest PIN (ISO 9564). */
    private static final int MAX_LENGTH = 12;
    private static final int[] DIGIT_KEYS = {R.id.pinKey0, R.id.pinKey1, R.id.pinKey2, R.id.pinKey3, R.id.pinKey4,
        R.id.pinKey5, R.id.pinKey6, R.id.pinKey7, R.id.pinKey8, R.id.pinKey9};

    private final StringBuilder pin = new StringBuilder();
    private final TextView dots;
    private ValueConsumer<String> listener;
    private OnConfirmListener continueListener;
    private DebouncedCancelListener cancelListener;

    public PinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.pin_keyboard, this, true);
        dots = findViewById(R.id.pinDots);
        for (int digit = 0; digit < DIGIT_KEYS.length; digit++) {
            char key = (char) ('0' + digit);
            findViewById(DIGIT_KEYS[digit]).setOnClickListener(v -> {
                if (pin.length() < MAX_LENGTH) {
                    pin.append(key);
                    changed();
                }
            });
        }
        findViewById(R.id.pinKeyDelete).setOnClickListener(v -> {
            if (pin.length() > 0) {
                pin.setLength(pin.length() - 1);
                changed();
            }
        });
        findViewById(R.id.pinKeyOk).setOnClickListener(v -> {
            if (continueListener != null) {
                continueListener.onConfirm();
            }
        });
        findViewById(R.id.pinKeyCancel).setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.cancel();
            }
        });
    }

    /** Gets the PIN typed so far after each key. */
    public void setListener(ValueConsumer<String> listener) {
        this.listener = listener;
    }

    public void setOnContinueListener(OnConfirmListener listener) {
        this.continueListener = listener;
    }

    public void setOnCancelListener(DebouncedCancelListener listener) {
        this.cancelListener = listener;
    }

    /** Forgets the PIN typed. */
    public void clear() {
        pin.setLength(0);
        changed();
    }

    private void changed() {
        dots.setText("\u2022".repeat(pin.length()));
        if (listener != null) {
            listener.accept(pin.toString());
        }
    }
}
