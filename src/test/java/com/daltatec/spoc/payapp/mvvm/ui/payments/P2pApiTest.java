/*
 * Exercises the terminal's local HTTP API. Each test points the app at a fresh back end stub,
 * stores a free port in the P2P port setting and activates the terminal with the merchant's second
 * account. Background threads then post JSON requests to /requests on loopback, while the main
 * thread waits and plays the cardholder on the card reader stub. Replies come back as {status,
 * body} pairs in AtomicReferences. The @After stops the app's local API, clears the port and stops
 * the stub, in that order.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.textsOf;
import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.devicestub.CardReaderDevice;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.application.BaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SettingsPreferences;
import unnamed.TransactionController;

@RunWith(RobolectricTestRunner.class)
public class P2pApiTest {

    private BackendStub backend;
    private int port;

    @Before
    public void start() throws Exception {
        backend = PaymentsActivityTest.newBackend();
        // Port 0 makes the OS pick a free port; the socket is closed at once so the app's server
        // can bind that port itself.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // The same number also stays in the port field, which connect() uses to reach the app.
        SettingsPreferences.getInstance().getP2pPort().write(port);
    }

    @After
    public void stop() {
        ((BaseApp) RuntimeEnvironment.getApplication()).transactionBroker.stopLocalApi();
        // Clearing the setting keeps the next test from starting with this test's port.
        SettingsPreferences.getInstance().getP2pPort().clear();
        backend.stop();
    }

    @Test
    public void aSaleOverHttpIsPaidByTheCardThenVoidedAndARequestWithoutAmountIsRefused() throws Exception {
        PaymentsActivity activity = PaymentsActivityTest.activatedTerminal("merchant@shop.test", "Till-2024", 1, "MS-1190-5524");

        AtomicReference<Object[]> refused = post("{\"type\":\"sale\",\"id\":\"r1\"}");
        // waitFor polls until the thread has stored a reply; an I/O failure stores -1, so the wait
        // still ends, and then the status check fails.
        waitFor(() -> refused.get() != null);
        assertEquals(400, refused.get()[0]);
        assertEquals("AMOUNT_MISSING: Amount cannot be null", new JSONObject((String) refused.get()[1]).getString("error"));

        AtomicReference<Object[]> sale = post("{\"type\":\"sale\",\"id\":\"s1\",\"amount\":1250}");
        // The card can only be held once the sale has reached the reader; hold asserts that the
        // reader accepted it.
        waitFor(() -> CardReaderDevice.get().isWaiting());
        PaymentsActivityTest.hold("visa");
        waitFor(() -> sale.get() != null);
        JSONObject answer = new JSONObject((String) sale.get()[1]);
        assertEquals(200, sale.get()[0]);
        assertEquals("success", answer.getString("status"));
        assertEquals("00", answer.getString("responseCode"));
        // This ties the HTTP answer to the back end: some stub order must carry the reply's
        // orderCode with amount 1250; optString gives an empty string rather than throwing if the
        // code is absent.
        assertTrue(backend.orders().stream().anyMatch(order -> order.orderCode().equals(answer.optString("orderCode")) && order.amount() == 1250));

        // A cancel naming a transaction id the terminal has not issued gets 404.
        AtomicReference<Object[]> unknown = post("{\"type\":\"cancel\",\"id\":\"c0\",\"transactionId\":\"T-0000\"}");
        waitFor(() -> unknown.get() != null);
        assertEquals(404, unknown.get()[0]);
        // The real void names the transactionId taken from the sale's answer.
        AtomicReference<Object[]> cancel = post("{\"type\":\"cancel\",\"id\":\"c1\",\"transactionId\":\"" + answer.getString("transactionId") + "\"}");
        waitFor(() -> cancel.get() != null);
        assertEquals(200, cancel.get()[0]);
        assertEquals("success", new JSONObject((String) cancel.get()[1]).getString("status"));
        // The void ran at the checkout, which is then left for the next sale: nothing to charge.
        waitFor(() -> activity.findViewById(R.id.chargeButton) != null
            && textsOf(activity.findViewById(android.R.id.content)).contains("€0.00"));
    }

    @Test
    public void aClientThatDisconnectsDuringTheSaleAbortsIt() throws Exception {
        PaymentsActivityTest.activatedTerminal("merchant@shop.test", "Till-2024", 1, "MS-1190-5524");
        // The client thread opens the connection; this reference lets the main thread reach it to
        // drop it.
        AtomicReference<HttpURLConnection> open = new AtomicReference<>();
        Thread client = new Thread(() -> {
            try {
                HttpURLConnection connection = connect("{\"type\":\"sale\",\"id\":\"d1\",\"amount\":2000}");
                open.set(connection);
                // Blocks waiting for the sale's reply; the IOException the drop causes is
                // swallowed in the catch.
                connection.getResponseCode();
            } catch (IOException e) {
                // The connection dropped below is what the test wants.
            }
        });
        client.start();
        // The drop is made only once the sale is at the reader, so it lands mid-sale.
        waitFor(() -> CardReaderDevice.get().isWaiting());
        open.get().disconnect();
        // Integer.valueOf(4).equals(...) is false while the LiveData still holds null, so the wait
        // goes on until the controller's state value becomes 4.
        waitFor(() -> Integer.valueOf(4).equals(TransactionController.getInstance().getStateLiveData().getValue()));
    }

    /** Posts the request on a thread of its own; the status and body come into the reference. */
    private AtomicReference<Object[]> post(String body) {
        AtomicReference<Object[]> result = new AtomicReference<>();
        new Thread(() -> {
            try {
                HttpURLConnection connection = connect(body);
                int code = connection.getResponseCode();
                // Codes of 400 and up are read from the error stream, because HttpURLConnection's
                // getInputStream throws for them; the AMOUNT_MISSING body of the 400 refusal is
                // read this way.
                try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    result.set(new Object[] {code, new String(in.readAllBytes(), StandardCharsets.UTF_8)});
                }
            } catch (IOException e) {
                result.set(new Object[] {-1, e.toString()});
            }
        }).start();
        return result;
    }

    private HttpURLConnection connect(String body) throws IOException {
        // Requests go to the loopback address on the port chosen in start(), at path /requests.
        HttpURLConnection connection = (HttpURLConnection) new URL("http", InetAddress.getLoopbackAddress().getHostAddress(), port, "/requests").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // Closing the output stream finishes the body; the caller triggers and reads the response.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }
}
