/*
 * Inflates the tip layout and hands it to TipOptionsFragment.bind together with the payments
 * activity, so the sheet and the fragment share one setup.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;
import com.daltatec.spoc.payapp.mvvm.ui.payments.fragments.TipOptionsFragment;

import unnamed.cmf;

/** The tip step as a sheet over the checkout, as TipOptionsFragment shows it. */
public class TipOptionsBottomSheet extends androidx.fragment.app.DialogFragment {
    public cmf cmf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tip_options, container, false);
        // Passing the view's lifecycle owner rather than the sheet ties whatever bind registers to
        // this view's life.
        TipOptionsFragment.bind(view, (PaymentsActivity) requireActivity(), getViewLifecycleOwner());
        return view;
    }
}
