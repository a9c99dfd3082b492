/*
 * Tests AADE fiscal registration on the merchant's terminal end to end. A sale is paid either on
 * the payments screen or through the command queue, and the terminal's stored registration, the
 * fiscal provider's record and the back end's fiscal details are then compared. Setup order
 * matters: the back end and the provider start first, then the terminal is activated, then the ECR
 * id, the provider's base URL and the enabled flag are set before FiscalProviderClient.connect().
 * Teardown undoes each setting and clears the AADE key store, so AADE is off afterwards. Database
 * reads go through offMain, which runs the callable on a new single-thread executor, waits for it
 * and turns any failure into an AssertionError.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.activatedTerminal;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.click;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.newBackend;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.sell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.devicestub.CardReaderDevice;
import com.daltatec.fiscalstub.FiscalProviderStub;
import com.daltatec.spoc.payapp.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AadeConfig;
import unnamed.AppContainer;
import unnamed.CommandQueue;
import unnamed.FiscalProviderClient;
import unnamed.FiscalStatus;
import unnamed.FiscalisationResending;
import unnamed.MerchantSettings;
import unnamed.PaymentSession;
import unnamed.Request;
import unnamed.Response;
import unnamed.SettingsPreferences;
import unnamed.p26;

/** AADE mode on the Market Stall's terminal: each sale's receipt is registered with the fiscal provider. */
@RunWith(RobolectricTestRunner.class)
public class FiscalTest {
    private BackendStub backend;
    private FiscalProviderStub provider;
    private PaymentsActivity activity;

    @Before
    public void aadeModeOn() throws Exception {
        backend = newBackend();
        // start returns the provider itself, so its baseUrl is ready for the config below.
        provider = new FiscalProviderStub().start();
        activity = activatedTerminal(SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD, 1, "MS-1190-5524");
        AppContainer.get().getSettings().setAadeEcrId("ECR00012345");
        SettingsPreferences.getInstance().getAadeSettings().setConfig(new AadeConfig(provider.baseUrl(), null));
        SettingsPreferences.getInstance().getAadeSettings().setEnabled(true);
        // Called only after the config and the enabled flag are set.
        FiscalProviderClient.connect();
    }

    @After
    public void aadeModeOff() throws Exception {
        SettingsPreferences.getInstance().getAadeSettings().setEnabled(false);
        SettingsPreferences.getInstance().getAadeSettings().setConfig(null);
        AppContainer.get().getSettings().setAadeEcrId("");
        // Clears the keys kept during the test, so none carry over to the next one.
        SettingsPreferences.getInstance().getAadeKeysStore().clear();
        MerchantSettings.getInstance().setFiscalDeviceConnected(false);
        // The provider is stopped before the back end, the reverse of the order in which they
        // started.
        provider.stop();
        backend.stop();
    }

    @Test
    public void theReceiptGetsItsMarkAndAFailedRegistrationIsResent() {
        sell(activity, "1250", "visa");
        // The mark arrives after the result screen appears, so the test waits for the view to have
        // text. It then checks that the view shows the view model's mark formatted through
        // R.string.aade_mark.
        waitFor(() -> ((TextView) activity.findViewById(R.id.resultFiscalMark)).getText().length() > 0);
        String first = activity.viewModel.fiscalMark.getValue();
        assertEquals(activity.getString(R.string.aade_mark, first),
            ((TextView) activity.findViewById(R.id.resultFiscalMark)).getText().toString());

        click(activity, R.id.newSaleButton);
        // With the provider down, the second sale's registration cannot reach it and is stored as
        // FAILED.
        provider.stop();
        sell(activity, "2000", "visa");
        // Read right after sell, while the payment processor still holds this sale's transaction.
        String second = AppContainer.getInstance().getPaymentProcessor().getTransaction().getTransactionId();
        waitFor(() -> registration(second) != null && registration(second).status == FiscalStatus.FAILED);
        assertNull(provider.registrationOf(second));

        // Restarts the same provider; the IOException is wrapped because the test method declares
        // none.
        try {
            provider.start();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // get() blocks until the resend has run, so the assertions below see its outcome without
        // waiting.
        offMain(() -> {
            FiscalisationResending.run(p26.graph().cfe());
            return null;
        });
        assertEquals(FiscalStatus.SENT, registration(second).status);
        assertNotNull(provider.registrationOf(second));
        assertEquals(provider.registrationOf(second).mark(), registration(second).mark);
        // The back end learns of the mark asynchronously, hence the wait before the final
        // comparison.
        waitFor(() -> backend.fiscalDetailsOf(second) != null && "SENT".equals(backend.fiscalDetailsOf(second).status()));
        assertEquals(registration(second).mark, backend.fiscalDetailsOf(second).mark());
    }

    @Test
    public void aPreloadedSalesRegisteredReceiptMarksItPaidAndALaterSaleIsRegisteredInTurn() {
        // The unpaid count is taken as a baseline, so later checks compare against it whatever
        // preloaded sales already exist.
        int unpaid = CloudChannelTest.unpaid();
        Request.PreloadedSale preloaded = new Request.PreloadedSale("preloaded", 1500);
        // The value that keep returns becomes the request's preloadedId.
        preloaded.preloadedId = offMain(() -> p26.graph().w8d().keep(preloaded.id, preloaded.amount, null));
        // A CopyOnWriteArrayList is thread-safe for the queue callback's appends and the waitFor
        // reads.
        List<Response> ends = new CopyOnWriteArrayList<>();
        String paid = run(preloaded, ends);
        // Its receipt's registration marks the preloaded sale paid and drops the session's selection.
        waitFor(() -> registration(paid) != null && registration(paid).status == FiscalStatus.SENT);
        // Unpaid back at the baseline means this sale, counted as unpaid once kept, is now paid.
        waitFor(() -> CloudChannelTest.unpaid() == unpaid && PaymentSession.getInstance().getSelectedIds().isEmpty());

        String plain = run(new Request.Sale("plain", 1000), ends);
        waitFor(() -> registration(plain) != null && registration(plain).status == FiscalStatus.SENT);
        // A plain sale has no preloaded id, so the unpaid count stays at the baseline.
        assertEquals(unpaid, CloudChannelTest.unpaid());
    }

    /** A receipt registered before its payment (REG_RECEIPT) marks the preloaded sales the payment paid, the session's selection. */
    @Test
    public void aRegisteredReceiptMarksThePreloadedSalesItPaysPaid() {
        int unpaid = CloudChannelTest.unpaid();
        long id = offMain(() -> p26.graph().w8d().keep("registered", 700, null));
        // keep raises the unpaid count by one; the wait makes sure it is stored before it is
        // selected.
        waitFor(() -> CloudChannelTest.unpaid() == unpaid + 1);
        PaymentSession.getInstance().setSelectedIds(List.of(String.valueOf(id)));
        // The receipt is built by hand and handed straight to the view model, with no real payment
        // behind its transaction id.
        activity.viewModel.onReceiptsRegistered(new com.daltatec.spoc.payapp.transactionBroker.model.ReceiptRecord(
            com.daltatec.spoc.payapp.transactionBroker.model.ReceiptRecord.Type.REG_RECEIPT, "paying-transaction", "REG-1"));
        waitFor(() -> CloudChannelTest.unpaid() == unpaid && PaymentSession.getInstance().getSelectedIds().isEmpty());
    }

    /** Runs the request through the payments screen's command queue, paid by the visa card; its transaction's id. */
    private static String run(Request request, List<Response> ends) {
        // before is the index this request's response will take, so run can be called again with
        // the same shared list.
        int before = ends.size();
        CommandQueue.getInstance().send(request, ends::add);
        // The card is held only once the reader waits for one.
        waitFor(() -> CardReaderDevice.get().isWaiting());
        PaymentsActivityTest.hold("visa");
        waitFor(() -> ends.size() > before);
        // A failed response fails the test with the response's own message.
        assertTrue(ends.get(before).message, ends.get(before).isSuccess());
        return ends.get(before).details.get("transactionId");
    }

    /** The sale's registration as the terminal keeps it (the database is read off the main thread). */
    private static unnamed.FiscalData registration(String transactionId) {
        // The read may return null before the registration exists; the callers' waits check for
        // that.
        return offMain(() -> p26.get().byTransaction(transactionId));
    }

    private static <T> T offMain(java.util.concurrent.Callable<T> work) {
        try {
            // get() waits for the callable; its exception arrives wrapped and is rethrown as an
            // AssertionError.
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
