package com.daltatec.spoc.payapp.ui.features.settings.cardpinlayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.daltatec.spoc.payapp.R;

import unnamed.ScreenConfiguration;
import unnamed.SettingsPreferences;

/**
 * The card PIN layout settings: how the PIN pad sits on the screen at the next PIN entry (a
 * ScreenConfiguration, kept as SettingsPreferences' card PIN layout option), chosen here.
 */
public class SettingsCardPinLayoutFragment extends androidx.fragment.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_card_pin_layout, container, false);
        bindOption(view, R.id.pinLayoutFullscreen, ScreenConfiguration.FULLSCREEN);
        bindOption(view, R.id.pinLayoutStaticOverlay, ScreenConfiguration.STATIC_OVERLAY);
        bindOption(view, R.id.pinLayoutFloatingOverlay, ScreenConfiguration.FLOATING_OVERLAY);
        showChosen(view);
        return view;
    }

    /** Choosing the option keeps its layout for the PIN entries that follow. */
    private void bindOption(View view, int optionId, ScreenConfiguration layout) {
        view.findViewById(optionId).setOnClickListener(v -> {
            SettingsPreferences.getInstance().setCardPinLayoutOption(layout.name());
            showChosen(view);
        });
    }

    /** The kept layout, checked and named; none kept leaves the device's own choice. */
    private void showChosen(View view) {
        String option = SettingsPreferences.getInstance().getCardPinLayoutOption();
        check(view, R.id.pinLayoutFullscreen, ScreenConfiguration.FULLSCREEN.name().equals(option));
        check(view, R.id.pinLayoutStaticOverlay, ScreenConfiguration.STATIC_OVERLAY.name().equals(option));
        check(view, R.id.pinLayoutFloatingOverlay, ScreenConfiguration.FLOATING_OVERLAY.name().equals(option));
        ((TextView) view.findViewById(R.id.pinLayoutCurrent)).setText(getString(R.string.pin_layout_current,
            getString(nameOf(option))));
    }

    private static void check(View view, int optionId, boolean checked) {
        ((RadioButton) view.findViewById(optionId)).setChecked(checked);
    }

    private static int nameOf(String option) {
        if (ScreenConfiguration.FULLSCREEN.name().equals(option)) {
            return R.string.pin_layout_fullscreen;
        }
        if (ScreenConfiguration.STATIC_OVERLAY.name().equals(option)) {
            return R.string.pin_layout_static_overlay;
        }
        if (ScreenConfiguration.FLOATING_OVERLAY.name().equals(option)) {
            return R.string.pin_layout_floating_overlay;
        }
        return R.string.pin_layout_default;
    }
}
