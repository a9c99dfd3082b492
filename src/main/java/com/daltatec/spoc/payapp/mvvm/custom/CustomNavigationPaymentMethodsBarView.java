package com.daltatec.spoc.payapp.mvvm.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The navigation bar of payment methods on the payments screen; each entry is a NavigationItem. */
public class CustomNavigationPaymentMethodsBarView extends LinearLayout {
    public CustomNavigationPaymentMethodsBarView(Context context) {
        super(context);
    }

    public CustomNavigationPaymentMethodsBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** An entry of the bar. */
    public static class NavigationItem {
    }
}
