package com.daltatec.spoc.payapp.mvvm.ui.payments.dialogs;

public class CreateOrEndBatchBottomSheet extends androidx.fragment.app.DialogFragment {
}
