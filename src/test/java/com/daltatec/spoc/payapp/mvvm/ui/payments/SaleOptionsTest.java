/*
 * Drives the sale options of a terminal whose parameters switch them on: tip, installments,
 * surcharge, currency conversion, cashback and telephone entry. It checks the orders and card
 * balances the backend stub records. Tests reach the card step through checkout, checkoutWithTip
 * or toTheCard, present a seed card with hold, pick a count with chooseInstallments, and accept or
 * decline the surcharge; typeCardByTelephone does not use the reader. An option in a group is
 * chosen by the Integer tag of the child, so tips use a percent and installments a count. Amounts
 * are typed in minor units and cashback in major units.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.textsOf;
import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.activatedTerminal;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.newBackend;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.awaitResult;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.click;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.enterPin;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.hold;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.backendstub.SeedCards;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.devicestub.CardReaderDevice;
import com.daltatec.spoc.payapp.R;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** The sale's options at the Garden Cafe, whose parameters switch them all on. */
@RunWith(RobolectricTestRunner.class)
public class SaleOptionsTest {

    private BackendStub backend;
    private PaymentsActivity activity;

    @Before
    public void activateTheGardenCafe() throws Exception {
        backend = newBackend();
        activity = activatedTerminal(SeedUsers.WAITER_USERNAME, SeedUsers.WAITER_PASSWORD, "GC-3300-7781");
    }

    @After
    public void stopBackend() {
        // The settings singleton outlives the test: the printing settings a test sets go.
        unnamed.SettingsPreferences.getInstance().resetPrintSettings();
        backend.stop();
    }

    @Test
    public void theChosenTipIsAddedToTheAmountSent() {
        // 10% of 2000 is the 200 tip, and the order's amount of 2200 includes it.
        checkoutWithTip("2000", 10);
        // The debit card pays in one and carries no surcharge.
        hold("maestro");
        enterPin(activity, "2468");
        awaitResult(activity);

        BackendStub.Order order = backend.orders().get(0);
        assertEquals("COMPLETED", order.status());
        assertEquals(200L, order.tipAmount());
        assertEquals(2200L, order.amount());
    }

    @Test
    public void anotherAppsSaleTakesTheTipOnTheSheetAndIsAnsweredWithTheTotal() {
        // The sale comes from another app's request, which returns a new activity; here the tip
        // options open in a dialog rather than on the screen.
        activity = InterAppIntentTest.request("action=sale&amount=2640");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tipOptionsGroup) != null);
        // The dialog's group goes straight to the static chooseOption, because the overload taking
        // an id looks it up in the activity only.
        chooseOption((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.tipOptionsGroup), 10);
        ShadowDialog.getLatestDialog().findViewById(R.id.tipContinueButton).performClick();
        waitFor(() -> CardReaderDevice.get().isWaiting());
        hold("visa");
        chooseInstallments(1);
        click(activity, R.id.surchargeAccept);

        Uri answer = InterAppIntentTest.answerTo(activity);
        // 2640 plus the 10% tip of 264 is the answered 2904; the surcharge of 44 is 1.5% of 2904
        // (43.56) rounded to the cent and is answered as a separate value.
        assertEquals("2904", answer.getQueryParameter("amount"));
        assertEquals("44", answer.getQueryParameter("surchargeAmount"));
    }

    @Test
    public void theReceiptsPrintTheTotalChargedWithTheSurchargeAsTheFeeAndTheTipAsTheExtra() {
        checkoutWithTip("1200", 10);
        hold("visa");
        chooseInstallments(1);
        click(activity, R.id.surchargeAccept);
        awaitResult(activity);
        // The page builder outlives a test: only this one's receipts are read.
        java.util.List<String> receipts = com.pax.gl.page.PaxGLPage.getInstance(activity).drawnTexts;
        receipts.clear();
        click(activity, R.id.printReceiptButton);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.printCustomerCopyButton) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.printCustomerCopyButton).performClick();
        waitFor(() -> receipts.size() == 1);
        // 1200 plus a 10% tip of 120 is 1320, whose 1.5% surcharge of 19.8 rounds to 20, and 1200
        // + 20 + 120 = 1340. The message argument shows the whole receipt if the test fails.
        assertTrue(receipts.get(0), receipts.get(0).contains("Sale:\n€13.40\n(12.00 + 0.20 fee + 1.20 extra)\n"));

        // Printed for another app from the back end's transaction: the tip under the total.
        String id = unnamed.AppContainer.getInstance().getPaymentProcessor().getTransaction().getTransactionId();
        // The settings request comes first so the print request finds the customer receipt
        // enabled; the @After resets these settings.
        InterAppIntentTest.answerTo(InterAppIntentTest.request("action=set_printing_settings&businessDescriptionType=tradeName&isCustomerReceiptEnabled=true"));
        InterAppIntentTest.answerTo(InterAppIntentTest.request("action=print&transactionId=" + id));
        // Printed from the back end's record, the surcharge is folded into the base (1200 + 20 =
        // 12.20) and only the tip is listed apart.
        assertTrue(receipts.get(1), receipts.get(1).contains("Sale:\n€13.40\n(12.20 + 1.20 extra)\n"));
    }

    @Test
    public void theInstallmentsChosenGoWithTheSale() {
        toTheCard("3000", "");
        hold("visa");
        chooseInstallments(3);
        click(activity, R.id.surchargeAccept);
        awaitResult(activity);

        assertEquals(3, backend.orders().get(0).installments());
        assertTrue(textsOf(activity.getWindow().getDecorView()).toString().contains("3 installments"));
    }

    @Test
    public void theSurchargeIsShownWithTheTotalAndChargedWhenAccepted() {
        toTheCard("2000", "");
        hold("visa");
        chooseInstallments(1);
        // Installments come before the surcharge screen, so its buttons are waited for after that
        // choice.
        waitFor(() -> activity.findViewById(R.id.surchargeAccept) != null);

        // 1.5% of 20.00.
        assertEquals(activity.getString(R.string.surcharge_value, "€0.30"), text(R.id.surchargeValue));
        // The total is 2000 + 30 = 2030 minor units, which the order and the card's balance then
        // show.
        assertEquals(activity.getString(R.string.surcharge_total, "€20.30"), text(R.id.surchargeTotal));
        click(activity, R.id.surchargeAccept);
        awaitResult(activity);
        BackendStub.Order order = backend.orders().get(0);
        assertEquals(30L, order.surchargeAmount());
        assertEquals(2030L, order.amount());
        assertEquals(100000L - 2030L, backend.balanceOf(SeedCards.CARDS.get("visa").pan()));
    }

    @Test
    public void aDeclinedSurchargeCancelsTheSale() {
        toTheCard("2000", "");
        hold("visa");
        chooseInstallments(1);
        // Declining does not end the sale by itself: a dialog follows, and surchargeSkipCancelSale
        // is the button that cancels.
        click(activity, R.id.surchargeDecline);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.surchargeSkipCancelSale) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.surchargeSkipCancelSale).performClick();
        awaitResult(activity);

        assertTrue(backend.orders().isEmpty());
        // No order and the seed balance of 100000 left as it was show that nothing was charged.
        assertEquals(100000L, backend.balanceOf(SeedCards.CARDS.get("visa").pan()));
    }

    @Test
    public void aForeignCardPaysInItsCurrencyWhenTheCardholderAccepts() {
        toTheCard("1000", "");
        hold("foreign");
        waitFor(() -> activity.findViewById(R.id.dccAcceptButton) != null);

        // The offer covers the purchase alone: 10.00 × 1.0835 = 10.835, shown as $10.84; the
        // surcharge is added later.
        assertEquals("$10.84", text(R.id.dccOfferAmount));
        assertEquals("1 EUR = 1.0835 USD", text(R.id.dccRate));
        click(activity, R.id.dccAcceptButton);
        chooseInstallments(1);
        click(activity, R.id.surchargeAccept);
        awaitResult(activity);
        // The card pays the total, the surcharge (0.15) included: 10.15 at the rate.
        BackendStub.Order order = backend.orders().get(0);
        assertEquals("840", order.dccCurrencyCode());
        // 10.15 × 1.0835 = 10.997525, which rounds to 11.00.
        assertEquals(new BigDecimal("11.00"), order.dccAmount());
        assertEquals("$11.00", text(R.id.resultAmount));
    }

    @Test
    public void cashbackIsChargedWithThePurchaseUpToTheLimit() {
        toTheCard("1500", "20.00");
        hold("maestro");
        enterPin(activity, "2468");
        awaitResult(activity);

        BackendStub.Order order = backend.orders().get(0);
        // Cashback of "20.00" in major units is 2000 minor, so 1500 + 2000 = 3500 is charged and
        // the maestro seed balance of 20000 drops by that.
        assertEquals(2000L, order.cashbackAmount());
        assertEquals(3500L, order.amount());
        assertEquals(20000L - 3500L, backend.balanceOf(SeedCards.CARDS.get("maestro").pan()));

        click(activity, R.id.newSaleButton);
        // Over the Garden Cafe's limit of 50.00 the back end refuses the order.
        toTheCard("1500", "60.00");
        hold("maestro");
        enterPin(activity, "2468");
        awaitResult(activity);
        // The refused second sale adds no order, so the count stays 1.
        assertEquals(1, backend.orders().size());
        assertTrue(textsOf(activity.getWindow().getDecorView()).contains(activity.getString(R.string.Declined_by_server)));
    }

    @Test
    public void aTelephoneOrderGoesWithTheCardTypedIn() {
        typeCardByTelephone("3000", SeedCards.CARDS.get("visa").pan());
        chooseInstallments(6);
        awaitResult(activity);

        BackendStub.Order order = backend.orders().get(0);
        assertEquals("COMPLETED", order.status());
        // The installments step still appears for a typed card, and the order records the 6
        // chosen.
        assertEquals(6, order.installments());
        // Without the card screen there is no surcharge.
        assertEquals(3000L, order.amount());
        // The reader was never left waiting, since the card came from the typed fields.
        assertTrue(!CardReaderDevice.get().isWaiting());

        click(activity, R.id.newSaleButton);
        // The second number ends on CardInvalid and adds no order.
        typeCardByTelephone("3000", "4999999999999999");
        awaitResult(activity);
        assertEquals(1, backend.orders().size());
        assertTrue(textsOf(activity.getWindow().getDecorView()).contains(activity.getString(R.string.CardInvalid)));
    }

    /** Types the amount (minor units) and the cashback (major units, or none) at the checkout, and charges. */
    private void checkout(String amount, String cashback) {
        type(activity, "key", amount);
        ((EditText) activity.findViewById(R.id.cashbackInput)).setText(cashback);
        click(activity, R.id.chargeButton);
    }

    /** Charges at the checkout with the tip (percent) chosen on the tip screen. */
    private void checkoutWithTip(String amount, int percent) {
        checkout(amount, "");
        // The tip screen follows the charge, so chooseOption waits for the group first.
        chooseOption(R.id.tipOptionsGroup, percent);
        click(activity, R.id.tipContinueButton);
    }

    /** Charges at the checkout without a tip: the reader waits for the card. */
    private void toTheCard(String amount, String cashback) {
        checkout(amount, cashback);
        // Continuing with no option checked goes on without a tip; the reader must then be waiting
        // before a card is held.
        click(activity, R.id.tipContinueButton);
        waitFor(() -> CardReaderDevice.get().isWaiting());
    }

    private void typeCardByTelephone(String amount, String pan) {
        type(activity, "key", amount);
        click(activity, R.id.motoOption);
        click(activity, R.id.chargeButton);
        // The card fields appear only after charging with the telephone option, hence the wait.
        waitFor(() -> activity.findViewById(R.id.motoCardNumber) != null);
        ((EditText) activity.findViewById(R.id.motoCardNumber)).setText(pan);
        ((EditText) activity.findViewById(R.id.motoExpiry)).setText("1228");
        click(activity, R.id.motoChargeButton);
    }

    private void chooseInstallments(int count) {
        waitFor(() -> activity.findViewById(R.id.installmentsGroup) != null);
        chooseOption(R.id.installmentsGroup, count);
        // Continues even when no child's tag matched the count, in which case nothing was checked.
        click(activity, R.id.installmentsContinueButton);
    }

    /** Checks the option of the group whose tag is the value. */
    private void chooseOption(int group, int value) {
        waitFor(() -> activity.findViewById(group) != null);
        chooseOption((ViewGroup) activity.findViewById(group), value);
    }

    private static void chooseOption(ViewGroup options, int value) {
        for (int i = 0; i < options.getChildCount(); i++) {
            View option = options.getChildAt(i);
            // The boxed value is compared with the tag, so a tag of another type, such as a
            // String, never matches; every matching child is clicked, and none when no tag
            // matches.
            if (Integer.valueOf(value).equals(option.getTag())) {
                option.performClick();
            }
        }
    }

    private String text(int id) {
        // Returns the view's text as a plain String, so it can be compared with assertEquals.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
