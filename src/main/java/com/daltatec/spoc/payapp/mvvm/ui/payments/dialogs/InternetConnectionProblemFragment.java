/*
 * Shows the connection error layout and takes the user back one screen when they tap try again.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import unnamed.ConnectionErrorBinding;

/** The terminal has no connection for an online payment (ConnectionErrorBinding); try again goes back to the checkout. */
public class InternetConnectionProblemFragment extends androidx.fragment.app.Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, and the binding wraps that
        // root.
        ConnectionErrorBinding binding = new ConnectionErrorBinding(null, inflater.inflate(R.layout.connection_error, container, false));
        // Try again only pops this screen through the activity's navigator and starts no payment
        // itself; the cast needs a PaymentsActivity host.
        binding.buttonTryAgain.setOnClickListener(v -> ((PaymentsActivity) requireActivity()).getFragmentNavigator().navigateUp());
        return binding.getRoot();
    }
}
