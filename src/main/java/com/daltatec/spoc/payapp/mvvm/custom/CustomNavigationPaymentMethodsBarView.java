package com.daltatec.spoc.payapp.mvvm.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.function.Consumer;

import unnamed.PaymentMethod;
import unnamed.PaymentMethodsState;

/** The navigation bar of payment methods on the payments screen; each entry is a NavigationItem. */
public class CustomNavigationPaymentMethodsBarView extends LinearLayout {
    public CustomNavigationPaymentMethodsBarView(Context context) {
        super(context);
    }

    public CustomNavigationPaymentMethodsBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows an entry for each method of the state (its view id and label as the item says); a tap
     * hands the entry to the listener.
     */
    public void setState(PaymentMethodsState state, Consumer<NavigationItem> listener) {
        removeAllViews();
        for (PaymentMethod method : state.getMethods()) {
            NavigationItem item = new NavigationItem(method);
            Button entry = new Button(getContext());
            entry.setId(item.getViewId());
            entry.setText(item.getLabel());
            entry.setOnClickListener(v -> listener.accept(item));
            addView(entry);
        }
    }

    /** An entry of the bar: the payment method it pays by. */
    public static class NavigationItem {
        private final PaymentMethod method;

        public NavigationItem(PaymentMethod method) {
            this.method = method;
        }

        public PaymentMethod getMethod() {
            return method;
        }

        /** The entry's view id: the method's option id (irisOption, satispayOption, blikOption). */
        int getViewId() {
            return switch (method) {
                case IRIS -> com.daltatec.spoc.payapp.R.id.irisOption;
                case SATISPAY -> com.daltatec.spoc.payapp.R.id.satispayOption;
                case BLIK -> com.daltatec.spoc.payapp.R.id.blikOption;
                default -> NO_ID;
            };
        }

        /** The entry's label: the method's name. */
        int getLabel() {
            return switch (method) {
                case IRIS -> com.daltatec.spoc.payapp.R.string.qr_apm_iris;
                case SATISPAY -> com.daltatec.spoc.payapp.R.string.qr_apm_satispay;
                default -> com.daltatec.spoc.payapp.R.string.blik;
            };
        }
    }
}
