package com.daltatec.spoc.payapp.mvvm.ui.receipt;

public class PrintDialogFragment extends androidx.fragment.app.DialogFragment {
    /** Argument key: true when the dialog is opened to print the receipt. */
    public static final String IS_PRINT_ARG = "isPrint";
}
