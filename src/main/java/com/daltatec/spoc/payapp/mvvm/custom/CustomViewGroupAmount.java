package com.daltatec.spoc.payapp.mvvm.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.CustomViewAmountBinding;

/**
 * The amount of a payment as the screens show it (custom_view_amount): the amount, the amount in
 * the second currency when there is one, and a line that describes it.
 */
public class CustomViewGroupAmount extends FrameLayout {
    private final CustomViewAmountBinding binding;

    public CustomViewGroupAmount(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomViewAmountBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** Shows the amount, the amount in the second currency (hidden when null) and the description. */
    public void setAmount(CharSequence amount, CharSequence secondCurrencyAmount, CharSequence description) {
        binding.amountTextView.setText(amount);
        binding.amountTextViewSecondCurrency.setText(secondCurrencyAmount);
        binding.amountTextViewSecondCurrency.setVisibility(secondCurrencyAmount != null ? View.VISIBLE : View.GONE);
        binding.descriptionTextView.setText(description);
    }
}
