package com.daltatec.spoc.payapp.mvvm.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The toolbar of the fragments' host layout: a left icon with its click listener. A fragment finds
 * it in the host, calls initialize and then configures it.
 */
public class CustomToolbar extends LinearLayout {
    public ImageView leftIcon;

    public CustomToolbar(Context context) {
        super(context);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Creates the left icon once and puts it first in the bar. */
    public void initialize() {
        if (leftIcon == null) {
            leftIcon = new ImageView(getContext());
            addView(leftIcon, 0);
        }
    }

    public void setLeftIcon(Drawable icon) {
        initialize();
        leftIcon.setImageDrawable(icon);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        initialize();
        leftIcon.setOnClickListener(listener);
    }
}
