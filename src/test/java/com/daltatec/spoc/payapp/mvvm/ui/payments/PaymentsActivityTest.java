package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.daltatec.spoc.payapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AuthToken2;
import unnamed.DeviceStateStore;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class PaymentsActivityTest {

    @Test
    public void aSignedInTerminalStartsOnTheCheckout() {
        DeviceStateStore.getInstance().reset();
        SettingsStore settings = new SettingsStore();
        settings.setToken(new AuthToken2());
        settings.setAccessToken("access-token");

        PaymentsActivity activity = Robolectric.buildActivity(PaymentsActivity.class).setup().get();

        assertFalse(activity.isFinishing());
        assertEquals(R.id.checkoutFragment, activity.getNavigationController().getCurrentDestination().getId());
    }
}
