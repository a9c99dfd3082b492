/*
 * Drives the loyalty step of a sale at a terminal activated with the bookseller's account and
 * code. The tests reuse the checkout helpers from PaymentsActivityTest to type an amount, charge
 * it, hold a seed card and wait for the receipt. They then check what the back end stub recorded:
 * the order's redemption and voucher, and the card's points and balance. Each test gets a fresh
 * stub, with device state reset, in the @Before and stops it in the @After.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.textsOf;
import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.activatedTerminal;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.newBackend;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.awaitResult;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.charge;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.click;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.hold;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.backendstub.SeedCards;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.spoc.payapp.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The loyalty step at the Book Corner, whose parameters run the Book Points program. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyTest {

    private BackendStub backend;
    private PaymentsActivity activity;

    @Before
    public void activateTheBookCorner() throws Exception {
        // newBackend has to run before activation, since it points the app's auth and API base
        // URLs at this stub.
        backend = newBackend();
        activity = activatedTerminal(SeedUsers.BOOKSELLER_USERNAME, SeedUsers.BOOKSELLER_PASSWORD, "BC-5120-0093");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theCardsPointsPayPartOfTheSale() {
        String visa = SeedCards.CARDS.get("visa").pan();
        charge(activity, "4000");
        hold("visa");
        click(activity, R.id.loyaltyUsePointsButton);
        // The loyalty screen shows the card's share before confirming: 4000 minor units less the
        // 2500 that points cover leaves 1500, shown as €15.00.
        assertTrue(textsOf(activity.getWindow().getDecorView()).contains(activity.getString(R.string.loyalty_card_pays, "€15.00")));
        click(activity, R.id.loyaltyConfirmButton);
        awaitResult(activity);

        BackendStub.Order order = backend.orders().get(0);
        assertEquals("COMPLETED", order.status());
        assertEquals(2500L, order.loyaltyRedemption());
        // The redemption uses up the visa card's points, and the card itself is charged only the
        // 1500 left.
        assertEquals(0L, backend.loyaltyPointsOf(visa));
        assertEquals(100000L - 1500L, backend.balanceOf(visa));
    }

    @Test
    public void aVoucherTheCardholderChoosesPaysItsAmount() {
        charge(activity, "1000");
        hold("mastercard");
        // The mastercard sale goes to a voucher choice rather than the points button, so the test
        // waits for the voucher group to exist.
        waitFor(() -> activity.findViewById(R.id.voucherGroup) != null);
        ViewGroup vouchers = activity.findViewById(R.id.voucherGroup);
        // The first option is no voucher.
        vouchers.getChildAt(1).performClick();
        click(activity, R.id.voucherContinueButton);
        awaitResult(activity);

        BackendStub.Order order = backend.orders().get(0);
        assertEquals("BOOK5", order.voucherCode());
        // The BOOK5 voucher records a 500 redemption, so of the 1000 sale the card pays 1000 − 500
        // = 500.
        assertEquals(500L, order.loyaltyRedemption());
        assertEquals(5000L - 500L, backend.balanceOf(SeedCards.CARDS.get("mastercard").pan()));
    }

    @Test
    public void aRefusedRedemptionSaysWhyAndTheCardPaysItAll() {
        String foreign = SeedCards.CARDS.get("foreign").pan();
        charge(activity, "1000");
        hold("foreign");
        click(activity, R.id.loyaltyUsePointsButton);
        click(activity, R.id.loyaltyConfirmButton);
        // Confirming a redemption with the foreign card ends on a failure screen rather than the
        // receipt, and its message is checked next.
        waitFor(() -> activity.findViewById(R.id.redemptionFailMessage) != null);

        List<String> texts = textsOf(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("The loyalty account is suspended"));
        click(activity, R.id.redemptionPayByCardButton);
        awaitResult(activity);
        // The card-only payment is the second order the stub holds, at index 1.
        BackendStub.Order paid = backend.orders().get(1);
        assertEquals("COMPLETED", paid.status());
        assertEquals(0L, paid.loyaltyRedemption());
        assertNull(paid.voucherCode());
        // The points stay at 1000 and the card is charged the full 1000, as if no redemption had
        // been tried.
        assertEquals(1000L, backend.loyaltyPointsOf(foreign));
        assertEquals(100000L - 1000L, backend.balanceOf(foreign));
    }
}
