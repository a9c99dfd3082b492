package com.daltatec.spoc.payapp.mvvm.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A selectable button; its listener gets the button and whether it is now selected. */
public class CustomButtonSelection extends LinearLayout {
    public CustomButtonSelection(Context context) {
        super(context);
    }

    public CustomButtonSelection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
