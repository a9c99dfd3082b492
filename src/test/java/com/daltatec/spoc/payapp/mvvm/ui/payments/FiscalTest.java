package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.activatedTerminal;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.click;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.newBackend;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.sell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.fiscalstub.FiscalProviderStub;
import com.daltatec.spoc.payapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AadeConfig;
import unnamed.AppContainer;
import unnamed.FiscalProviderClient;
import unnamed.FiscalStatus;
import unnamed.FiscalisationResending;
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
        provider = new FiscalProviderStub().start();
        activity = activatedTerminal(SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD, 1, "MS-1190-5524");
        AppContainer.get().getSettings().setAadeEcrId("ECR00012345");
        SettingsPreferences.getInstance().getAadeSettings().setConfig(new AadeConfig(provider.baseUrl(), null));
        SettingsPreferences.getInstance().getAadeSettings().setEnabled(true);
        FiscalProviderClient.connect();
    }

    @After
    public void aadeModeOff() throws Exception {
        SettingsPreferences.getInstance().getAadeSettings().setEnabled(false);
        SettingsPreferences.getInstance().getAadeSettings().setConfig(null);
        AppContainer.get().getSettings().setAadeEcrId("");
        FiscalProviderClient.resetKeys();
        provider.stop();
        backend.stop();
    }

    @Test
    public void theReceiptGetsItsMarkAndAFailedRegistrationIsResent() {
        sell(activity, "1250", "visa");
        waitFor(() -> ((TextView) activity.findViewById(R.id.resultFiscalMark)).getText().length() > 0);
        String first = activity.viewModel.fiscalMark.getValue();
        assertEquals(activity.getString(R.string.aade_mark, first),
            ((TextView) activity.findViewById(R.id.resultFiscalMark)).getText().toString());

        click(activity, R.id.newSaleButton);
        provider.stop();
        sell(activity, "2000", "visa");
        String second = AppContainer.getInstance().getPaymentProcessor().getTransaction().getTransactionId();
        waitFor(() -> registration(second) != null && registration(second).status == FiscalStatus.FAILED);
        assertNull(provider.registrationOf(second));

        try {
            provider.start();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        offMain(() -> {
            FiscalisationResending.run(p26.graph().cfe());
            return null;
        });
        assertEquals(FiscalStatus.SENT, registration(second).status);
        assertNotNull(provider.registrationOf(second));
        assertEquals(provider.registrationOf(second).mark(), registration(second).mark);
        waitFor(() -> backend.fiscalDetailsOf(second) != null && "SENT".equals(backend.fiscalDetailsOf(second).status()));
        assertEquals(registration(second).mark, backend.fiscalDetailsOf(second).mark());
    }

    @Test
    public void aPreloadedSalesRegisteredReceiptMarksItPaidAndALaterSaleGetsItsOwnMark() {
        int unpaid = CloudChannelTest.unpaid();
        unnamed.Request.PreloadedSale preloaded = new unnamed.Request.PreloadedSale("preloaded", 1500);
        preloaded.preloadedId = offMain(() -> p26.graph().w8d().keep(preloaded.id, preloaded.amount, null));
        unnamed.CommandQueue.getInstance().send(preloaded, response -> { });
        waitFor(() -> com.daltatec.devicestub.CardReaderDevice.get().isWaiting());
        PaymentsActivityTest.hold("visa");
        PaymentsActivityTest.awaitResult(activity);
        waitFor(() -> ((TextView) activity.findViewById(R.id.resultFiscalMark)).getText().length() > 0);
        // The registration's end marks the preloaded sale paid and drops the session's selection.
        waitFor(() -> CloudChannelTest.unpaid() == unpaid);
        String first = activity.viewModel.fiscalMark.getValue();

        click(activity, R.id.newSaleButton);
        sell(activity, "1000", "visa");
        waitFor(() -> activity.viewModel.fiscalMark.getValue() != null && !first.equals(activity.viewModel.fiscalMark.getValue()));
        assertEquals(java.util.List.of(), unnamed.PaymentSession.getInstance().getSelectedIds());
    }

    /** The sale's registration as the terminal keeps it (the database is read off the main thread). */
    private static unnamed.FiscalData registration(String transactionId) {
        return offMain(() -> p26.get().byTransaction(transactionId));
    }

    private static <T> T offMain(java.util.concurrent.Callable<T> work) {
        try {
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
