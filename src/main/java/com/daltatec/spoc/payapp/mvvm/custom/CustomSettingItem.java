package com.daltatec.spoc.payapp.mvvm.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/** A row of the settings screens (title and switch); its listener gets the item and the new state. */
public class CustomSettingItem extends LinearLayout {
    private final TextView titleView;
    private final TextView rightTextView;
    private final SwitchCompat settingSwitch;

    public CustomSettingItem(Context context) {
        this(context, null);
    }

    public CustomSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rightTextView = new TextView(context);
        rightTextView.setVisibility(View.GONE);
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The switch shows once the row is given a checked state or a checked listener.
        settingSwitch = new SwitchCompat(context);
        settingSwitch.setVisibility(View.GONE);
        addView(settingSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The row's title, on its left. */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** The row's value, on its right; an empty text hides it. */
    public void setRightText(String text) {
        rightTextView.setText(text);
        rightTextView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public SwitchCompat getSwitch() {
        return settingSwitch;
    }

    /** Shows the switch in that state without telling the listener. */
    public void setIsChecked(boolean checked) {
        settingSwitch.setVisibility(View.VISIBLE);
        settingSwitch.setTag(Boolean.TRUE);
        settingSwitch.setChecked(checked);
        settingSwitch.setTag(null);
    }

    /**
     * Tells the listener each change of the switch the user makes; a tap on the row turns the
     * switch too.
     */
    public void setOnCheckedChangeListener(OnSettingCheckedListener listener) {
        settingSwitch.setVisibility(View.VISIBLE);
        settingSwitch.setOnCheckedChangeListener(listener == null ? null : (button, isChecked) -> {
            // A change set through setIsChecked carries the tag and is not the user's.
            if (button.getTag() == null) {
                listener.onSettingChecked(this, isChecked);
            }
        });
        setOnClickListener(listener == null ? null : view -> settingSwitch.toggle());
    }
}
