package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.idle;
import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.Screens.textsOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.backendstub.SeedCards;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.devicestub.CardReaderDevice;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.application.TestBaseApp;
import com.daltatec.spoc.payapp.mvvm.ui.auth.AuthActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.AppContainer;
import unnamed.DeviceStateStore;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class PaymentsActivityTest {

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
    public void anActivatedTerminalStartsAgainOnTheCheckout() {
        activatedTerminal();

        // The launcher again: the terminal is activated, so it goes on to payments after a first sync.
        AuthActivity launcher = Robolectric.buildActivity(AuthActivity.class).setup().get();
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        PaymentsActivity activity = Robolectric.buildActivity(PaymentsActivity.class,
            shadowOf(launcher).getNextStartedActivity()).setup().get();

        assertTrue(DeviceStateStore.getInstance().getLastSyncValue() > 0L);
        assertEquals(R.id.checkoutFragment, activity.getNavigationController().getCurrentDestination().getId());
        assertTrue(backend.received().contains("GET /api/devices/" + TestBaseApp.SERIAL_NUMBER + "/parameters"));
    }

    @Test
    public void anActivatedTerminalInAadeModeStartsAgainOnTheAadeHome() {
        activatedTerminal();
        AppContainer.getInstance().getSettings().setAadeEcrId("ECR00012345");

        // The sync's account event opens the AADE mode's home; the payments screen starts on it.
        AuthActivity launcher = Robolectric.buildActivity(AuthActivity.class).setup().get();
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        PaymentsActivity activity = Robolectric.buildActivity(PaymentsActivity.class,
            shadowOf(launcher).getNextStartedActivity()).setup().get();

        assertTrue(DeviceStateStore.getInstance().getLastSyncValue() > 0L);
        assertEquals(R.id.deepLinkFragment, activity.getNavigationController().getCurrentDestination().getId());
    }

    @Test
    public void aCardSaleIsApprovedAndTakenFromTheCardsBalance() {
        PaymentsActivity activity = activatedTerminal();

        sell(activity, "1250", "visa");

        List<String> texts = textsOf(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.payment_completed)));
        BackendStub.Order order = backend.orders().get(0);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.receipt_auth_code, order.authorizationId())));
        assertEquals(1250L, order.amount());
        assertEquals(100000L - 1250L, backend.balanceOf(SeedCards.CARDS.get("visa").pan()));
    }

    @Test
    public void aSaleOverTheCardsBalanceIsDeclinedWithItsMessage() {
        PaymentsActivity activity = activatedTerminal();

        sell(activity, "8000", "mastercard");

        List<String> texts = textsOf(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.TransactionDeclined)));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.insufficient_funds)));
        assertEquals("DECLINED", backend.orders().get(0).status());
        assertEquals(5000L, backend.balanceOf(SeedCards.CARDS.get("mastercard").pan()));

        // The next sale starts from an empty checkout.
        click(activity, R.id.newSaleButton);
        waitFor(() -> activity.getNavigationController().getCurrentDestination().getId() == R.id.checkoutFragment
            && activity.findViewById(R.id.chargeButton) != null);
        assertEquals(0.0, activity.viewModel.getViewState().getAmountValue(), 0.0);
    }

    @Test
    public void aZeroAmountIsRefused() {
        PaymentsActivity activity = activatedTerminal();

        click(activity, R.id.chargeButton);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.InvalidAmounts)));
        assertFalse(CardReaderDevice.get().isWaiting());
        assertEquals(R.id.checkoutFragment, activity.getNavigationController().getCurrentDestination().getId());
    }

    @Test
    public void withoutAConnectionTheSaleDoesNotGoThrough() {
        PaymentsActivity activity = activatedTerminal();

        // The back end cannot be reached: the card's sale fails with the network error.
        backend.stop();
        sell(activity, "1250", "visa");
        List<String> texts = textsOf(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.TransactionFailed)));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.NetworkError)));

        // The terminal's mobile data is down: the checkout shows the connection problem instead of the card screen.
        click(activity, R.id.newSaleButton);
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        click(activity, R.id.key5);
        click(activity, R.id.chargeButton);
        waitFor(() -> activity.getNavigationController().getCurrentDestination().getId() == R.id.dialogInternetConnectionProblem);
        assertTrue(textsOf(activity.getWindow().getDecorView()).contains(activity.getString(R.string.connection_error_header)));
        assertFalse(CardReaderDevice.get().isWaiting());
    }

    @Test
    public void aPinCardIsDeclinedForAWrongPinAndApprovedWithTheRightOne() {
        PaymentsActivity activity = activatedTerminal();
        String pan = SeedCards.CARDS.get("maestro").pan();

        charge(activity, "2500");
        hold("maestro");
        enterPin(activity, "1111");
        awaitResult(activity);
        List<String> texts = textsOf(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.wrong_pin)));
        assertEquals(20000L, backend.balanceOf(pan));

        click(activity, R.id.newSaleButton);
        charge(activity, "2500");
        hold("maestro");
        // Too short a PIN is refused on the pad.
        enterPin(activity, "24");
        assertTrue(textsOf(activity.getWindow().getDecorView()).contains(activity.getString(R.string.pin_too_short)));
        click(activity, R.id.pinKeyDelete);
        click(activity, R.id.pinKeyDelete);
        type(activity, "pinKey", SeedCards.ACCOUNTS.get(pan).pin());
        // Continue takes one click in 700 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(activity, R.id.btnContinue);
        awaitResult(activity);
        assertTrue(textsOf(activity.getWindow().getDecorView()).contains(activity.getString(R.string.payment_completed)));
        assertEquals(20000L - 2500L, backend.balanceOf(pan));
    }

    @Test
    public void cancellingOnThePinPadEndsTheSale() {
        PaymentsActivity activity = activatedTerminal();

        charge(activity, "900");
        hold("maestro");
        waitFor(() -> activity.findViewById(R.id.tvCancel) != null);
        click(activity, R.id.tvCancel);
        awaitResult(activity);

        assertTrue(textsOf(activity.getWindow().getDecorView()).contains(activity.getString(R.string.cancel_by_user)));
        assertTrue(backend.orders().isEmpty());
    }

    @Test
    public void theCardholderChoosesTheApplicationOfATwoApplicationCard() {
        PaymentsActivity activity = activatedTerminal();

        charge(activity, "1500");
        hold("dual");
        waitFor(() -> activity.getNavigationController().getCurrentDestination().getId() == R.id.cardApplicationSelectionFragment
            && activity.findViewById(R.id.cardViewOption2) != null);
        assertFalse(activity.findViewById(R.id.buttonConfirm).isEnabled());
        click(activity, R.id.cardViewOption2);
        click(activity, R.id.buttonConfirm);
        awaitResult(activity);

        assertTrue(textsOf(activity.getWindow().getDecorView()).contains(activity.getString(R.string.payment_completed)));
        assertEquals("A0000000043060", AppContainer.getInstance().getPaymentProcessor().getTransaction().getAid());
        assertEquals(30000L - 1500L, backend.balanceOf(SeedCards.CARDS.get("dual").pan()));
    }

    @Test
    public void aCardOfASchemeTheTerminalDoesNotAcceptIsRefused() {
        PaymentsActivity activity = activatedTerminal();

        charge(activity, "1000");
        hold("amex");

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.Not_supported)));
        // The reader waits on for another card.
        assertTrue(CardReaderDevice.get().isWaiting());
        assertTrue(backend.orders().isEmpty());
    }

    /** Signs the cashier in and activates the terminal for the Corner Shop; the payments screen it starts. */
    private PaymentsActivity activatedTerminal() {
        return activatedTerminal(SeedUsers.CASHIER_USERNAME, SeedUsers.CASHIER_PASSWORD, "CS-4821-7730");
    }

    /**
     * A started back end stand-in that the app's auth and payment API base URLs point at, on a device
     * with no earlier activation (the device state store is a process-wide singleton).
     */
    static BackendStub newBackend() throws java.io.IOException {
        BackendStub backend = new BackendStub().start();
        DeviceStateStore.getInstance().reset();
        new SettingsStore().setAuthBaseUrl(backend.baseUrl());
        new SettingsStore().setApiBaseUrl(backend.baseUrl());
        return backend;
    }

    /** Signs the one-account user in and activates the terminal with the code, through the launcher; the payments screen it starts. */
    static PaymentsActivity activatedTerminal(String username, String password, String activationCode) {
        return activatedTerminal(username, password, -1, activationCode);
    }

    /** As above, for a user with several merchant accounts: the account'th of the list (from 0; -1 for a user with one). */
    static PaymentsActivity activatedTerminal(String username, String password, int account, String activationCode) {
        PaymentsActivity activity = activatedTerminal(new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class), username,
            password, account, activationCode);
        waitFor(() -> activity.findViewById(R.id.chargeButton) != null);
        return activity;
    }

    /** As above, with the sign-in screen started by that intent (another app's request), until the payments screen starts. */
    static PaymentsActivity activatedTerminal(Intent launch, String username, String password, int account, String activationCode) {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, launch).setup().get();
        click(auth, R.id.signInButton);
        click(auth, R.id.continueButton);
        waitFor(() -> auth.findViewById(R.id.usernameInput) != null);
        ((EditText) auth.findViewById(R.id.usernameInput)).setText(username);
        ((EditText) auth.findViewById(R.id.passwordInput)).setText(password);
        click(auth, R.id.signInButton);
        if (account >= 0) {
            waitFor(() -> auth.findViewById(R.id.accountsList) != null
                && ((android.view.ViewGroup) auth.findViewById(R.id.accountsList)).getChildCount() > account);
            ((android.view.ViewGroup) auth.findViewById(R.id.accountsList)).getChildAt(account).performClick();
        }
        waitFor(() -> auth.findViewById(R.id.activationCodeInput) != null);
        ((EditText) auth.findViewById(R.id.activationCodeInput)).setText(activationCode);
        click(auth, R.id.activateButton);
        waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Intent payments = shadowOf(auth).getNextStartedActivity();
        return Robolectric.buildActivity(PaymentsActivity.class, payments).setup().get();
    }

    /** Types the amount (minor units) at the checkout, charges it and holds the seed card to the reader; the result. */
    static void sell(PaymentsActivity activity, String amount, String card) {
        charge(activity, amount);
        hold(card);
        awaitResult(activity);
    }

    /** Types the amount (minor units) at the checkout and charges it: the reader waits for the card. */
    static void charge(PaymentsActivity activity, String amount) {
        type(activity, "key", amount);
        click(activity, R.id.chargeButton);
        waitFor(() -> CardReaderDevice.get().isWaiting());
    }

    /** The cardholder holds the seed card to the reader. */
    static void hold(String card) {
        SeedCards.Card seed = SeedCards.CARDS.get(card);
        assertTrue(CardReaderDevice.get().present(seed.pan(), seed.expiry(), seed.holder(), seed.onlinePin(), seed.aids()));
    }

    /** Clicks the keys of the digits: those of the checkout ("key") or of the PIN pad ("pinKey"). */
    static void type(PaymentsActivity activity, String keys, String digits) {
        for (char digit : digits.toCharArray()) {
            click(activity, activity.getResources().getIdentifier(keys + digit, "id", activity.getPackageName()));
        }
    }

    static void awaitResult(PaymentsActivity activity) {
        waitFor(() -> activity.getNavigationController().getCurrentDestination().getId() == R.id.FragmentReceipt
            && activity.findViewById(R.id.resultTitle) != null);
    }

    /** The PIN pad opens for the card, where the PIN is typed and continued with. */
    static void enterPin(PaymentsActivity activity, String pin) {
        waitFor(() -> activity.getNavigationController().getCurrentDestination().getId() == R.id.FragmentCardPin
            && activity.findViewById(R.id.keyboardPin) != null);
        type(activity, "pinKey", pin);
        click(activity, R.id.btnContinue);
    }

    /** Opens the history's row (0 the newest) and waits for its details to show the button (a refund's or a void's). */
    static void openFromHistory(PaymentsActivity activity, int row, int button) {
        click(activity, R.id.historyButton);
        waitFor(() -> activity.findViewById(R.id.historyList) != null
            && ((android.view.ViewGroup) activity.findViewById(R.id.historyList)).getChildCount() > row);
        ((android.view.ViewGroup) activity.findViewById(R.id.historyList)).getChildAt(row).performClick();
        waitFor(() -> activity.findViewById(button) != null && activity.findViewById(button).isShown());
    }

    static void click(Activity activity, int id) {
        waitFor(() -> activity.findViewById(id) != null);
        activity.findViewById(id).performClick();
        idle();
    }
}
