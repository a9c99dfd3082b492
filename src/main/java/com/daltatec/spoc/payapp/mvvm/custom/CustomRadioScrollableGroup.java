package com.daltatec.spoc.payapp.mvvm.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/** A row of options of which one is chosen, such as the ways a payment can be taken. */
public class CustomRadioScrollableGroup extends RadioGroup {
    public CustomRadioScrollableGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
