package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.textsOf;
import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.activatedTerminal;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.newBackend;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.application.TestBaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import unnamed.CurrencyConversion;
import unnamed.PaymentSdk;
import unnamed.SettingsStore;

/** Branches the jobs reach only for some input: a terminal's second currency, a request's code the user does not match, a kiosk. */
@RunWith(RobolectricTestRunner.class)
public class GuardedBranchesTest {

    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = newBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
        PaymentSdk.getInstance().reset();
    }

    @Test
    public void aBulgarianTerminalShowsAndPrintsTheAmountInLevaToo() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.BISTRO_USERNAME, SeedUsers.BISTRO_PASSWORD, 3, "BS-3590-0004");

        type(activity, "key", "1250");
        assertTrue(textsOf(activity.getWindow().getDecorView()).toString(),
            textsOf(activity.getWindow().getDecorView()).contains("BGN24.45"));
        PaymentsActivityTest.click(activity, R.id.chargeButton);
        waitFor(() -> com.daltatec.devicestub.CardReaderDevice.get().isWaiting());
        PaymentsActivityTest.hold("visa");
        PaymentsActivityTest.awaitResult(activity);

        // The customer's copy prints with the amount converted at the lev's fixed rate; another pair has no rate.
        waitFor(() -> ((TestBaseApp) RuntimeEnvironment.getApplication()).posService.printouts().size() == 1);
        assertEquals("975", new SettingsStore().getSecondaryCode());
        assertEquals(24.447875, CurrencyConversion.convertAmount(12.50, "978", "975"), 1e-9);
        assertEquals(12.50, CurrencyConversion.convertAmount(24.447875, "BGN", "EUR"), 1e-9);
        assertEquals(12.50, CurrencyConversion.convertAmount(12.50, "978", null), 0.0);
        try {
            CurrencyConversion.convertAmount(12.50, "978", "840");
            throw new AssertionError("No rate between the euro and the dollar");
        } catch (IllegalArgumentException expected) {
            // The terminal keeps no such rate.
        }
    }

    @Test
    public void anActivationRequestWhoseCodeTheUserDoesNotMatchAssignsTheDeviceToIt() {
        // The request carries no activation code, and a custom value (the last name before its '#'):
        // the code the device is assigned to once the merchant signs in and activates the terminal.
        activatedTerminal(new Intent(Intent.ACTION_VIEW, Uri.parse("payapp://activate?appId=com.example.register"
            + "&callback=register://result&action=activatePos&M-10002=#")), SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD,
            1, "MS-1190-5524");

        assertEquals("M-10002", backend.assignmentOf(TestBaseApp.SERIAL_NUMBER));
        assertEquals("M-10002", new SettingsStore().getUserProfile().c().b());
    }

    @Test
    public void aKatemediaKioskOfVersion03AsksForTheCardItsOwnWay() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.CASHIER_USERNAME, SeedUsers.CASHIER_PASSWORD, "CS-4821-7730");

        // A kiosk's reader has no chip slot.
        unnamed.AppState.get().getDevice().setChipSupported(false);
        ShadowBuild.setManufacturer("Katemedia");
        ShadowBuild.setModel("K2 V02");
        assertEquals(R.string.tap_and_hold_in_the_area_below, activity.viewModel.getCardPromptText(false, false));
        ShadowBuild.setModel("K2 V03");
        assertEquals(R.string.tap_message_for_katemedia_v03, activity.viewModel.getCardPromptText(false, false));
    }
}
