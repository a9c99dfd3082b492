package com.daltatec.spoc.payapp.mvvm.ui.payments.dialogs;

import unnamed.cmf;

public class TipOptionsBottomSheet extends androidx.fragment.app.DialogFragment {
    public cmf cmf;
}
