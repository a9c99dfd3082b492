package com.daltatec.spoc.payapp.mvvm.ui.payments.dialogs;

public class PrintOrShareBatchesDetailsDialogFragment extends androidx.fragment.app.DialogFragment {
}
