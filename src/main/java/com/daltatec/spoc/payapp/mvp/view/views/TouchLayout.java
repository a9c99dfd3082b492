package com.daltatec.spoc.payapp.mvp.view.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The activities' root layout, whose host hears of touches through OnTouchCallback. */
public class TouchLayout extends FrameLayout {
    public TouchLayout(Context context) {
        super(context);
    }

    public TouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The package's OnTouchCallback, under the name the host activities implement it by. */
    public interface OnTouchCallback extends com.daltatec.spoc.payapp.mvp.view.views.OnTouchCallback {
    }
}
