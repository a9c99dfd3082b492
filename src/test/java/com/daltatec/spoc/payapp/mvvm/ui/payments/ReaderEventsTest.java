/*
 * Checks how the card screen reacts to reader events from the device stub: a card held and then
 * removed during a read, a cancel pressed while a card is held, and a chip whose application list
 * includes one the terminal rejects. Each test activates a cashier terminal itself and drives the
 * reader through CardReaderDevice.get(). It asserts that every hold, remove and insert call
 * returns true. The first test depends on the order hold, remove, hold, cancel, remove, retry,
 * because the cancel only goes through once no card is held. withText finds a dialog's button by
 * its label.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.textsOf;
import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.activatedTerminal;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.awaitResult;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.charge;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.click;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.newBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.backendstub.SeedCards;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.devicestub.CardReaderDevice;
import com.daltatec.spoc.payapp.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppContainer;
import unnamed.RequestOptions;

/** The card reader's events on the card screen: a card taken away mid-read, a cancel the reader refuses, a chip card's applications. */
@RunWith(RobolectricTestRunner.class)
public class ReaderEventsTest {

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
    public void aCardTakenAwayMidReadIsAskedForAgainAndACancelWaitsForTheRead() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.CASHIER_USERNAME, SeedUsers.CASHIER_PASSWORD, "CS-4821-7730");
        SeedCards.Card visa = SeedCards.CARDS.get("visa");
        CardReaderDevice reader = CardReaderDevice.get();

        charge(activity, "950");
        // hold takes the seed card's fields one by one, so the same card can be presented again
        // after remove.
        assertTrue(reader.hold(visa.pan(), visa.expiry(), visa.holder(), visa.onlinePin(), visa.aids()));
        assertTrue(reader.remove());
        // After removal the screen shows card_removed and the reader waits again, so the sale goes
        // on and the card can be presented anew.
        waitFor(() -> textsOf(activity.getWindow().getDecorView()).contains(activity.getString(R.string.card_removed)));
        assertTrue(reader.isWaiting());

        // Cancelled while the card is held mid-read: the reader cannot stop until it is taken away.
        assertTrue(reader.hold(visa.pan(), visa.expiry(), visa.holder(), visa.onlinePin(), visa.aids()));
        click(activity, R.id.cancelBtn);
        // The refused cancel opens a dialog instead of ending the sale;
        // ShadowDialog.getLatestDialog only sees the newest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(textsOf(dialog).contains(activity.getString(R.string.abort_failed)));
        assertTrue(reader.isWaiting());
        // Taking the card away before retry is what lets the repeated cancel go through.
        assertTrue(reader.remove());
        // The retry button is found by its text in the dialog's view tree; pressing it repeats the
        // cancel now that no card is held.
        withText(dialog, activity.getString(R.string.retry)).performClick();
        awaitResult(activity);

        assertTrue(textsOf(activity.getWindow().getDecorView()).contains(activity.getString(R.string.cancel_by_user)));
        assertFalse(reader.isWaiting());
        // A sale cancelled before any authorisation leaves the stub with no order.
        assertTrue(backend.orders().isEmpty());
    }

    @Test
    public void aChipCardsApplicationsAreFilteredToTheOneTheTerminalTakesWhichPays() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.CASHIER_USERNAME, SeedUsers.CASHIER_PASSWORD, "CS-4821-7730");
        SeedCards.Card visa = SeedCards.CARDS.get("visa");

        charge(activity, "700");
        // The chip's directory lists an American Express application, which the Corner Shop does not take, and the Visa one.
        assertTrue(CardReaderDevice.get().insert(visa.pan(), visa.expiry(), visa.holder(), false,
            List.of(SeedCards.CARDS.get("amex").aids().get(0), visa.aids().get(0))));
        awaitResult(activity);

        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        // The transaction kept the second listed id, the visa one. It is marked CHIP because the
        // card was inserted rather than held.
        assertEquals(visa.aids().get(0), transaction.getAid());
        assertEquals(RequestOptions.CardInterface.CHIP, transaction.getCardInterface());
        // The seed balance of 100000 minus the typed 700 leaves 99300, so exactly the sale amount
        // was debited.
        assertEquals(100000L - 700L, backend.balanceOf(visa.pan()));
    }

    /** The first view under the view that shows the text. */
    private static View withText(View view, String text) {
        // contentEquals compares the CharSequence contents, so styled text still matches a plain
        // String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search is depth-first with children in index order. The loop condition also ends at
        // once for a view that is not a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // null when no view in the tree shows the text.
        return null;
    }
}
