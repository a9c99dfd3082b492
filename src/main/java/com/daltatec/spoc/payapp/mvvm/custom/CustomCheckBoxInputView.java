package com.daltatec.spoc.payapp.mvvm.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A check box input of the settings and sign-in forms; its listener gets the view and the new state. */
public class CustomCheckBoxInputView extends LinearLayout {
    public CustomCheckBoxInputView(Context context) {
        super(context);
    }

    public CustomCheckBoxInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
