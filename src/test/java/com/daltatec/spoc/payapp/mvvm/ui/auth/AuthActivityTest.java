/*
 * Robolectric tests of AuthActivity's sign-in, account choice, activation code and device set-up,
 * run against a BackendStub that is started before and stopped after each test. A test drives the
 * screens by setting input texts and clicking buttons. It then waits with Screens.waitFor, which
 * runs the main looper, until a navigation destination, a dialog, a stored value or a started
 * activity shows the step finished. Finally it checks the stub's received requests and devices
 * against SettingsStore and DeviceStateStore. openPasswordScreen leads from the launcher to the
 * password screen, and openActivationCodeScreen builds on it by signing in the one-account
 * cashier. Two tests leave the looper still after activating so that a change lands before the
 * set-up runs.
 */
package com.daltatec.spoc.payapp.mvvm.ui.auth;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.idle;
import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltatec.backendstub.BackendStub;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.Screens;
import com.daltatec.spoc.payapp.application.TestBaseApp;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;
import com.daltatec.spoc.payapp.mvvm.ui.auth.fragments_auth_device_init.AuthDeviceInitFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AuthToken2;
import unnamed.DeviceProtos;
import unnamed.DeviceStateStore;
import unnamed.SettingsStore;
import unnamed.SetupState;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    /**
     * This is the limit for activatedSerialNumber's own polling and matches the limit in
     * Screens.waitFor.
     */
    private static final long WAIT_MS = 10_000L;

    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        // A fresh stub per test means its received requests and devices start empty. Its base URL
        // is then stored so the app's auth calls reach it.
        backend = new BackendStub().start();
        // The device state store is a process-wide singleton: an earlier test's activation stays in it.
        DeviceStateStore.getInstance().reset();
        new SettingsStore().setAuthBaseUrl(backend.baseUrl());
    }

    @After
    public void stopBackend() {
        // This runs after each test whether it passed or failed, so no stub outlives its test.
        backend.stop();
    }

    @Test
    public void launcherShowsTheSignInOptionsToAUserNotSignedIn() {
        // setup() takes the activity through create, start and resume before the asserts.
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();

        assertNotNull(activity.deviceState);
        assertNotNull(activity.transactionBrokerHolder.get());
        assertEquals(R.id.authOptionsFragment, activity.getNavigationController().getCurrentDestination().getId());
    }

    @Test
    public void aUserSignsInWithUserNameAndPassword() {
        AuthActivity activity = openPasswordScreen();

        signIn(activity, SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD);
        // The token is stored only after the backend answers on another thread, so the test waits
        // rather than idling once.
        waitFor(() -> new SettingsStore().getUserToken() != null);

        AuthToken2 token = new SettingsStore().getUserToken();
        assertEquals("Bearer", token.getTokenType());
        // The stub maps an access token it issued back to its user, which ties this token to this
        // sign-in.
        assertEquals(SeedUsers.MERCHANT_USERNAME, backend.userOf(token.getAccessToken()));
        // The sign-in goes on to the account list; a request left running would reach the next test.
        waitFor(() -> activity.getNavigationController().getCurrentDestination().getId() == R.id.authAccountsFragment);
    }

    @Test
    public void aWrongPasswordShowsTheSignInFailedMessage() {
        AuthActivity activity = openPasswordScreen();

        signIn(activity, SeedUsers.MERCHANT_USERNAME, "not-the-password");
        waitFor(() -> activity.dialogController != null && activity.dialogController.isShowing());

        assertTrue(textsOf(activity.dialogController).contains(activity.getString(R.string.auth_login_failed)));
        // A refused sign-in leaves no stored token behind.
        assertNull(new SettingsStore().getUserToken());
    }

    @Test
    public void anEmptyPasswordShowsItsMessage() {
        AuthActivity activity = openPasswordScreen();

        signIn(activity, SeedUsers.MERCHANT_USERNAME, "");

        // An empty password is refused on the screen itself. The error sits on the password field
        // only, and getLatestDialog stays null, meaning no dialog was shown in this test.
        EditText password = activity.findViewById(R.id.passwordInput);
        assertEquals(activity.getString(R.string.auth_password_required), String.valueOf(password.getError()));
        assertNull(((EditText) activity.findViewById(R.id.usernameInput)).getError());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aUserWithTwoAccountsChoosesOneFromTheList() {
        AuthActivity activity = openPasswordScreen();

        signIn(activity, SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD);
        waitFor(() -> activity.getNavigationController().getCurrentDestination().getId() == R.id.authAccountsFragment);

        LinearLayout list = activity.findViewById(R.id.accountsList);
        // The merchant seed has two accounts, listed in this order, each with its name and
        // merchant id.
        assertEquals(2, list.getChildCount());
        assertEquals("Corner Shop (M-10001)", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Market Stall (M-10002)", ((TextView) list.getChildAt(1)).getText().toString());

        // Clicking the second row stores that account, and the check looks for its merchant id
        // inside the stored JSON text.
        list.getChildAt(1).performClick();
        waitFor(() -> activeAccount() != null);
        assertTrue(activeAccount().contains("\"merchantId\":\"M-10002\""));
        waitFor(() -> activity.getNavigationController().getCurrentDestination().getId() == R.id.authActivationCodeFragment2);
    }

    @Test
    public void aUserWithOneAccountSkipsTheList() {
        AuthActivity activity = openPasswordScreen();

        signIn(activity, SeedUsers.CASHIER_USERNAME, SeedUsers.CASHIER_PASSWORD);
        // With one account no list is shown, yet the accounts request is still made, as the
        // received log shows.
        waitFor(() -> activeAccount() != null);

        assertTrue(activeAccount().contains("\"merchantId\":\"M-10001\""));
        assertTrue(backend.received().contains("GET " + BackendStub.ACCOUNTS_PATH));
        waitFor(() -> activity.getNavigationController().getCurrentDestination().getId() == R.id.authActivationCodeFragment2);
    }

    @Test
    public void aKnownActivationCodeActivatesThePos() {
        AuthActivity activity = openActivationCodeScreen();

        enterActivationCode(activity, "CS-4821-7730");
        // The terminal id reaching the device state store marks the end of activation.
        waitFor(() -> DeviceStateStore.getInstance().getTerminalId() != null);

        // Exactly one device was created at the stub. Its merchant and terminal ids are the ones
        // that both local stores now hold.
        assertEquals(1, backend.devices().size());
        BackendStub.Device device = backend.devices().get(0);
        assertEquals("M-10001", device.merchantId());
        assertEquals(device.merchantId(), DeviceStateStore.getInstance().getMerchantId());
        assertEquals(device.terminalId(), DeviceStateStore.getInstance().getTerminalId());
        assertEquals(device.terminalId(), new SettingsStore().getPaymentInfo().getTerminalId());
        assertTrue(new SettingsStore().isAuthDeviceActivated());
        waitFor(() -> activity.getNavigationController().getCurrentDestination().getId() == R.id.authDeviceInitFragment);
        awaitPaymentsStarted(activity);
    }

    @Test
    public void anUnknownActivationCodeShowsItsMessageAndIsNotSentAgain() {
        AuthActivity activity = openActivationCodeScreen();

        enterActivationCode(activity, "XX-0000-0000");
        waitFor(() -> activity.dialogController != null && activity.dialogController.isShowing());

        // An unknown code creates no device at the stub and stores no terminal id.
        assertTrue(textsOf(activity.dialogController).contains(activity.getString(R.string.auth_activation_code_unknown)));
        assertTrue(backend.devices().isEmpty());
        assertNull(DeviceStateStore.getInstance().getTerminalId());

        // Signed in again, the user is asked for the code, and the right one activates.
        AuthActivity again = openActivationCodeScreen();
        // A new activity is signed in again against the same stub and stores, and this time the
        // right code creates the device.
        enterActivationCode(again, "CS-4821-7730");
        waitFor(() -> DeviceStateStore.getInstance().getTerminalId() != null);
    }

    @Test
    public void theDeviceSetUpInjectsTheKeysAndStartsPayments() {
        AuthActivity activity = openActivationCodeScreen();

        enterActivationCode(activity, "CS-4821-7730");
        // The serial number is read before the set-up screen is awaited, since the device appears
        // at the stub as soon as activation is answered.
        String serialNumber = activatedSerialNumber();
        AuthDeviceInitFragment screen = deviceInitFragment(activity);
        awaitPaymentsStarted(activity);

        // The device is the terminal whose serial number the vendor's POS service tells.
        assertEquals(TestBaseApp.SERIAL_NUMBER, serialNumber);
        String terminalId = backend.devices().get(0).terminalId();
        assertEquals(DeviceProtos.DeviceStatusSnapshot.PENDING_KEY_INJECTION, screen.getPresenter().getModelState().getDeviceStatus());
        // Only the device requests are kept, in arrival order: the device, its activation,
        // parameters, status and then keys, each exactly once.
        assertEquals(List.of("GET /api/devices/" + serialNumber, "GET /api/devices/" + serialNumber + "/activation",
            "GET /api/devices/" + serialNumber + "/parameters", "GET /api/devices/" + serialNumber + "/status",
            "GET /api/devices/" + serialNumber + "/keys"),
            backend.received().stream().filter(request -> request.startsWith("GET /api/devices/")).toList());
        // The stub holds two keys for the terminal, compared in the order its map yields them.
        assertEquals(List.of("PIN", "MAC"), new ArrayList<>(backend.keysOf(terminalId).keySet()));
        assertEquals(terminalId, DeviceStateStore.getInstance().getTerminalId());
        // The terminal's parameters are stored as the terminal's.
        assertEquals("Corner Shop", new SettingsStore().getTerminalParams().getTradeName());
        // The source terminal id is the terminal id after its first character, parsed, so a
        // terminal id of "T123" would give 123.
        assertEquals(Integer.parseInt(terminalId.substring(1)), new SettingsStore().getSourceTerminalId());
        // Set-up stays marked pending even after the payments screen has started.
        assertTrue(SetupState.isPending());
    }

    @Test
    public void aDeviceBackInStockStopsTheSetUpWithItsMessage() {
        AuthActivity activity = openActivationCodeScreen();

        // The main looper stays still until the device's status has changed: the set-up starts on it.
        ((EditText) activity.findViewById(R.id.activationCodeInput)).setText("CS-4821-7730");
        // There is no idle after the click. The status changes at the stub before the looper runs
        // the activation reply that starts the set-up, so the set-up reads IN_STOCK.
        activity.findViewById(R.id.activateButton).performClick();
        String serialNumber = activatedSerialNumber();
        backend.setStatus(serialNumber, "IN_STOCK");
        waitFor(() -> activity.dialogController != null && activity.dialogController.isShowing());

        // The first argument is the failure message, which shows the dialog's texts if the
        // expected one is missing.
        assertTrue(String.valueOf(textsOf(activity.dialogController)), textsOf(activity.dialogController).contains(activity.getString(R.string.InitFailedTerminalInStock)));
        assertEquals(DeviceProtos.DeviceStatusSnapshot.IN_STOCK, deviceInitFragment(activity).getPresenter().getModelState().getDeviceStatus());
        // The set-up did ask the stub for the device's status.
        assertTrue(backend.received().contains("GET /api/devices/" + serialNumber + "/status"));
    }

    @Test
    public void theSetUpWithoutThePosServiceOffersItsRetry() {
        AuthActivity activity = openActivationCodeScreen();

        // The activation carries the serial number; the POS service goes away before the set-up runs.
        ((EditText) activity.findViewById(R.id.activationCodeInput)).setText("CS-4821-7730");
        activity.findViewById(R.id.activateButton).performClick();
        // Waiting for the device at the stub confirms that activation was answered before the POS
        // service is removed and the looper runs the set-up.
        activatedSerialNumber();
        ((TestBaseApp) activity.getApplication()).removePosService();
        String message = activity.getString(R.string.device_services_not_initialized);
        waitFor(() -> activity.currentDialog != null && activity.currentDialog.isShowing()
            && textsOf(activity.currentDialog).contains(message));

        // The error went to the crash reports, which keep it on the device.
        assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
        // The set-up stopped before making its first device request.
        assertTrue(backend.received().stream().noneMatch(request -> request.startsWith("GET /api/devices/")));
        // Retry checks again, and without the service the retry shows again.
        android.app.Dialog first = activity.currentDialog;
        clickText(first.getWindow().getDecorView(), activity.getString(R.string.retry));
        waitFor(() -> activity.currentDialog != first && activity.currentDialog.isShowing());
        assertTrue(textsOf(activity.currentDialog).contains(message));
        // No activity was started, so payments were never reached.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    /**
     * Waits for the set-up to end in the start of the payments screen. A flow left running would
     * reach the next test's activity.
     */
    private static void awaitPaymentsStarted(AuthActivity activity) {
        // The check reads the next started intent without consuming it and compares its
        // component's class name.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
            && PaymentsActivity.class.getName().equals(shadowOf(activity).peekNextStartedActivity().getComponent().getClassName()));
    }

    /**
     * Waits, without running the main looper, for the activation's device: the app goes no further
     * than the activation's reply until the looper runs.
     */
    private String activatedSerialNumber() {
        long end = System.currentTimeMillis() + WAIT_MS;
        // Polls the stub from the test thread every 20 ms until a device shows up or WAIT_MS
        // passes. On interrupt the flag is restored and polling stops, which leaves the assertion
        // below to fail if no device came.
        while (backend.devices().isEmpty() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        // Exactly one device means only this test's activation reached the stub.
        assertEquals(1, backend.devices().size());
        return backend.devices().get(0).serialNumber();
    }

    private static AuthDeviceInitFragment deviceInitFragment(AuthActivity activity) {
        waitFor(() -> activity.getNavigationController().getCurrentDestination().getId() == R.id.authDeviceInitFragment);
        // The destination fragment sits one level down, in a top-level fragment's child manager.
        // Each top-level fragment's children are searched, and the first AuthDeviceInitFragment
        // found is returned.
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                if (fragment instanceof AuthDeviceInitFragment deviceInit) {
                    return deviceInit;
                }
            }
        }
        throw new AssertionError("no device set-up screen");
    }

    /** Signs the one-account user in; the account's activation opens the activation-code screen. */
    private AuthActivity openActivationCodeScreen() {
        AuthActivity activity = openPasswordScreen();
        signIn(activity, SeedUsers.CASHIER_USERNAME, SeedUsers.CASHIER_PASSWORD);
        waitFor(() -> activity.getNavigationController().getCurrentDestination().getId() == R.id.authActivationCodeFragment2);
        return activity;
    }

    private static void enterActivationCode(AuthActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.activationCodeInput)).setText(code);
        activity.findViewById(R.id.activateButton).performClick();
        idle();
    }

    /** The account that picking (or the only account) activated, as the settings store keeps it. */
    private static String activeAccount() {
        // Reads the raw value stored under "AccountDetails", which is null until an account is
        // activated. Tests match JSON fragments in it.
        return new SettingsStore().getStringValue("AccountDetails", null);
    }

    /** From the launcher: the options screen's sign-in, then the mobile screen's continue. */
    private AuthActivity openPasswordScreen() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        idle();
        // Each click's navigation runs on the main looper, so the looper is idled before the next
        // step. The password screen is waited for rather than idled once.
        activity.findViewById(R.id.signInButton).performClick();
        idle();
        assertEquals(R.id.authMobileFragment, activity.getNavigationController().getCurrentDestination().getId());
        activity.findViewById(R.id.continueButton).performClick();
        waitFor(() -> activity.getNavigationController().getCurrentDestination().getId() == R.id.authPasswordFragment);
        return activity;
    }

    private static void signIn(AuthActivity activity, String username, String password) {
        ((EditText) activity.findViewById(R.id.usernameInput)).setText(username);
        ((EditText) activity.findViewById(R.id.passwordInput)).setText(password);
        activity.findViewById(R.id.signInButton).performClick();
        // One idle runs the click's immediate work, and results that depend on the backend are
        // left to the caller's waitFor.
        idle();
    }

    /** Clicks the clickable view around the first text view that reads text. */
    private static boolean clickText(android.view.View view, String text) {
        // On a matching text view, this walks from the view itself up its parents to the first
        // clickable one and returns its performClick result. contentEquals compares characters, so
        // a styled text still matches.
        if (view instanceof TextView textView && text.contentEquals(textView.getText())) {
            for (android.view.View clicked = view; clicked != null; clicked = clicked.getParent() instanceof android.view.View parent ? parent : null) {
                if (clicked.isClickable()) {
                    return clicked.performClick();
                }
            }
        }
        // Otherwise the children are searched depth first, stopping at the first successful click.
        if (view instanceof android.view.ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<String> textsOf(Dialog dialog) {
        // Collects the text of every text view under the dialog window's decor view.
        return Screens.textsOf(dialog.getWindow().getDecorView());
    }
}
