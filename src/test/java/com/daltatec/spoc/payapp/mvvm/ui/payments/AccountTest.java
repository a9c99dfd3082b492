/*
 * Walks the account actions from the settings home against a fresh back end per test. The
 * merchant's terminal switches account and then signs out, each step confirmed on the logout
 * sheet. After every screen change the test builds the activity the previous one started, so it
 * follows the app's own intents. The assertions check that the back end, the device state and the
 * settings store agree after each step.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.idle;
import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.activatedTerminal;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.click;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.newBackend;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.sell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.auth.AuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.DeviceStateStore;
import unnamed.SettingsStore;

/** The account from the settings home: the switch of merchant account and the sign-out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = newBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theMerchantSwitchesToTheCornerShopSellsThereAndSignsOut() {
        PaymentsActivity stall = activatedTerminal(SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD, 1, "MS-1190-5524");
        AuthActivity switching = confirmFromSettings(stall, R.id.switchMerchantItem);
        // The list fills in asynchronously, so the test waits for both rows before tapping; the
        // first row is the account the checks below expect under M-10001.
        waitFor(() -> switching.findViewById(R.id.accountsList) != null
            && ((ViewGroup) switching.findViewById(R.id.accountsList)).getChildCount() == 2);
        ((ViewGroup) switching.findViewById(R.id.accountsList)).getChildAt(0).performClick();
        // Choosing an account starts the payments screen, so the started screen is cast to it.
        PaymentsActivity corner = (PaymentsActivity) next(switching);

        // The switch registers a new device, taken as the back end's last one; its terminal id
        // must be the one the device state now keeps.
        BackendStub.Device device = backend.devices().get(backend.devices().size() - 1);
        assertEquals("M-10001", device.merchantId());
        assertEquals(device.terminalId(), DeviceStateStore.getInstance().getTerminalId());
        assertEquals("Corner Shop", new SettingsStore().getTradeName());
        sell(corner, "500", "visa");
        // The newest order is this sale, so it must carry the new terminal and merchant.
        BackendStub.Order order = backend.orders().get(backend.orders().size() - 1);
        assertEquals(device.terminalId(), order.terminalId());
        assertEquals("M-10001", order.merchantId());
        corner.findViewById(R.id.newSaleButton).performClick();
        idle();

        AuthActivity signIn = confirmFromSettings(corner, R.id.accountSignOutItem);
        // Sign-out ends on the sign-in options, with the user token and the terminal id both
        // cleared.
        waitFor(() -> signIn.getNavigationController().getCurrentDestination().getId() == R.id.authOptionsFragment);
        assertNull(new SettingsStore().getUserToken());
        assertNull(DeviceStateStore.getInstance().getTerminalId());
    }

    /** Opens the settings home, taps the row and confirms on the logout sheet: the sign-in screen it starts. */
    private static AuthActivity confirmFromSettings(PaymentsActivity activity, int row) {
        click(activity, R.id.menuButton);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener with the settings item, as a tap on it would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menuSettings));
        click(activity, row);
        // The switch and the sign-out both confirm on this sheet, so waiting for its button serves
        // either row.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.logoutConfirmButton) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.logoutConfirmButton).performClick();
        return (AuthActivity) next(activity);
    }

    /** The screen the activity starts, once it has. */
    private static Activity next(Activity activity) {
        // Peeking leaves the intent queued; the next line takes it off, so a later call sees only
        // screens started after it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        try {
            // Builds the intent's own class with that same intent, so its extras reach the new
            // screen, and runs it up to resumed.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
