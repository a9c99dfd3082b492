/*
 * Checks receipt and report printing on an activated terminal, using the backend stub and the
 * PosService held by the test application, whose printouts list records each printed page. Sales
 * go through sell, after which a print prompt dialog appears. Tests either answer it with
 * answerPrintDialog or dismiss it, so that later printouts come only from the path under test.
 * Setting the printer status to out of paper before a sale makes the dialog ask again after the
 * first confirm. Dialogs are found through dialog, which looks only at the latest showing dialog
 * and matches it by a view id it contains.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.textsOf;
import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.activatedTerminal;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.newBackend;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.click;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.sell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.devicestub.PosService;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.application.TestBaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ReceiptPrinter;

/** The receipts and the day's report on the Corner Shop's terminal, whose receipt settings print both copies after asking. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptPrintTest {

    private BackendStub backend;
    private PosService printer;
    private PaymentsActivity activity;

    @Before
    public void activateTheCornerShop() throws Exception {
        backend = newBackend();
        // Taken from the test application before activation, so the tests read and set the same
        // PosService instance that application holds.
        printer = ((TestBaseApp) RuntimeEnvironment.getApplication()).posService;
        activity = activatedTerminal(com.daltatec.backendstub.SeedUsers.CASHIER_USERNAME,
            com.daltatec.backendstub.SeedUsers.CASHIER_PASSWORD, "CS-4821-7730");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theSalePrintsTheMerchantsAndTheCustomersCopy() {
        sell(activity, "1250", "visa");
        // Nothing prints until the prompt is confirmed; answerPrintDialog checks printouts are
        // still empty before pressing.
        answerPrintDialog(activity.getString(R.string.print_receipt_prompt));

        waitFor(() -> printer.printouts().size() == 2);
        // Only the first page is checked for content; the count of 2 alone shows both copies went
        // out.
        assertTrue(printer.printouts().get(0).length() > 0);
    }

    /** Printing a transaction from its details: where the parameters switch the feature on, the loader fetches them and they print. */
    @Test
    public void aTransactionsDetailsPrintAsTheBackEndKeepsThem() {
        sell(activity, "1250", "visa");
        // Dismissing the sale's prompt keeps its copies from printing, so the two printouts
        // counted below come from the details path only.
        ShadowDialog.getLatestDialog().dismiss();
        unnamed.ResellerParams params = new unnamed.SettingsStore().getTerminalParams();
        // The parameters are read, flagged and written back before the load, because the details
        // print only where they switch the feature on.
        params.featureEnabled = true;
        new unnamed.SettingsStore().setParams(params);
        // The details are loaded for the sale just made, by its transaction id.
        String id = unnamed.AppContainer.getInstance().getPaymentProcessor().getTransaction().getTransactionId();
        java.util.List<unnamed.ReceiptPrint.TransactionPrint> printed = new java.util.ArrayList<>();
        // Only the success callback does anything, adding the printed transaction; the failure
        // callback ignores errors, so a failure leaves the list empty and the wait below never
        // succeeds.
        activity.viewModel.loadTransactionDetails(new unnamed.ScreenOwner() { }, id, null, null, null, failure -> { },
            done -> printed.add(done.getValue()), null);
        waitFor(() -> !printed.isEmpty());
        assertEquals(id, printed.get(0).transaction.getId());
        // The Corner Shop's receipt settings print both copies.
        assertEquals(2, printer.printouts().size());
    }

    @Test
    public void withoutPaperTheReceiptWaitsForTheReprint() {
        // Set before the sale, so the first confirm finds no paper and the dialog asks again.
        printer.setPrinterStatus(ReceiptPrinter.PRINTER_OUT_OF_PAPER);
        sell(activity, "1250", "visa");
        answerPrintDialog(activity.getString(R.string.print_receipt_prompt));

        // The second answer sets the printer ready before pressing reprint, then waits for both
        // copies.
        answerPrintDialog(activity.getString(R.string.printer_out_of_paper));
        assertEquals(2, printer.printouts().size());
    }

    @Test
    public void theDaysReportPrintsTheBackEndsTotals() {
        sell(activity, "1250", "visa");
        ShadowDialog.getLatestDialog().dismiss();
        click(activity, R.id.newSaleButton);

        click(activity, R.id.endOfDayButton);
        // The batch dialog is matched by printBatchButton being inside the latest showing dialog.
        waitFor(() -> dialog(R.id.printBatchButton) != null);
        dialog(R.id.printBatchButton).findViewById(R.id.printBatchButton).performClick();
        waitFor(() -> printer.printouts().size() == 1);
        // The totals are fetched from the stub: its request log must hold a GET to the summary
        // path, and startsWith lets any query string follow.
        assertTrue(backend.received().stream().anyMatch(request -> request.startsWith("GET /api/reports/summary")));
        // The same latest dialog now holds batchPrintMessage showing the printed text.
        assertTrue(textsOf(dialog(R.id.batchPrintMessage).getWindow().getDecorView()).contains(activity.getString(R.string.printed)));
    }

    /** The print dialog shows the message; the printer is then ready, and the dialog's print (or reprint) pressed. */
    private void answerPrintDialog(String message) {
        waitFor(() -> dialog(R.id.printDialogMessage) != null
            && textsOf(dialog(R.id.printDialogMessage).getWindow().getDecorView()).contains(message));
        // Nothing has printed before the confirm in either call: with no paper, the first press
        // printed nothing.
        assertTrue(printer.printouts().isEmpty());
        boolean outOfPaper = message.equals(activity.getString(R.string.printer_out_of_paper));
        if (outOfPaper) {
            printer.setPrinterStatus(ReceiptPrinter.PRINTER_READY);
        }
        dialog(R.id.printDialogConfirm).findViewById(R.id.printDialogConfirm).performClick();
        // Only the out-of-paper answer waits here, for both copies; on the normal prompt the
        // condition is true at once and the caller does its own waiting.
        waitFor(() -> !outOfPaper || printer.printouts().size() == 2);
    }

    /** The showing dialog that holds the view, or null. */
    private static Dialog dialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the newest dialog is checked, so a dialog under another one is not found; the
        // result is null too when that dialog is not showing.
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog : null;
    }
}
