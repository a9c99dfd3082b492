package com.daltatec.spoc.payapp.mvvm.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A row of the settings screens (title and switch); its listener gets the item and the new state. */
public class CustomSettingItem extends LinearLayout {
    public CustomSettingItem(Context context) {
        super(context);
    }

    public CustomSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
