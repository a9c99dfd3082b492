/*
 * Plays another app bound to ProxyService. boundService builds and binds the service in process
 * and collects every response its repository emits into a CopyOnWriteArrayList, which tolerates
 * being filled from another thread. Each test activates the terminal for the merchant's second
 * account and sends Request objects through the repository. It plays the cardholder on the reader
 * stub and waits for the reply count to reach a target before reading replies and the stub's
 * orders. softResetByIntent and setUpAgain act out a reset deep link from another app, after which
 * a pending request reaches the reader only once the terminal has passed the sign-in screen again.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.idle;
import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.devicestub.CardReaderDevice;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.ui.auth.AuthActivity;
import com.daltatec.spoc.payapp.proxy.ProxyService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.Request;
import unnamed.Response;

@RunWith(RobolectricTestRunner.class)
public class ProxyServiceTest {

    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = PaymentsActivityTest.newBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aBoundAppsSaleIsPaidByTheCardAndARequestWithoutActionIsRefused() {
        PaymentsActivity activity = PaymentsActivityTest.activatedTerminal("merchant@shop.test", "Till-2024", 1, "MS-1190-5524");
        List<Response> replies = new CopyOnWriteArrayList<>();
        ProxyService service = boundService(activity, replies);

        service.getProxyRepository().send(new Request("no-action"));
        // The listener adds only messages that carry a response, so this count reaches 1 only when
        // the request without an action has been answered.
        waitFor(() -> replies.size() == 1);
        assertEquals("ACTION MISSING Transaction Failed", replies.get(0).message);

        service.getProxyRepository().send(new Request.Sale("sale", 1250));
        waitFor(() -> CardReaderDevice.get().isWaiting());
        PaymentsActivityTest.hold("visa");
        // The sale's answer is the second reply, after the refusal.
        waitFor(() -> replies.size() == 2);
        idle();

        Response sale = replies.get(1);
        assertTrue(sale.message, sale.isSuccess());
        assertEquals("00", sale.details.get("responseCode"));
        // Some stub order must carry the orderCode from the reply's details, with amount 1250.
        assertTrue(backend.orders().stream().anyMatch(order -> order.orderCode().equals(sale.details.get("orderCode")) && order.amount() == 1250));
    }

    @Test
    public void aBoundAppsSaleAfterASoftResetByIntentIsPaidForItsAmountOnceTheTerminalIsSetUpAgain() {
        PaymentsActivity activity = PaymentsActivityTest.activatedTerminal("merchant@shop.test", "Till-2024", 1, "MS-1190-5524");
        List<Response> replies = new CopyOnWriteArrayList<>();
        ProxyService service = boundService(activity, replies);
        // The reset comes after binding, so the same bound service is used across it.
        softResetByIntent();

        service.getProxyRepository().send(new Request.Sale("sale", 6000));
        // The sale was sent while the terminal was reset; only after sign-in runs again does it
        // reach the reader, which the next wait checks.
        setUpAgain(activity);
        waitFor(() -> CardReaderDevice.get().isWaiting());
        PaymentsActivityTest.hold("visa");
        waitFor(() -> replies.size() == 1);

        assertTrue(replies.get(0).message, replies.get(0).isSuccess());
        // The only order is the 6000 the bound app asked for.
        assertEquals(6000L, backend.orders().get(0).amount());
    }

    @Test
    public void aBoundAppsCardReadAfterASoftResetByIntentAnswersOnceTheTerminalIsSetUpAgain() {
        PaymentsActivity activity = PaymentsActivityTest.activatedTerminal("merchant@shop.test", "Till-2024", 1, "MS-1190-5524");
        List<Response> replies = new CopyOnWriteArrayList<>();
        ProxyService service = boundService(activity, replies);
        softResetByIntent();

        service.getProxyRepository().send(new Request.ReadCard("read"));
        setUpAgain(activity);
        waitFor(() -> CardReaderDevice.get().isWaiting());
        PaymentsActivityTest.hold("mastercard");
        waitFor(() -> replies.size() == 1);

        // The reply gives the mastercard's number masked, with only the first six and last four
        // digits shown.
        assertEquals("555555******4444", replies.get(0).details.get("card"));
    }

    @Test
    public void aBoundAppsSaleThatAnotherAppsSaleTakesTheReaderFromIsAnsweredAbortedNeverWithThatSale() {
        PaymentsActivity activity = PaymentsActivityTest.activatedTerminal("merchant@shop.test", "Till-2024", 1, "MS-1190-5524");
        List<Response> replies = new CopyOnWriteArrayList<>();
        ProxyService service = boundService(activity, replies);
        service.getProxyRepository().send(new Request.Sale("sale", 2222));
        // The bound app's 2222 sale has to hold the reader before the other app takes over.
        waitFor(() -> CardReaderDevice.get().isWaiting());

        // The other app comes to the front (the checkout that runs the bound app's sale stops), and its sale starts.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        // The hidden performStop is called through reflection because activatedTerminal returns
        // the activity alone, with no controller to stop it.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(android.app.Activity.class, activity, "performStop",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true),
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "stop()"));
        // The other app's sale of 444 arrives as a deep link, with a callback the screen answers
        // by starting an activity.
        PaymentsActivity other = Robolectric.buildActivity(PaymentsActivity.class, new Intent(Intent.ACTION_VIEW,
            Uri.parse("payapp://pay?appId=com.example.register&callback=register://result&action=sale&amount=444"))).setup().get();
        // Once the other screen is up, the bound app has already been answered "(0) ABORTED".
        waitFor(() -> replies.size() == 1 && other.findViewById(R.id.cancelBtn) != null);
        assertEquals("(0) ABORTED", replies.get(0).message);
        PaymentsActivityTest.hold("visa");
        // The card pays the other app's sale, and its answer comes as the next started activity.
        waitFor(() -> shadowOf(other).peekNextStartedActivity() != null);
        idle();

        // The other app is answered for its sale; the bound app has no second answer.
        assertTrue(shadowOf(other).getNextStartedActivity().getData().toString().contains("amount=444"));
        // Still one reply: the bound app gets nothing for the 444 sale.
        assertEquals(1, replies.size());
    }

    @Test
    public void aBoundAppsCancelAnswersTheCancelledSalesOrderCodeNotTheLastSales() {
        PaymentsActivity activity = PaymentsActivityTest.activatedTerminal("merchant@shop.test", "Till-2024", 1, "MS-1190-5524");
        List<Response> replies = new CopyOnWriteArrayList<>();
        ProxyService service = boundService(activity, replies);
        // Two sales are paid in turn: with 3475 the loop waits for reply 1, and with 1000 it waits
        // for reply 2.
        for (long amount : new long[] {3475, 1000}) {
            service.getProxyRepository().send(new Request.Sale("sale-" + amount, amount));
            waitFor(() -> CardReaderDevice.get().isWaiting());
            PaymentsActivityTest.hold("visa");
            // The target count is set per pass in a local, because the waitFor lambda needs an
            // effectively final value.
            int paid = amount == 3475 ? 1 : 2;
            waitFor(() -> replies.size() == paid);
            idle();
        }
        Response first = replies.get(0);

        // The cancel names the first sale's transactionId, not the last one's.
        service.getProxyRepository().send(new Request.Cancel("cancel", first.details.get("transactionId")));
        waitFor(() -> replies.size() == 3);
        Response cancel = replies.get(2);
        assertTrue(cancel.message, cancel.isSuccess());
        // The cancel's orderCode must be the 3475 sale's, not the 1000 sale's that came last.
        assertEquals(first.details.get("orderCode"), cancel.details.get("orderCode"));
    }

    @Test
    public void aBoundAppsCardReadAnswersTheMaskedNumberAndARefusedCardEndsIt() {
        PaymentsActivity activity = PaymentsActivityTest.activatedTerminal("merchant@shop.test", "Till-2024", 1, "MS-1190-5524");
        List<Response> replies = new CopyOnWriteArrayList<>();
        ProxyService service = boundService(activity, replies);

        service.getProxyRepository().send(new Request.ReadCard("read"));
        waitFor(() -> CardReaderDevice.get().isWaiting());
        PaymentsActivityTest.hold("amex");
        waitFor(() -> replies.size() == 1);
        // A read of the amex card ends with status "fail", and the reader stops waiting, whereas
        // at the checkout the reader waits on after such a card.
        assertEquals("fail", replies.get(0).status);
        assertTrue(!CardReaderDevice.get().isWaiting());

        // A refused read does not block the next one: a new read with visa gets its masked number.
        service.getProxyRepository().send(new Request.ReadCard("read-again"));
        waitFor(() -> CardReaderDevice.get().isWaiting());
        PaymentsActivityTest.hold("visa");
        waitFor(() -> replies.size() == 2);
        assertEquals("411111******1111", replies.get(1).details.get("card"));

        // A card of two applications, which no cardholder chooses here, is read on the first.
        service.getProxyRepository().send(new Request.ReadCard("read-dual"));
        // The dual card's read answers without the application choice the checkout shows.
        waitFor(() -> CardReaderDevice.get().isWaiting());
        PaymentsActivityTest.hold("dual");
        waitFor(() -> replies.size() == 3);
        assertEquals("541333******0010", replies.get(2).details.get("card"));
    }

    @Test
    public void aBoundAppsPreloadedSaleAfterAnAbortedOneIsPaidAndKeptPaid() {
        PaymentsActivity activity = PaymentsActivityTest.activatedTerminal("merchant@shop.test", "Till-2024", 1, "MS-1190-5524");
        List<Response> replies = new CopyOnWriteArrayList<>();
        ProxyService service = boundService(activity, replies);

        Request.PreloadedSale aborted = new Request.PreloadedSale("aborted", 900);
        service.getProxyRepository().send(aborted);
        waitFor(() -> CardReaderDevice.get().isWaiting());
        service.getProxyRepository().send(new Request.Abort("abort"));
        // The wait expects two replies, one for each of the two requests sent.
        waitFor(() -> replies.size() == 2);

        Request.PreloadedSale paid = new Request.PreloadedSale("paid", 1500);
        service.getProxyRepository().send(paid);
        waitFor(() -> CardReaderDevice.get().isWaiting());
        PaymentsActivityTest.hold("visa");
        // The 1500 preloaded sale's answer is the third reply.
        waitFor(() -> replies.size() == 3);
        idle();

        Response sale = replies.get(2);
        assertTrue(sale.message, sale.isSuccess());
        // The paid one is marked paid in the preloaded store; the aborted one waits unpaid (the store is read off the main thread).
        waitFor(() -> CloudChannelTest.unpaid() == 1);
    }

    @Test
    public void aBoundAppsAwakeLockKeepsThePaymentsScreenOn() {
        PaymentsActivity activity = PaymentsActivityTest.activatedTerminal("merchant@shop.test", "Till-2024", 1, "MS-1190-5524");
        List<Response> replies = new CopyOnWriteArrayList<>();
        ProxyService service = boundService(activity, replies);

        service.getProxyRepository().send(new Request.AwakeLock("awake", 30));
        waitFor(() -> replies.size() == 1);
        assertTrue(replies.get(0).message, replies.get(0).isSuccess());
        // The awake lock sets FLAG_KEEP_SCREEN_ON on the activity's window.
        assertTrue((activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    /** Another app's soft reset by intent, answered once done; its screen closes. */
    private static void softResetByIntent() {
        // The deep link carries action=reset with softReset=true from the example register app.
        ActivityController<PaymentsActivity> reset = Robolectric.buildActivity(PaymentsActivity.class, new Intent(Intent.ACTION_VIEW,
            Uri.parse("payapp://pay?appId=com.example.register&callback=register://result&action=reset&softReset=true"))).setup();
        // The reset is done once its screen starts the callback activity that answers the other
        // app.
        waitFor(() -> shadowOf(reset.get()).getNextStartedActivity() != null);
        // The reset screen is closed through its lifecycle so that it no longer holds the
        // terminal.
        reset.pause().stop().destroy();
    }

    /** The payments screen sends the terminal to the sign-in screen, which sets it up again and opens the next payments screen. */
    private static void setUpAgain(PaymentsActivity activity) {
        // The old payments screen starts the sign-in screen; the test builds it from that intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);
        // The new payments screen is set up but not kept, since the tests wait only on the reader
        // and the replies.
        Robolectric.buildActivity(PaymentsActivity.class, shadowOf(auth).getNextStartedActivity()).setup();
    }

    /** Binds the proxy service as another app does; its replies go into the list. */
    private static ProxyService boundService(PaymentsActivity activity, List<Response> replies) {
        Intent intent = new Intent(activity, ProxyService.class);
        // In-process binding: onBind returns the LocalBinder, whose service is the same instance
        // the replies come from.
        ProxyService service = ((ProxyService.LocalBinder) Robolectric.buildService(ProxyService.class, intent).create().get()
            .onBind(intent)).getProxyService();
        service.getProxyRepository().addListener(message -> {
            // Messages without a response are skipped, so the reply counts in the tests count
            // answers only.
            if (message.response != null) {
                replies.add(message.response);
            }
        });
        return service;
    }
}
