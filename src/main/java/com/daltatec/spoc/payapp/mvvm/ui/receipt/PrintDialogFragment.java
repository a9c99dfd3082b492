package com.daltatec.spoc.payapp.mvvm.ui.receipt;

public class PrintDialogFragment extends androidx.fragment.app.DialogFragment {
}
