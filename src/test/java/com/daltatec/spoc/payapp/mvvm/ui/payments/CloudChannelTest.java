/*
 * Plays the cloud's side of the channel. The test writes a request document into the terminal's
 * request collection and reads the terminal's response back from the same document. A valid sale
 * runs through the card reader and lands as an order at the back end. Malformed requests get the
 * protocol's errors without blocking later sales, and a preloaded sale is stored unpaid with no
 * response. The request and response helpers are shared with the action tests.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.devicestub.CardReaderDevice;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppContainer;
import unnamed.CloudProtocolClient;
import unnamed.TerminalPreferences;

@RunWith(RobolectricTestRunner.class)
public class CloudChannelTest {

    private BackendStub backend;

    @Before
    public void start() throws Exception {
        backend = PaymentsActivityTest.newBackend();
        // The channel uses the "terminals" collection, the same one that request writes into.
        new TerminalPreferences().setCloudConfig(new TerminalPreferences.CloudConfig("terminals"), true);
    }

    @After
    public void stop() {
        new CloudProtocolClient().stop();
        new TerminalPreferences().setCloudConfig(null, false);
        backend.stop();
    }

    @Test
    public void aSaleWrittenByTheCloudIsPaidByTheCardAndItsResponseWrittenBack() throws Exception {
        PaymentsActivityTest.activatedTerminal("merchant@shop.test", "Till-2024", 1, "MS-1190-5524");

        DocumentReference sale = request("s1", "sale", 1250L);
        waitFor(() -> CardReaderDevice.get().isWaiting());
        PaymentsActivityTest.hold("visa");
        waitFor(() -> response(sale) != null);
        Map<?, ?> response = response(sale);
        assertEquals("success", response.get("status"));
        assertEquals("00", response.get("responseCode"));
        // The order is matched by the returned order code and must hold the full 1250.
        assertTrue(backend.orders().stream().anyMatch(order -> order.orderCode().equals(response.get("orderCode")) && order.amount() == 1250));
    }

    @Test
    public void aSaleWithoutAmountOrOfNothingAndAnUnknownTypeAreRefusedWithTheProtocolsErrors() throws Exception {
        PaymentsActivityTest.activatedTerminal("merchant@shop.test", "Till-2024", 1, "MS-1190-5524");

        DocumentReference noAmount = request("r1", "sale", Map.of());
        DocumentReference unknown = request("r2", "tip", 100L);
        DocumentReference nothing = request("r3", "sale", 0L);
        // The three requests are written at once and waited on together, and each gets its own
        // answer.
        waitFor(() -> response(noAmount) != null && response(unknown) != null && response(nothing) != null);
        assertEquals("AMOUNT_MISSING", response(noAmount).get("error"));
        assertEquals("fail", response(noAmount).get("status"));
        assertEquals("UNKNOWN_REQUEST_TYPE", response(unknown).get("error"));
        // An amount of zero is reported by its message rather than by an error code.
        assertEquals("Invalid amounts", response(nothing).get("message"));

        // The refused sale holds nothing: the next one runs.
        DocumentReference next = request("r4", "sale", 500L);
        waitFor(() -> CardReaderDevice.get().isWaiting());
        PaymentsActivityTest.hold("visa");
        waitFor(() -> response(next) != null);
        assertEquals("success", response(next).get("status"));
    }

    @Test
    public void aPreloadedSaleIsOnlyKeptUnpaidWithoutAResponse() throws Exception {
        PaymentsActivityTest.activatedTerminal("merchant@shop.test", "Till-2024", 1, "MS-1190-5524");
        // Counted before the request, so exactly one more unpaid row shows that this request was
        // kept.
        int unpaid = unpaid();

        DocumentReference preloaded = request("p1", "sale", Map.of("preloaded", true, "amount", 700L));
        waitFor(() -> unpaid() == unpaid + 1);
        // A preloaded sale is stored for later and gets no response.
        assertEquals(null, response(preloaded));
    }

    /** The preloaded transactions waiting unpaid (the store is read off the main thread). */
    static int unpaid() {
        // Runs the count on the common pool and blocks on it, so the caller gets the number
        // without reading the store on its own thread.
        return java.util.concurrent.CompletableFuture.supplyAsync(() -> unnamed.p26.graph().e7d().countUnpaid()).join();
    }

    private static DocumentReference request(String sessionId, String type, Long amount) {
        // Wraps the single amount into the request's values.
        return request(sessionId, type, Map.of("amount", amount));
    }

    /**
     * The cloud's part: writes the request document, those values with its type and session id, into
     * the terminal's collection (the Firestore stand-in keeps it past the test).
     */
    static DocumentReference request(String sessionId, String type, Map<String, Object> values) {
        // Copied into a LinkedHashMap because the callers pass immutable maps; type and session id
        // are put last, so they replace any same keys in the values.
        Map<String, Object> fields = new LinkedHashMap<>(values);
        fields.put("type", type);
        fields.put("sessionId", sessionId);
        // The path is built from the same collection name as the config and from the terminal id
        // the app holds, and the document id is the session id.
        DocumentReference document = FirebaseFirestore.getInstance()
            .collection(CloudProtocolClient.requestsPath("terminals", AppContainer.getInstance().getTerminalId()))
            .document(sessionId);
        document.set(fields);
        return document;
    }

    static Map<?, ?> response(DocumentReference document) {
        // Reads the document's "response" field, which stays null until the terminal has answered.
        return (Map<?, ?>) document.get().getResult().get("response");
    }
}
