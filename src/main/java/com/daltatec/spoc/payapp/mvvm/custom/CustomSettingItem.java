package com.daltatec.spoc.payapp.mvvm.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/** A row of the settings screens (title and switch); its listener gets the item and the new state. */
public class CustomSettingItem extends LinearLayout {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /** The row's title (the layout's android:text), its badge, its right-hand text and its switch, made on first use. */
    private TextView title;
    private TextView badge;
    private TextView rightText;
    private SwitchCompat switchView;

    public CustomSettingItem(Context context) {
        super(context);
    }

    public CustomSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        int res = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID, "text", 0);
        String text = res != 0 ? context.getString(res) : attrs == null ? null : attrs.getAttributeValue(ANDROID, "text");
        if (text != null) {
            title = new TextView(context);
            title.setText(text);
            addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** The listener of the row's switch: the row and its new state. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomSettingItem item, boolean isChecked);
    }

    /** The row's switch, added at its end on first use. */
    public SwitchCompat getSwitch() {
        if (switchView == null) {
            switchView = new SwitchCompat(getContext());
            addView(switchView);
        }
        return switchView;
    }

    public void setIsChecked(boolean checked) {
        getSwitch().setChecked(checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        getSwitch().setOnCheckedChangeListener(listener == null ? null : (button, checked) -> listener.onCheckedChanged(this, checked));
    }

    /** An inactive row is dimmed and takes no taps. */
    public void setIsActive(boolean active) {
        setEnabled(active);
        setAlpha(active ? 1f : 0.3f);
    }

    public void setRightText(String text) {
        if (rightText == null) {
            rightText = new TextView(getContext());
            addView(rightText);
        }
        rightText.setText(text);
    }

    /** The badge beside the title; null hides it. */
    public void setBadgeText(String text) {
        if (badge == null && text == null) {
            return;
        }
        if (badge == null) {
            badge = new TextView(getContext());
            addView(badge, title == null ? 0 : indexOfChild(title) + 1);
        }
        badge.setText(text);
        badge.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
