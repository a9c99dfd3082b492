package com.daltatec.spoc.payapp.mvvm.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.daltatec.spoc.payapp.R;

/**
 * A row of the settings screens: its title (the layout's android:text, a child view or setTitle),
 * a badge, a right-hand text, a bottom text, the chosen mark and a switch, each made on first use.
 */
public class CustomSettingItem extends LinearLayout {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private TextView title;
    private TextView badge;
    private TextView rightText;
    private TextView bottomText;
    private ImageView rightImage;
    private SwitchCompat switchView;
    private OnSettingCheckedListener checkedListener;
    /** Set while the code, not the user, changes the switch: the listener is not told. */
    private boolean settingState;

    public CustomSettingItem(Context context) {
        super(context);
    }

    public CustomSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        int res = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID, "text", 0);
        String text = res != 0 ? context.getString(res) : attrs == null ? null : attrs.getAttributeValue(ANDROID, "text");
        if (text != null) {
            setTitle(text);
        }
    }

    /** A row whose layout gives its title as a child view stacks its parts under it. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (title == null && getChildCount() > 0) {
            setOrientation(VERTICAL);
        }
    }

    /** The row's title, on its left. */
    public void setTitle(CharSequence text) {
        if (title == null) {
            title = new TextView(getContext());
            addView(title, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        title.setText(text);
    }

    /** The row's switch, added at its end on first use; its text tells its state (On or Off). */
    public SwitchCompat getSwitch() {
        if (switchView == null) {
            switchView = new SwitchCompat(getContext());
            switchView.setText(R.string.setting_item_off);
            switchView.setOnCheckedChangeListener((button, checked) -> {
                button.setText(checked ? R.string.setting_item_on : R.string.setting_item_off);
                if (!settingState && checkedListener != null) {
                    checkedListener.onSettingChecked(this, checked);
                }
            });
            addView(switchView);
        }
        return switchView;
    }

    /** Shows the switch in that state without telling the listener. */
    public void setIsChecked(boolean checked) {
        settingState = true;
        getSwitch().setChecked(checked);
        settingState = false;
    }

    public boolean isChecked() {
        return switchView != null && switchView.isChecked();
    }

    /** Tells the listener each change of the switch the user makes; a tap on the row turns the switch too. */
    public void setOnCheckedChangeListener(OnSettingCheckedListener listener) {
        checkedListener = listener;
        getSwitch();
        setOnClickListener(listener == null ? null : view -> switchView.toggle());
    }

    /** The same as setOnCheckedChangeListener: the name the receipt settings use. */
    public void setOnSettingCheckedListener(OnSettingCheckedListener listener) {
        setOnCheckedChangeListener(listener);
    }

    /** An inactive row is dimmed and takes no taps. */
    public void setIsActive(boolean active) {
        setEnabled(active);
        if (switchView != null) {
            switchView.setEnabled(active);
        }
        setAlpha(active ? 1f : 0.3f);
    }

    /** The row's value, on its right; an empty text hides it. */
    public void setRightText(String text) {
        if (rightText == null) {
            rightText = new TextView(getContext());
            addView(rightText);
        }
        rightText.setText(text);
        rightText.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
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

    /** The line under the title; shown while it has text. */
    public void setBottomText(String text) {
        if (bottomText == null) {
            bottomText = new TextView(getContext());
            addView(bottomText);
        }
        bottomText.setText(text);
        bottomText.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Shows the mark of the chosen row among several, or hides it. */
    public void setHasRightImage(boolean hasRightImage) {
        if (rightImage == null) {
            rightImage = new ImageView(getContext());
            rightImage.setImageResource(android.R.drawable.checkbox_on_background);
            addView(rightImage);
        }
        rightImage.setVisibility(hasRightImage ? View.VISIBLE : View.GONE);
    }
}
