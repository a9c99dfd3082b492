/*
 * Drives the payments screen under Robolectric against a backend stub to check the alternative
 * payment methods: the QR methods behind irisOption and satispayOption, a code typed after
 * blikOption, and the QR in mbwayQrImage that shows while a card charge waits. Each test gets its
 * stub from newBackend and an activated terminal in @Before, and stops the stub in @After. A QR
 * test first reaches the QR screen through showQr. It then settles the stub's pending session as
 * paid or not with settleApmSession, and reads the result screen and the stub's orders. The code
 * tests go through payByBlik, which ends on the result screen.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.activatedTerminal;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.awaitResult;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.charge;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.hold;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.click;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.newBackend;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.spoc.payapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Alternative payments at the Market Stall: QR sessions the customer pays or lets expire, BLIK
 * codes, the MB WAY QR beside the card prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class QrPaymentTest {

    private BackendStub backend;
    private PaymentsActivity activity;

    @Before
    public void activateTheMarketStall() throws Exception {
        backend = newBackend();
        activity = activatedTerminal(SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD, 1, "MS-1190-5524");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void anIrisQrThatTheCustomerPaysCompletesTheSale() {
        showQr(R.id.irisOption, "990");
        // Index 0 is read as the session the option click opened; its method string shows which
        // option reached the stub.
        assertEquals("IRIS", backend.apmSessions().get(0).method());
        // Passing true settles the session as paid, which moves the screen on to the result; the
        // call must also return true for the test to go on.
        assertTrue(backend.settleApmSession(true));
        awaitResult(activity);
        assertEquals(activity.getString(R.string.payment_completed), ((TextView) activity.findViewById(R.id.resultTitle)).getText().toString());
        assertEquals("COMPLETED", backend.orders().get(0).status());
        // The order keeps the typed 990 in minor units, so the QR sale charged exactly what showQr
        // typed.
        assertEquals(990, backend.orders().get(0).amount());
    }

    @Test
    public void aSatispayQrThatExpiresFailsTheSale() {
        showQr(R.id.satispayOption, "990");
        // Passing false settles the session as not paid, the case the test name calls expiry.
        assertTrue(backend.settleApmSession(false));
        awaitResult(activity);
        assertEquals(activity.getString(R.string.PleaseTryAgain), ((TextView) activity.findViewById(R.id.resultMessage)).getText().toString());
        // An unpaid QR leaves the order PENDING, not failed, and the screen shows the retry
        // message.
        assertEquals("PENDING", backend.orders().get(0).status());
    }

    @Test
    public void aBlikCodeTheBankDoesNotKnowIsDeclinedAndTheRightOnePays() {
        payByBlik("123456");
        assertEquals(activity.getString(R.string.TransactionDeclined), ((TextView) activity.findViewById(R.id.resultTitle)).getText().toString());
        // The declined code leaves its order PENDING; newSaleButton then goes back to amount entry
        // for the second attempt.
        assertEquals("PENDING", backend.orders().get(0).status());
        click(activity, R.id.newSaleButton);

        payByBlik("777123");
        assertEquals(activity.getString(R.string.payment_completed), ((TextView) activity.findViewById(R.id.resultTitle)).getText().toString());
        // Counting COMPLETED orders does not depend on how the stub lists them: the first order
        // stays PENDING, so a count of 1 means only the second code paid.
        assertEquals(1, backend.orders().stream().filter(order -> order.status().equals("COMPLETED")).count());
    }

    @Test
    public void theMbWayQrBesideTheCardPromptExpiresAndTheCardStillPays() {
        charge(activity, "750");
        // The view may not be in the layout yet, so the null check comes before isShown; the QR
        // appears while the card prompt from charge is still waiting.
        waitFor(() -> activity.findViewById(R.id.mbwayQrImage) != null && activity.findViewById(R.id.mbwayQrImage).isShown());
        assertEquals("MBWAY", backend.apmSessions().get(0).method());
        assertTrue(backend.settleApmSession(false));
        // Only the QR goes away after the unpaid settlement; the card prompt stays, so hold can
        // still pay.
        waitFor(() -> !activity.findViewById(R.id.mbwayQrImage).isShown());
        hold("visa");
        awaitResult(activity);
        assertEquals(activity.getString(R.string.payment_completed), ((TextView) activity.findViewById(R.id.resultTitle)).getText().toString());
    }

    /** Pays 12.00 by BLIK (on the bar) with the customer's code: the result. */
    private void payByBlik(String code) {
        type(activity, "key", "1200");
        click(activity, R.id.blikOption);
        // The code field exists only once the code step is shown, so its text is set after waiting
        // for it.
        waitFor(() -> activity.findViewById(R.id.blikCodeInput) != null);
        ((android.widget.EditText) activity.findViewById(R.id.blikCodeInput)).setText(code);
        click(activity, R.id.blikPayButton);
        awaitResult(activity);
    }

    /** Types the amount (minor units) and pays by the QR method on the bar: the QR screen shows the session's code. */
    private void showQr(int method, String amount) {
        type(activity, "key", amount);
        click(activity, method);
        // A non-null drawable means the QR image was drawn, not just laid out; the tests settle
        // the session only after this.
        waitFor(() -> activity.findViewById(R.id.qrImage) != null
            && ((ImageView) activity.findViewById(R.id.qrImage)).getDrawable() != null);
    }
}
