/*
 * Robolectric tests that drive the payments activity through the sheets and dialogs it shows:
 * ending a batch, printing and sharing a receipt from the result screen, and printing the loyalty
 * parameters from the settings. Each test gets a back-end stub in setup, stops it in teardown, and
 * counts printouts through the device stub's service held by the test application. The helpers
 * showing and texts look only at the latest dialog Robolectric recorded. Before clicking a view
 * inside a sheet, a test waits until that sheet holds the view.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.textsOf;
import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.activatedTerminal;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.click;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.newBackend;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.sell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.devicestub.PosService;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.application.TestBaseApp;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The sheets the graph injects: the checkout's batch sheet, the result screen's print and share, the loyalty parameters. */
@RunWith(RobolectricTestRunner.class)
public class ScreenSheetsTest {

    /**
     * The stub back end each test talks to. Stopping and starting it mid-test makes the network go
     * away and come back.
     */
    private BackendStub backend;
    /**
     * The device stub's service from the test application; its printouts list is how the tests
     * count what was printed.
     */
    private PosService printer;

    @Before
    public void startBackend() throws Exception {
        backend = newBackend();
        // The cast needs the Robolectric application to be a TestBaseApp; any other application
        // fails the setup with a ClassCastException.
        printer = ((TestBaseApp) RuntimeEnvironment.getApplication()).posService;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theBatchSheetEndsTheOpenBatchOnceTheBackEndAnswers() throws Exception {
        // The merchant's terminal, whose batch sheet names Batch 1 as the open batch.
        PaymentsActivity activity = activatedTerminal(SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD, 1, "MS-1190-5524");
        click(activity, R.id.batchButton);
        // The click needs the sheet to be showing and to name the batch before the test clicks
        // inside it.
        waitFor(() -> showing(R.id.openBatchText) != null && texts(R.id.openBatchText).toString().contains("Batch 1"));

        // With the back end stopped, the first end-batch click fails and the sheet stays open with
        // the batch_not_ended message.
        backend.stop();
        // showing returns the sheet that holds the button, so the click lands on the sheet's
        // button rather than a view in the activity. It returns null, and this throws, if the
        // sheet has gone.
        showing(R.id.endBatchButton).findViewById(R.id.endBatchButton).performClick();
        waitFor(() -> texts(R.id.batchSheetMessage).contains(activity.getString(R.string.batch_not_ended)));
        // Because the failed attempt left the sheet open, the same button can be clicked again
        // once the back end answers.
        backend.start();
        showing(R.id.endBatchButton).findViewById(R.id.endBatchButton).performClick();

        // The ended batch's print or share takes the sheet's place; the next batch is open.
        waitFor(() -> showing(R.id.batchTitle) != null);
        assertTrue(texts(R.id.batchTitle).contains("Batch 1"));
        // The navigation destination shows the screen in front is the print-or-share dialog for
        // the ended batch, not another sheet.
        assertEquals(R.id.printOrShareBatchDetailsDialog, activity.getNavigationController().getCurrentDestination().getId());
        // The stub records each request as a string that starts with its method and path; the
        // close request must be among them.
        assertTrue(backend.received().stream().anyMatch(request -> request.startsWith("POST /api/batches/current/close")));
        showing(R.id.closeBatchButton).findViewById(R.id.closeBatchButton).performClick();
        click(activity, R.id.batchButton);
        // A new batch sheet naming Batch 2 shows that ending Batch 1 opened the next batch.
        waitFor(() -> showing(R.id.openBatchText) != null && texts(R.id.openBatchText).toString().contains("Batch 2"));
    }

    @Test
    public void theResultScreenPrintsACopyAndSharesTheReceipt() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD, 1, "MS-1190-5524");
        // The amount is in minor units, so 1250 is a sale of 12.50.
        sell(activity, "1250", "visa");

        click(activity, R.id.printReceiptButton);
        waitFor(() -> showing(R.id.printCustomerCopyButton) != null);
        showing(R.id.printCustomerCopyButton).findViewById(R.id.printCustomerCopyButton).performClick();
        waitFor(() -> texts(R.id.printReceiptMessage).contains(activity.getString(R.string.customer_copy_printed)));
        // A count of one shows the customer copy is the only printout since the sale.
        assertEquals(1, printer.printouts().size());
        // The print sheet is closed first because showing and texts only see the latest dialog.
        showing(R.id.closePrintReceiptButton).findViewById(R.id.closePrintReceiptButton).performClick();

        click(activity, R.id.shareReceiptOptionsButton);
        waitFor(() -> showing(R.id.shareReceiptButton) != null);
        showing(R.id.shareReceiptButton).findViewById(R.id.shareReceiptButton).performClick();
        // Robolectric records the started share activity instead of launching it, so the test
        // waits for it to appear in the shadow.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started intent is a chooser, and the real share intent sits in its EXTRA_INTENT.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("image/png", shared.getType());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Market Stall"));
        Uri receipt = shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The stream's last path segment names a file in the cache's receipts folder. File.length
        // returns 0 for a missing file, so this fails both when the file is missing and when it is
        // empty.
        assertTrue(new File(new File(activity.getCacheDir(), "receipts"), receipt.getLastPathSegment()).length() > 0);
    }

    @Test
    public void theBookCornersLoyaltyParametersPrintFromTheSettings() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.BOOKSELLER_USERNAME, SeedUsers.BOOKSELLER_PASSWORD, "BC-5120-0093");
        // The settings are opened by dispatching the menu action directly rather than through the
        // popup menu.
        PaymentsActivity.dispatchAction(activity, R.id.menuSettings, false);

        click(activity, R.id.loyaltyParametersButton);
        waitFor(() -> showing(R.id.loyaltyParametersProgram) != null);
        // The loyalty_parameters_program string, formatted with the program name Book Points, must
        // appear among the sheet's texts.
        assertTrue(texts(R.id.loyaltyParametersProgram).contains(activity.getString(R.string.loyalty_parameters_program, "Book Points")));
        showing(R.id.printLoyaltyParametersButton).findViewById(R.id.printLoyaltyParametersButton).performClick();
        // Nothing else printed in this test, so the first printout is the parameters.
        waitFor(() -> printer.printouts().size() == 1);
    }

    /** The showing dialog that holds the view, or null. */
    private static Dialog showing(int id) {
        // ShadowDialog only gives the most recently created dialog, so a sheet under a newer
        // dialog is never found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog, when it has been dismissed, or when it lacks the
        // view. Callers wait for a non-null result before they click.
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog : null;
    }

    /** The texts of the showing dialog that holds the view. */
    private static java.util.List<String> texts(int id) {
        Dialog dialog = showing(id);
        // An empty list when no dialog holds the view, so a contains check inside waitFor is false
        // instead of throwing.
        return dialog == null ? java.util.List.of() : textsOf(dialog.getWindow().getDecorView());
    }
}
