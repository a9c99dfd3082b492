/*
 * Drives the payments screen under Robolectric to the card reader's firmware row in the settings,
 * and checks the update's result on the screen and on the reader device itself. Each test gets a
 * fresh back end from newBackend in the @Before method, which @After stops. openFirmwareUpdate
 * signs the merchant in, opens the settings through the popup menu's listener and waits until the
 * firmware message shows an offer before the test acts. The text helper returns the empty string
 * for a view not yet in the layout, so the waitFor polls never fail on a missing view.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.idle;
import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.activatedTerminal;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.click;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.newBackend;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupMenu;
import android.widget.TextView;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.devicestub.BluetoothReaderDevice;
import com.daltatec.spoc.payapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** The card reader's firmware update from the settings: the reader gets the newer firmware; a refused download shows why. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {

    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        // Each test gets its own back end, so a refusal set in one test is gone in the next.
        backend = newBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theReaderGetsTheNewerFirmware() {
        PaymentsActivity activity = openFirmwareUpdate();
        // The offer names 1.3.0, and the reader starts at 1.2.0, as the refused test's final check
        // shows.
        assertEquals("Firmware 1.3.0 is available", text(activity, R.id.firmwareMessage));
        click(activity, R.id.firmwareUpdateButton);
        // The update runs asynchronously, so the test waits for the reader row's version and only
        // then checks the message and the progress.
        waitFor(() -> text(activity, R.id.firmwareReader).endsWith("1.3.0"));
        assertEquals("Firmware update finished", text(activity, R.id.firmwareMessage));
        assertEquals("Updating the reader: 100%", text(activity, R.id.firmwareProgress));
        // Checks the device's own version as well as what the screen claims.
        assertEquals("1.3.0", BluetoothReaderDevice.get().getVersion());
    }

    @Test
    public void aRefusedDownloadShowsItsMessageAndLeavesTheReader() {
        PaymentsActivity activity = openFirmwareUpdate();
        // The refusal is set after the offer is already shown, so the button is still offered and
        // only the download started by the click fails.
        backend.refuseFirmware();
        click(activity, R.id.firmwareUpdateButton);
        waitFor(() -> text(activity, R.id.firmwareMessage).equals("Firmware download failed"));
        assertEquals("1.2.0", BluetoothReaderDevice.get().getVersion());
    }

    /** The merchant's terminal, its settings and the reader's firmware row; waits for the back end's offer. */
    private static PaymentsActivity openFirmwareUpdate() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD, 1, "MS-1190-5524");
        click(activity, R.id.menuButton);
        // The popup's item is fired through its shadow's click listener rather than by clicking a
        // view.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menuSettings));
        // Lets the work posted by the menu item run, so the settings row can be found for the
        // click below.
        idle();
        click(activity, R.id.itemAction18);
        // The prefix matches any offer of a 1.x version; the tests then expect it to be 1.3.0.
        waitFor(() -> text(activity, R.id.firmwareMessage).startsWith("Firmware 1."));
        return activity;
    }

    private static String text(PaymentsActivity activity, int id) {
        TextView view = activity.findViewById(id);
        // A view that is not yet in the layout reads as "", so endsWith and equals in the polls
        // stay false instead of throwing.
        return view == null ? "" : view.getText().toString();
    }
}
