/*
 * Checks how the terminal answers action requests that the cloud writes into its request
 * collection. Each test writes a request document with its own session id. Where a payment runs,
 * the card reader and a seeded card play the card side, and the test polls the document until a
 * response appears. Set-up turns the cloud channel on before activating the terminal. Tear-down
 * puts the settings singleton back, stops the client and turns the channel off.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.CloudChannelTest.request;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.CloudChannelTest.response;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.devicestub.CardReaderDevice;
import com.daltatec.devicestub.PosService;
import com.daltatec.spoc.payapp.application.TestBaseApp;
import com.google.firebase.firestore.DocumentReference;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CloudProtocolClient;
import unnamed.SettingsPreferences;
import unnamed.TerminalPreferences;
import unnamed.TerminalSettingsRepository;

/** The cloud's send-money and action requests on the Market Stall's terminal, which offers fast refunds and no rebates. */
@RunWith(RobolectricTestRunner.class)
public class CloudActionsTest {

    private BackendStub backend;

    @Before
    public void start() throws Exception {
        backend = PaymentsActivityTest.newBackend();
        // The channel is configured with the "terminals" collection before activation; requests
        // are written into that same collection.
        new TerminalPreferences().setCloudConfig(new TerminalPreferences.CloudConfig("terminals"), true);
        PaymentsActivityTest.activatedTerminal("merchant@shop.test", "Till-2024", 1, "MS-1190-5524");
    }

    @After
    public void stop() {
        // The settings singleton outlives the test: the mode, the PIN and the copy it set go.
        SettingsPreferences.getInstance().setAttendedModeNumber(0);
        SettingsPreferences.getInstance().resetProtectionFlags();
        SettingsPreferences.getInstance().getCustomerReceiptEnabled().clear();
        new CloudProtocolClient().stop();
        new TerminalPreferences().setCloudConfig(null, false);
        backend.stop();
    }

    @Test
    public void aFastRefundGoesToTheCardReadAndARebateTheParametersDoNotOfferIsRefused() {
        // Each request uses its own session id, which is also its document id; reusing an id would
        // overwrite an earlier request.
        DocumentReference refund = request("action-f1", "fastRefund", Map.of("amount", 500L));
        waitFor(() -> CardReaderDevice.get().isWaiting());
        PaymentsActivityTest.hold("visa");
        waitFor(() -> response(refund) != null);
        assertEquals("success", response(refund).get("status"));
        // The order is found by the code the response returns, and it must be kept as a fast
        // refund of the same 500.
        assertTrue(backend.orders().stream().anyMatch(order -> order.orderCode().equals(response(refund).get("orderCode"))
            && order.kind().equals("FAST_REFUND") && order.amount() == 500));

        DocumentReference rebate = request("action-f2", "rebate", Map.of("amount", 300L));
        waitFor(() -> response(rebate) != null);
        assertEquals("NOT_ALLOWED", response(rebate).get("error"));
    }

    @Test
    public void aModeBehindThePinIsRefusedWithoutOneAndSetWithIt() {
        DocumentReference refused = request("action-m1", "setMode", Map.of("mode", "2"));
        waitFor(() -> response(refused) != null);
        // Without a PIN the mode request fails, and the attended mode stays at 0.
        assertEquals("fail", response(refused).get("status"));
        assertEquals(0, SettingsPreferences.getInstance().getAttendedModeNumber());

        // With a PIN and pinRequired, the same mode is set, the PIN is stored and the settings
        // become protected.
        DocumentReference set = request("action-m2", "setMode", Map.of("mode", "2", "pin", "1234", "pinRequired", true));
        waitFor(() -> response(set) != null);
        assertEquals("success", response(set).get("status"));
        assertEquals(2, SettingsPreferences.getInstance().getAttendedModeNumber());
        assertEquals("1234", SettingsPreferences.getInstance().getPinPref().read());
        assertTrue(SettingsPreferences.getInstance().getSettingsProtected().read());
    }

    @Test
    public void onlyAPaidTransactionsReceiptIsPrintedAgainAndThePrintingSettingsAreSet() {
        // Before any paid transaction there is nothing to print again, so the request is refused
        // for its parameters.
        DocumentReference none = request("action-p2", "reprint", Map.of());
        waitFor(() -> response(none) != null);
        assertEquals("INVALID_REQUEST_PARAMETERS", response(none).get("error"));

        PosService printer = ((TestBaseApp) RuntimeEnvironment.getApplication()).posService;
        DocumentReference sale = request("action-p3", "sale", Map.of("amount", 1000L));
        waitFor(() -> CardReaderDevice.get().isWaiting());
        PaymentsActivityTest.hold("visa");
        waitFor(() -> response(sale) != null);
        // The count is taken after the sale's own printout, so the reprint must add exactly one.
        int printed = printer.printouts().size();
        DocumentReference reprint = request("action-p4", "reprint", Map.of());
        waitFor(() -> response(reprint) != null);
        // The reprint is of the sale just paid.
        assertEquals(response(sale).get("transactionId"), response(reprint).get("transactionId"));
        assertEquals(printed + 1, printer.printouts().size());

        DocumentReference settings = request("action-p1", "setPrintingSettings", Map.of("customerCopy", true));
        waitFor(() -> response(settings) != null);
        // The response echoes the new setting, and the settings repository now reports the copy as
        // enabled.
        assertEquals(true, response(settings).get("customerCopy"));
        assertTrue(new TerminalSettingsRepository().isCopyEnabled(false));
    }

    @Test
    public void theFiscalDevicesControlIsRefusedWhileAadeModeIsOff() {
        DocumentReference control = request("action-a1", "aadeFimControl", Map.of("command", "check"));
        waitFor(() -> response(control) != null);
        // On this terminal the control request is answered with an error instead of being run.
        assertEquals("NOT_ALLOWED", response(control).get("error"));
    }
}
