package com.daltatec.spoc.payapp.mvvm.ui.receipt;

public class PrintReceiptBottomSheet extends androidx.fragment.app.DialogFragment {
}
