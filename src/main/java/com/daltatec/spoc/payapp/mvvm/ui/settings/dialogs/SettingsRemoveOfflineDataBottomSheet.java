package com.daltatec.spoc.payapp.mvvm.ui.settings.dialogs;

public class SettingsRemoveOfflineDataBottomSheet extends androidx.fragment.app.DialogFragment {
}
