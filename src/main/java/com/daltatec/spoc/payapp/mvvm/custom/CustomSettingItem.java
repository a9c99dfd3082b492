package com.daltatec.spoc.payapp.mvvm.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;

/** A row of the settings screens (title and switch); its listener gets the item and the new state. */
public class CustomSettingItem extends LinearLayout {
    /** The line under the title; shown while it has text. */
    private TextView bottomText;
    /** The switch's state (on or off); shown once the row is a switch. */
    private TextView stateText;
    /** The mark of the chosen row among several. */
    private ImageView rightImage;
    private boolean checked;

    public CustomSettingItem(Context context) {
        super(context);
    }

    public CustomSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the bottom text, state and right image after the title the layout gives as a child. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOrientation(VERTICAL);
        bottomText = new TextView(getContext());
        bottomText.setVisibility(View.GONE);
        addView(bottomText);
        stateText = new TextView(getContext());
        stateText.setVisibility(View.GONE);
        addView(stateText);
        rightImage = new ImageView(getContext());
        rightImage.setImageResource(android.R.drawable.checkbox_on_background);
        rightImage.setVisibility(View.GONE);
        addView(rightImage);
    }

    /** Makes the row a switch in that state. */
    public void setIsChecked(boolean isChecked) {
        checked = isChecked;
        stateText.setText(isChecked ? R.string.setting_item_on : R.string.setting_item_off);
        stateText.setVisibility(View.VISIBLE);
    }

    public boolean isChecked() {
        return checked;
    }

    /** A tap on the row turns its switch over and tells the listener the new state. */
    public void setOnSettingCheckedListener(OnSettingCheckedListener listener) {
        setOnClickListener(v -> {
            setIsChecked(!checked);
            listener.onSettingChecked(this, checked);
        });
    }

    public void setBottomText(String text) {
        bottomText.setText(text);
        bottomText.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Shows the mark of the chosen row, or hides it. */
    public void setHasRightImage(boolean hasRightImage) {
        rightImage.setVisibility(hasRightImage ? View.VISIBLE : View.GONE);
    }
}
