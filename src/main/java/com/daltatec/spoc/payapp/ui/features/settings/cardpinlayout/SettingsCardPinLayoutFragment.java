package com.daltatec.spoc.payapp.ui.features.settings.cardpinlayout;

public class SettingsCardPinLayoutFragment extends androidx.fragment.app.Fragment {
}
