package com.daltatec.spoc.payapp.mvvm.ui.receipt;

public class ShareReceiptBottomSheet extends androidx.fragment.app.DialogFragment {
}
