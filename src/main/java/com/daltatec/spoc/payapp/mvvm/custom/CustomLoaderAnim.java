package com.daltatec.spoc.payapp.mvvm.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/** The overlay's spinning loader: start shows it, stop hides it. */
public class CustomLoaderAnim extends ProgressBar {
    public CustomLoaderAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        setVisibility(View.VISIBLE);
    }

    public void stop() {
        setVisibility(View.GONE);
    }
}
