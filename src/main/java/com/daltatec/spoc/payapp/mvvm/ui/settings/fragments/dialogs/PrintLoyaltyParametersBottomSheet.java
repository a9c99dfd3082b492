package com.daltatec.spoc.payapp.mvvm.ui.settings.fragments.dialogs;

public class PrintLoyaltyParametersBottomSheet extends androidx.fragment.app.DialogFragment {
}
