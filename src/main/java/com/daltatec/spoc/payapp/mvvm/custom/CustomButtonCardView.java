package com.daltatec.spoc.payapp.mvvm.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** The card payment option: a button that is checked while the card is the chosen way to pay. */
public class CustomButtonCardView extends AppCompatRadioButton {
    public CustomButtonCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
