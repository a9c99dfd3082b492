/*
 * Robolectric tests of what the checkout's menu reaches: a receipt setting kept across screens and
 * followed by the next sale, a cashier refused a setting that changes the terminal, and the
 * terminal parameters fetched again, with the back end present, away, or while an offline sale is
 * kept. pick opens the popup menu and calls its listener directly, and openReceiptSettings builds
 * on it to reach the receipt settings. Teardown stops the back end and removes the two stored
 * receipt toggles. Tests read and clear parameters through new SettingsStore instances.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.idle;
import static com.daltatec.spoc.payapp.mvvm.ui.Screens.textsOf;
import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.activatedTerminal;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.click;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.newBackend;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.sell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.custom.CustomSettingItem;

import unnamed.SettingsPreferences;
import unnamed.SettingsStore;
import unnamed.TypedPreference;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The settings from the payments screen's menu: a setting kept and followed, a refused user, the parameters update. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The stub back end; the update test stops it to get the error toast.
     */
    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = newBackend();
    }

    /** The receipt settings go back to none stored, so the receipts follow the back end's settings again. */
    @After
    public void stopBackend() {
        backend.stop();
        // The preferences singleton whose typed entries expose their SharedPreferences and key.
        SettingsPreferences settings = SettingsPreferences.getInstance();
        // The merchant-receipt and auto-print toggles are the stored values the receipt test can
        // change.
        for (TypedPreference<Boolean> stored : List.of(settings.getMerchantReceiptEnabled(), settings.getAutoPrint())) {
            // commit writes synchronously, so the keys are gone before the next test starts.
            stored.preferences.edit().remove(stored.key).commit();
        }
    }

    @Test
    public void askingBeforePrintingIsKeptAndTheNextSaleAsks() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD, 1, "MS-1190-5524");
        openReceiptSettings(activity);
        // Ask-before-printing starts unchecked on this terminal.
        assertFalse(((CustomSettingItem) activity.findViewById(R.id.setupPrinter)).isChecked());
        click(activity, R.id.merchantCopyItem);
        click(activity, R.id.setupPrinter);
        // Back leaves the receipt settings, and idle lets the navigation finish before the next
        // click.
        activity.onBackPressed();
        idle();
        // Reopening the receipt settings builds the screen again. A checked toggle here means the
        // setting was stored, not just held by the old view.
        click(activity, R.id.itemAction29);
        assertTrue(((CustomSettingItem) activity.findViewById(R.id.setupPrinter)).isChecked());
        activity.onBackPressed();
        // Two backs return from the settings to the checkout.
        activity.onBackPressed();
        idle();

        sell(activity, "100", "visa");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Because the stored setting asks before printing, the sale's result shows a dialog with
        // the print confirm button.
        assertNotNull(dialog.findViewById(R.id.printDialogConfirm));
        dialog.findViewById(R.id.printDialogConfirm).performClick();
    }

    @Test
    public void theCashierIsRefusedTheSettingsThatChangeTheTerminal() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.CASHIER_USERNAME, SeedUsers.CASHIER_PASSWORD, "CS-4821-7730");
        pick(activity, R.id.menuSettings);
        click(activity, R.id.itemAction9);
        // The cashier stays on the settings fragment and is not taken to the restricted screen.
        assertEquals(R.id.settingsFragment, activity.getNavigationController().getCurrentDestination().getId());
        // The refusal is shown as the settings_restricted text in the settings message view.
        assertEquals(activity.getString(R.string.settings_restricted),
            ((TextView) activity.findViewById(R.id.settingsMessage)).getText().toString());
    }

    @Test
    public void theMenuFetchesTheParametersAgainAndSaysWhenTheBackEndIsAway() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD, 1, "MS-1190-5524");
        pick(activity, R.id.menuUpdateParameters);
        // With the back end up, the update ends with the success toast.
        waitFor(() -> activity.getString(R.string.update_parameters_success).equals(ShadowToast.getTextOfLatestToast()));
        backend.stop();
        pick(activity, R.id.menuUpdateParameters);
        // The same menu item with the back end stopped ends with the error toast.
        waitFor(() -> activity.getString(R.string.update_parameters_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A terminal that holds no parameters waits for its configuration: the menu's update downloads it again. */
    @Test
    public void aTerminalWithoutParametersGetsThemFromTheMenu() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD, 1, "MS-1190-5524");
        // Clearing the stored parameters leaves the activated terminal with none.
        new SettingsStore().setParams(null);
        pick(activity, R.id.menuUpdateParameters);
        // The condition is met once the update has stored the parameters again.
        waitFor(() -> new SettingsStore().getTerminalParams() != null);
        // The trade name comes from the back end's parameters for this merchant.
        assertEquals("Market Stall", new SettingsStore().getTerminalParams().tradeName);
    }

    @Test
    public void anUpdateWhileAnOfflineSaleIsKeptSaysItFailed() throws Exception {
        PaymentsActivity activity = activatedTerminal(SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD, 1, "MS-1190-5524");
        backend.stop();
        // With the back end away, the 800 sale is kept offline.
        sell(activity, "800", "visa");
        click(activity, R.id.newSaleButton);
        // The back end is started again, so the failure below is caused by the kept sale, not by
        // the network.
        backend.start();

        pick(activity, R.id.menuUpdateParameters);
        // While the offline sale is kept, the update shows a dialog with parameters_failed_msg
        // instead of a toast.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.parameters_failed_msg)));
    }

    private static void openReceiptSettings(PaymentsActivity activity) {
        pick(activity, R.id.menuSettings);
        click(activity, R.id.itemAction29);
        // The receipt settings screen is ready once its printer toggle exists.
        waitFor(() -> activity.findViewById(R.id.setupPrinter) != null);
    }

    /** Opens the checkout's menu and picks the item. */
    private static void pick(PaymentsActivity activity, int item) {
        click(activity, R.id.menuButton);
        // Robolectric keeps the popup menu the button just opened as the latest one.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's listener with the item, as a tap on it would. If the menu lacks the id,
        // findItem gives null to the listener.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        // Lets the work the listener started run before the caller's next step.
        idle();
    }
}
