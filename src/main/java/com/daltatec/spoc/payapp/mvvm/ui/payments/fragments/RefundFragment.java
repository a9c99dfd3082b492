package com.daltatec.spoc.payapp.mvvm.ui.payments.fragments;

/** The refund screen; opened with IS_CAPTURE_ARG set, it captures a pre-authorised payment. */
public class RefundFragment extends androidx.fragment.app.Fragment {
    /** Argument key: true opens the screen as a capture. */
    public static final String IS_CAPTURE_ARG = "isCapture";
}
