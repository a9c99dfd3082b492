package com.daltatec.spoc.payapp.mvvm.ui.settings.dialogs;

public class SettingsLogoutBottomSheet extends androidx.fragment.app.DialogFragment {
}
