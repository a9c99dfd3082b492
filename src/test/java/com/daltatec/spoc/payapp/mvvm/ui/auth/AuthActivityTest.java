package com.daltatec.spoc.payapp.mvvm.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.daltatec.spoc.payapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    @Test
    public void launcherShowsTheSignInOptionsToAUserNotSignedIn() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();

        assertNotNull(activity.deviceState);
        assertNotNull(activity.transactionBrokerHolder.get());
        assertEquals(R.id.authOptionsFragment, activity.getNavigationController().getCurrentDestination().getId());
    }
}
