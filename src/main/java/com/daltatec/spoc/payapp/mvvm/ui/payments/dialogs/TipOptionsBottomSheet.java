package com.daltatec.spoc.payapp.mvvm.ui.payments.dialogs;

public class TipOptionsBottomSheet extends androidx.fragment.app.DialogFragment {
}
