package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.activatedTerminal;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.click;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.hold;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.newBackend;
import static com.daltatec.spoc.payapp.mvvm.ui.Screens.textsOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.auth.AuthActivity;
import com.daltatec.backendstub.SeedCards;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.devicestub.CardReaderDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Another app's requests by intent: the payments screen runs them and answers the app's callback. */
@RunWith(RobolectricTestRunner.class)
public class InterAppIntentTest {

    private BackendStub backend;

    @Before
    public void activateTheMarketStall() throws Exception {
        backend = newBackend();
        activatedTerminal(SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD, 1, "MS-1190-5524");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aSaleIntentPaidByCardIsAnsweredApproved() {
        PaymentsActivity activity = request("action=sale&amount=1000");
        waitFor(() -> CardReaderDevice.get().isWaiting());
        hold("visa");

        Uri answer = answerTo(activity);
        assertEquals("success", answer.getQueryParameter("status"));
        // The amount goes through unchanged: 1000 in the query becomes an order of 1000 at the
        // back end.
        assertEquals(1000L, backend.orders().get(0).amount());
    }

    @Test
    public void aSaleIntentCancelledAtTheScreenIsAnsweredCancelledByTheUserAndOneOverTheBalanceDeclined() {
        PaymentsActivity cancelled = request("action=sale&amount=321");
        waitFor(() -> CardReaderDevice.get().isWaiting());
        click(cancelled, R.id.cancelBtn);
        // Cancelling on the screen while the reader waits answers with code 14.
        assertEquals("(14) USER_CANCEL", answerTo(cancelled).getQueryParameter("message"));

        // The mastercard's balance is 50.00.
        PaymentsActivity declined = request("action=sale&amount=7200");
        waitFor(() -> CardReaderDevice.get().isWaiting());
        hold("mastercard");
        assertEquals("(11) TRANSACTION_DECLINED_BY_SERVER", answerTo(declined).getQueryParameter("message"));
    }

    @Test
    public void aRefundIntentToACardOfTwoApplicationsIsReadOnTheOneTheCardholderChooses() {
        PaymentsActivity sale = request("action=sale&amount=2000");
        // The sale is read on the card's second application, and its transactionId is then
        // refunded on the first.
        String transactionId = answerTo(readTheDualCard(sale, R.id.cardViewOption2)).getQueryParameter("transactionId");
        PaymentsActivity activity = readTheDualCard(request("action=refund&amount=600&transactionId=" + transactionId), R.id.cardViewOption1);

        assertEquals("success", answerTo(activity).getQueryParameter("status"));
        // The dual card starts at 30000, so 30000 − 2000 + 600 = 28600 after the sale and the
        // refund.
        assertEquals(30000L - 2000L + 600L, backend.balanceOf(SeedCards.CARDS.get("dual").pan()));
    }

    /** The dual card held to the reader the activity waits on, read on the application chosen. */
    private static PaymentsActivity readTheDualCard(PaymentsActivity activity, int option) {
        waitFor(() -> CardReaderDevice.get().isWaiting());
        hold("dual");
        // The choice of application appears only after the card is read, hence the wait before
        // clicking the option and then confirming.
        waitFor(() -> activity.findViewById(option) != null);
        activity.findViewById(option).performClick();
        activity.findViewById(R.id.buttonConfirm).performClick();
        return activity;
    }

    @Test
    public void aRequestWithoutAnActionIsAnsweredWithTheWrongParameters() {
        PaymentsActivity activity = request("amount=1000");

        Uri answer = answerTo(activity);
        assertEquals("fail", answer.getQueryParameter("status"));
        // Without an action the answer fails, and its action parameter reads "ACTION MISSING".
        assertEquals("ACTION MISSING", answer.getQueryParameter("action"));
    }

    @Test
    public void theOtherActionsRunAndAreAnsweredAsTheCodeSays() {
        // Closing answers with the closed batch's name, Batch 1; opening afterwards answers Batch
        // 2.
        Uri closed = answerTo(request("action=batch&command=close"));
        assertEquals("Batch successfully closed!", closed.getQueryParameter("message"));
        assertEquals("Batch 1", closed.getQueryParameter("batchName"));
        assertEquals("Batch 2", answerTo(request("action=batch&command=open")).getQueryParameter("batchName"));
        // The batch name decodes to "x&amount=1", which carries an & inside a value, and the
        // request is answered as failed.
        assertEquals("fail", answerTo(request("action=batch&command=close&batchName=x%26amount%3D1")).getQueryParameter("status"));

        // Awaiting the answer makes sure the settings are applied before they are read back;
        // tradeName comes back as "1", and the merchant receipt, not set here, as "false".
        answerTo(request("action=set_printing_settings&businessDescriptionType=tradeName&isCustomerReceiptEnabled=true"));
        Uri settings = answerTo(request("action=getPrintingSettings"));
        assertEquals("1", settings.getQueryParameter("businessDescriptionType"));
        assertEquals("true", settings.getQueryParameter("isCustomerReceiptEnabled"));
        assertEquals("false", settings.getQueryParameter("isMerchantReceiptEnabled"));

        assertEquals("(7) NOT_FOUND", answerTo(request("action=transactionDetails&transactionId=unknown")).getQueryParameter("message"));
        // Mode 3 is refused and mode 2 is accepted, as the two answers show.
        assertEquals("(1) BAD_REQUEST Set mode failed!", answerTo(request("action=setMode&mode=3")).getQueryParameter("message"));
        assertEquals("Set mode successfully 2", answerTo(request("action=setMode&mode=2")).getQueryParameter("message"));
        assertEquals("Set online completed", answerTo(request("action=setOnline")).getQueryParameter("message"));
        assertEquals("Soft reset successfully completed!", answerTo(request("action=reset")).getQueryParameter("message"));
    }

    @Test
    public void aSaleAfterASoftResetIsPaidOnceTheSignInScreenHasSetTheTerminalUpAgain() {
        answerTo(request("action=reset"));
        PaymentsActivity reset = request("action=sale&amount=650");
        // After the reset the sale starts the sign-in screen, which is built from the intent the
        // payments screen started.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(reset).getNextStartedActivity()).setup().get();
        waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);
        // The sign-in screen in turn starts the payments screen, built from that intent, which
        // then waits for the card.
        PaymentsActivity activity = Robolectric.buildActivity(PaymentsActivity.class, shadowOf(auth).getNextStartedActivity()).setup().get();
        waitFor(() -> CardReaderDevice.get().isWaiting());
        hold("visa");

        assertEquals("success", answerTo(activity).getQueryParameter("status"));
        assertEquals(650L, backend.orders().get(0).amount());
    }

    @Test
    public void aLinkWithoutACallbackToTheRunningScreenIsNotRunAndSaysWhy() {
        // Built with no intent; the link then arrives through onNewIntent without an appId or a
        // callback.
        PaymentsActivity activity = Robolectric.buildActivity(PaymentsActivity.class).setup().get();
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("payapp://pay?action=sale&amount=500")));

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView())
            .contains(activity.getString(R.string.deepLink_no_callback)));
        // Only the dialog appears; no order reaches the back end.
        assertEquals(0, backend.orders().size());
    }

    /** The calling app's intent: the request's query with its app id and callback. */
    static PaymentsActivity request(String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
            Uri.parse("payapp://pay?appId=com.example.register&callback=register://result&" + query));
        // setup() takes the new activity through create, start and resume.
        return Robolectric.buildActivity(PaymentsActivity.class, intent).setup().get();
    }

    /** The answer the app sends to the callback. */
    static Uri answerTo(PaymentsActivity activity) {
        // peek leaves the intent in place until it is an ACTION_VIEW one; getNextStartedActivity
        // then takes it, so a second call on the same activity waits for a new answer.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
            && Intent.ACTION_VIEW.equals(shadowOf(activity).peekNextStartedActivity().getAction()));
        return shadowOf(activity).getNextStartedActivity().getData();
    }
}
