/*
 * Robolectric tests of what happens to a transaction after it is made: a void and refunds from its
 * details in the history, the reversal of a sale whose answer was lost, a pre-authorisation
 * captured once, a refund with no sale, and a sale kept offline then sent. Each test activates a
 * terminal, reads the visa card's balance from the stub back end, drives the flow through the
 * screens, and checks the balance in minor units against the starting figure. The helpers work on
 * the activity field, so each test must set it before calling any helper. sharedBatchReport reads
 * the batch totals from the text the share hands to a chooser.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.activatedTerminal;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.awaitResult;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.charge;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.hold;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.newBackend;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.openFromHistory;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.click;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.sell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.backendstub.SeedCards;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.devicestub.CardReaderDevice;
import com.daltatec.devicestub.PosService;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.application.TestBaseApp;
import com.daltatec.spoc.payapp.mvvm.ui.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * What is done to a sale after it: its void and its refund from its details in the history, its
 * reversal when its answer was lost; a pre-authorisation's capture; a refund with no sale; a sale
 * kept offline and sent later.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionActionsTest {

    /**
     * The stub back end, which keeps the card balances, orders and requests the assertions read.
     */
    private BackendStub backend;
    /**
     * Set by each test, either through activateTheCornerShop or directly. Every helper reads it.
     */
    private PaymentsActivity activity;

    @Before
    public void startBackend() throws Exception {
        backend = newBackend();
    }

    /** Signs the cashier in and activates the terminal for the Corner Shop. */
    private void activateTheCornerShop() {
        activity = activatedTerminal(SeedUsers.CASHIER_USERNAME, SeedUsers.CASHIER_PASSWORD, "CS-4821-7730");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theVoidOfAPrintedSaleGivesTheAmountBackPrintsAndIsNotOfferedTwice() {
        activateTheCornerShop();
        PosService printer = ((TestBaseApp) RuntimeEnvironment.getApplication()).posService;
        // The card's PAN is the key under which the back end keeps its balance.
        String visa = SeedCards.CARDS.get("visa").pan();
        // The starting balance in minor units; every later balance check is relative to it.
        long balance = backend.balanceOf(visa);
        sell(activity, "1250", "visa");
        printReceipt();
        // Confirming the print gives two printouts for the sale.
        waitFor(() -> printer.printouts().size() == 2);
        click(activity, R.id.newSaleButton);

        // Row 0 is the newest transaction, the 12.50 sale.
        voidFromHistory(0);
        waitFor(() -> text(R.id.resultTitle).equals(activity.getString(R.string.cancel_completed)));
        // The void returns the 1250 taken, so the balance is back to its starting value.
        assertEquals(balance, backend.balanceOf(visa));
        // The void shares its sale's order; its own copies print.
        printReceipt();
        // The void's own two printouts bring the count from 2 to 4.
        waitFor(() -> printer.printouts().size() == 4);

        click(activity, R.id.newSaleButton);
        // The void is the newest row; the voided sale follows it, and is not offered a second void.
        click(activity, R.id.historyButton);
        waitFor(() -> activity.findViewById(R.id.historyList) != null
            && ((ViewGroup) activity.findViewById(R.id.historyList)).getChildCount() > 1);
        ((ViewGroup) activity.findViewById(R.id.historyList)).getChildAt(1).performClick();
        waitFor(() -> text(R.id.detailsStatus).startsWith("Status VOIDED"));
        // isShown is false when the button or any of its parents is hidden, so the void is not
        // offered again.
        assertFalse(activity.findViewById(R.id.detailsVoidButton).isShown());
    }

    @Test
    public void aSaleWhoseAnswerIsLostIsReversedBeforeTheNextSale() {
        activateTheCornerShop();
        String visa = SeedCards.CARDS.get("visa").pan();
        long balance = backend.balanceOf(visa);
        // The stub drops its answer to the next request but still applies it, so the card is
        // charged while the terminal sees a network error.
        backend.loseNextAnswer();
        sell(activity, "2000", "visa");
        assertEquals(activity.getString(R.string.NetworkError), text(R.id.resultMessage));
        // The lost answer still took the 2000.
        assertEquals(balance - 2000, backend.balanceOf(visa));
        click(activity, R.id.newSaleButton);

        sell(activity, "500", "visa");
        // Only 500 is taken in the end. Starting from balance - 2000, the reversal gives the 2000
        // back before the new 500 sale goes out.
        waitFor(() -> backend.balanceOf(visa) == balance - 500);
        // get() throws if no order of 2000 exists, which also fails the test.
        assertEquals("REVERSED", backend.orders().stream().filter(order -> order.amount() == 2000).findFirst().get().status());
    }

    @Test
    public void aPreauthorisationIsCapturedOnceForLessAndTheRestGoesBack() {
        activateTheCornerShop();
        String visa = SeedCards.CARDS.get("visa").pan();
        long balance = backend.balanceOf(visa);
        // With the option selected, the 3000 below is a pre-authorisation of 30.00.
        click(activity, R.id.preauthOption);
        sell(activity, "3000", "visa");
        assertEquals(activity.getString(R.string.preauth_completed), text(R.id.resultTitle));
        // The latest dialog is dismissed before the test moves on.
        ShadowDialog.getLatestDialog().dismiss();
        click(activity, R.id.newSaleButton);
        click(activity, R.id.preauthOption);

        capture("25.00");
        waitFor(() -> text(R.id.resultTitle).equals(activity.getString(R.string.capture_preauth_completed)));
        // Capturing 25.00 of the 30.00 leaves balance - 2500, so the 500 not captured went back to
        // the card.
        assertEquals(balance - 2500, backend.balanceOf(visa));

        ShadowDialog.getLatestDialog().dismiss();
        click(activity, R.id.newSaleButton);
        capture("5.00");
        waitFor(() -> text(R.id.resultMessage).equals(activity.getString(R.string.capture_declined_by_server)));
        // The second capture is declined and the balance stays at balance - 2500: a
        // pre-authorisation is captured once.
        assertEquals(balance - 2500, backend.balanceOf(visa));

        // The batch's totals count the capture.
        click(activity, R.id.newSaleButton);
        String shared = sharedBatchReport();
        // Only the capture is counted, one transaction for €25.00. The shared text is the
        // assertion's message when it fails.
        assertTrue(shared, shared.contains("Capture: 1, €25.00") && shared.contains("Totals: 1, €25.00"));
    }

    @Test
    public void aRefundOverWhatIsLeftIsRefusedAndAPartialOneGoesToTheCard() {
        activateTheCornerShop();
        String visa = SeedCards.CARDS.get("visa").pan();
        long balance = backend.balanceOf(visa);
        // A sale of 15.00.
        sell(activity, "1500", "visa");
        ShadowDialog.getLatestDialog().dismiss();
        click(activity, R.id.newSaleButton);

        refund("25.00");
        waitFor(() -> text(R.id.resultTitle).equals(activity.getString(R.string.RefundDeclined)));
        // 25.00 is more than the 15.00 sale, so the refund is declined and the balance stays at
        // balance - 1500.
        assertEquals(balance - 1500, backend.balanceOf(visa));

        click(activity, R.id.newSaleButton);
        refund("6.00");
        waitFor(() -> text(R.id.resultTitle).equals(activity.getString(R.string.partial_refund_completed)));
        // Refunding 6.00 returns 600: balance - 1500 + 600 = balance - 900.
        assertEquals(balance - 900, backend.balanceOf(visa));

        // The batch's shared report counts the refund, and its totals are the sale less it.
        click(activity, R.id.newSaleButton);
        String shared = sharedBatchReport();
        // Two transactions, and totals of 15.00 - 6.00 = 9.00.
        assertTrue(shared, shared.contains("Refund: 1, €6.00") && shared.contains("Totals: 2, €9.00"));
    }

    @Test
    public void theCheckoutsRefundOptionRefundsToTheCardWithoutASale() {
        // The bookseller's terminal, whose checkout offers the refund option.
        activity = activatedTerminal(SeedUsers.BOOKSELLER_USERNAME, SeedUsers.BOOKSELLER_PASSWORD, "BC-5120-0093");
        String visa = SeedCards.CARDS.get("visa").pan();
        long balance = backend.balanceOf(visa);
        click(activity, R.id.refundOption);
        charge(activity, "400");
        hold("visa");
        awaitResult(activity);
        assertEquals(activity.getString(R.string.refund_unreferenced_completed), text(R.id.resultTitle));
        // The card is credited 400 even though no earlier sale was made on it.
        assertEquals(balance + 400, backend.balanceOf(visa));
        click(activity, R.id.newSaleButton);
        click(activity, R.id.refundOption);
    }

    @Test
    public void aSaleKeptOfflineWithinTheLimitIsSentOnceTheBackEndAnswersAgain() throws Exception {
        activity = activatedTerminal(SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD, 1, "MS-1190-5524");
        String visa = SeedCards.CARDS.get("visa").pan();
        long balance = backend.balanceOf(visa);
        // The back end is away for both sales below.
        backend.stop();
        sell(activity, "800", "visa");
        // The 800 sale is kept offline, and the result's auth code view shows offline_kept_sale.
        assertEquals(activity.getString(R.string.offline_kept_sale), text(R.id.resultAuthCode));
        click(activity, R.id.newSaleButton);
        sell(activity, "6000", "visa");
        // 6000 is over the single-amount limit for a kept sale, so it is refused rather than kept.
        assertEquals(activity.getString(R.string.saf_tx_single_amount_exceeded), text(R.id.resultMessage));
        click(activity, R.id.newSaleButton);

        // The offline banner leads to the screen where the kept sales are sent.
        click(activity, R.id.offlineBanner);
        click(activity, R.id.offlineEndButton);
        // Sending with the back end away reports offline_unreachable and keeps the sale.
        waitFor(() -> text(R.id.offlineMessage).equals(activity.getString(R.string.offline_unreachable)));
        backend.start();
        click(activity, R.id.offlineEndButton);
        // offline_sent is formatted with 1 and 0 once the back end answers.
        waitFor(() -> text(R.id.offlineMessage).equals(activity.getString(R.string.offline_sent, 1, 0)));
        // Only the 800 reaches the card; the refused 6000 was never taken.
        assertEquals(balance - 800, backend.balanceOf(visa));
    }

    /** Prints the receipt the result asks about (the Corner Shop asks before printing). */
    private void printReceipt() {
        // The print question shows once the latest dialog is showing and holds the confirm button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && ShadowDialog.getLatestDialog().findViewById(R.id.printDialogConfirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.printDialogConfirm).performClick();
    }

    /** The open batch's report, as its share from the history's batches hands it to another app. */
    private String sharedBatchReport() {
        click(activity, R.id.historyButton);
        // The batches view of the history shows the open batch.
        click(activity, R.id.historyBatchesButton);
        // The options open the batch's sheet once the batch has loaded (its name shows).
        waitFor(() -> !text(R.id.batch_report_batch_name).isEmpty());
        // The options image opens a sheet that holds the share button.
        click(activity, R.id.batch_report_history_options_image);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.shareBatchButton) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.shareBatchButton).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The chooser wraps the share intent in EXTRA_INTENT, and the report is that intent's
        // EXTRA_TEXT.
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class)
            .getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Opens the sale (the newest row) from the history and refunds the amount (major units) to the visa card. */
    private void refund(String amount) {
        // Row 0 is the newest transaction, which each caller makes the sale to refund.
        openFromHistory(activity, 0, R.id.detailsRefundButton);
        ((android.widget.EditText) activity.findViewById(R.id.detailsRefundAmount)).setText(amount);
        click(activity, R.id.detailsRefundButton);
        // The card is held only once the reader is waiting for one.
        waitFor(() -> CardReaderDevice.get().isWaiting());
        hold("visa");
    }

    /** Opens the pre-authorisation of 30.00 from the history and captures the amount (major units). */
    private void capture(String amount) {
        click(activity, R.id.historyButton);
        // The history loads its rows, so the test waits until a row with 30.00 appears.
        waitFor(() -> preauthorisationRow() != null);
        preauthorisationRow().performClick();
        // The capture button must be shown, not just present in the layout, before the amount is
        // typed.
        waitFor(() -> activity.findViewById(R.id.detailsCaptureButton) != null
            && activity.findViewById(R.id.detailsCaptureButton).isShown());
        ((android.widget.EditText) activity.findViewById(R.id.detailsCaptureAmount)).setText(amount);
        click(activity, R.id.detailsCaptureButton);
    }

    /** Opens the history's row and voids the sale from its details. */
    private void voidFromHistory(int row) {
        openFromHistory(activity, row, R.id.detailsVoidButton);
        click(activity, R.id.detailsVoidButton);
    }

    /** The history's row of the 30.00 pre-authorisation (a capture's row shows its own amount). */
    private View preauthorisationRow() {
        ViewGroup list = activity.findViewById(R.id.historyList);
        // A missing list, or one with no rows, gives null, and the waiting caller keeps checking.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // Rows are scanned from the top, so the first row with any text containing 30.00 is
            // returned.
            if (Screens.textsOf(list.getChildAt(i)).stream().anyMatch(text -> text.contains("30.00"))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private String text(int id) {
        TextView view = activity.findViewById(id);
        // Gives "" for a view that is not there, so equality checks inside waitFor are false
        // instead of throwing.
        return view == null ? "" : view.getText().toString();
    }
}
