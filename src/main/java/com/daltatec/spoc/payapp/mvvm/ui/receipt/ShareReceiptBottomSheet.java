package com.daltatec.spoc.payapp.mvvm.ui.receipt;

public class ShareReceiptBottomSheet extends androidx.fragment.app.DialogFragment {
    /** Argument key: true when the sheet opens to share the receipt. */
    public static final String IS_SHARE_ARG = "IS_SHARE_ARG";
}
