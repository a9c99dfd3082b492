/*
 * Tests the history list, a transaction's details, the spreadsheet export and the batch screens.
 * Before each test the cashier's terminal makes two sales: €12.50 by visa, which the tests treat
 * as approved, and €80.00 by mastercard, which they treat as declined. Each test then starts from
 * the history list once it shows both rows. rows returns -1 while the list is not yet shown, so a
 * wait for 0 rows cannot pass early. dialog returns the latest dialog only when it is showing and
 * holds the view asked for.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.textsOf;
import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.activatedTerminal;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.newBackend;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.click;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.sell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.application.TestBaseApp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** The history, a transaction's details and the batches after an approved and a declined sale at the Corner Shop. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private BackendStub backend;
    private PaymentsActivity activity;

    @Before
    public void sellTwice() throws Exception {
        backend = newBackend();
        // This overload takes no number argument, unlike the merchant's activation in the other
        // tests.
        activity = activatedTerminal(SeedUsers.CASHIER_USERNAME, SeedUsers.CASHIER_PASSWORD, "CS-4821-7730");
        sell(activity, "1250", "visa");
        // The Corner Shop asks before printing; no receipt here.
        ShadowDialog.getLatestDialog().dismiss();
        click(activity, R.id.newSaleButton);
        sell(activity, "8000", "mastercard");
        click(activity, R.id.newSaleButton);
        click(activity, R.id.historyButton);
        waitFor(() -> rows() == 2);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theHistoryListsBothSalesAndADayWithoutNone() {
        // "Failed" is the declined sale's row.
        assertTrue(textsOf(activity.findViewById(R.id.historyList)).containsAll(java.util.List.of("€12.50", "€80.00", "Failed")));

        // A past day with no sales empties the list and shows the not-found message.
        search("2020-01-01");
        waitFor(() -> rows() == 0);
        assertEquals(activity.getString(R.string.no_transactions_found), text(R.id.historyMessage));

        // Today's date in yyyy-MM-dd brings both sales back.
        search(unnamed.DateUtils.format(new java.util.Date(), "yyyy-MM-dd"));
        waitFor(() -> rows() == 2);
    }

    @Test
    public void theDetailsShowTheSaleAsTheBackEndKeepsIt() {
        // The newest first: the declined sale, then the approved one.
        ((ViewGroup) activity.findViewById(R.id.historyList)).getChildAt(1).performClick();
        waitFor(() -> activity.findViewById(R.id.detailsStatus) != null && !text(R.id.detailsStatus).isEmpty());
        // COMPLETED with response code 00 is the approved €12.50 sale at index 1.
        assertEquals(activity.getString(R.string.details_status, "COMPLETED", "00"), text(R.id.detailsStatus));
        // The details come from the back end, as the GET on the transactions path shows.
        assertTrue(backend.received().stream().anyMatch(request -> request.startsWith("GET /api/transactions/")));
    }

    @Test
    public void theExportWritesTheSpreadsheetIntoDownloads() throws Exception {
        click(activity, R.id.historyExportButton);
        TestBaseApp app = (TestBaseApp) RuntimeEnvironment.getApplication();
        waitFor(() -> text(R.id.historyMessage).startsWith("Exported"));
        // The export's only file is expected first in the downloads.
        File file = app.downloads.files().get(0);
        // The spreadsheet is a zip archive; its first sheet's XML holds both statuses as inline
        // <t> cells.
        try (ZipFile spreadsheet = new ZipFile(file)) {
            String sheet = new String(spreadsheet.getInputStream(spreadsheet.getEntry("xl/worksheets/sheet1.xml")).readAllBytes(),
                StandardCharsets.UTF_8);
            assertTrue(sheet.contains("<t>COMPLETED</t>") && sheet.contains("<t>DECLINED</t>"));
        }
    }

    @Test
    public void closingTheBatchOpensTheNextWithoutTotals() {
        click(activity, R.id.historyBatchesButton);
        waitFor(() -> activity.findViewById(R.id.batch_report_batch_name) != null
            && text(R.id.batch_report_batch_name).equals("Batch 1")
            && textsOf(activity.findViewById(R.id.batch_report_statistics_rv)).contains("Sale: 1, €12.50"));

        click(activity, R.id.batchCloseButton);
        // The test waits for the confirmation dialog and then clicks its button inside that
        // dialog.
        waitFor(() -> dialog(R.id.confirmCloseBatchButton) != null);
        dialog(R.id.confirmCloseBatchButton).findViewById(R.id.confirmCloseBatchButton).performClick();
        waitFor(() -> text(R.id.batch_report_batch_name).equals("Batch 2"));
        // Batch 2 opens with no statistics, and the closed batch's €12.50 sale no longer shows in
        // its history.
        waitFor(() -> textsOf(activity.findViewById(R.id.batch_report_statistics_rv)).isEmpty());
        assertFalse(textsOf(activity.findViewById(R.id.batch_report_history_rv)).stream().anyMatch(row -> row.contains("€12.50")));
    }

    private void search(String day) {
        ((EditText) activity.findViewById(R.id.historyDateInput)).setText(day);
        click(activity, R.id.historySearchButton);
    }

    private int rows() {
        ViewGroup list = activity.findViewById(R.id.historyList);
        // -1 for a list that is not shown yet, so it cannot equal 0 or 2.
        return list == null ? -1 : list.getChildCount();
    }

    private String text(int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    private static Dialog dialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog : null;
    }
}
