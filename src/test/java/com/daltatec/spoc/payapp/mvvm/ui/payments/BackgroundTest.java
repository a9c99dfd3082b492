/*
 * Exercises the parts of the app that run without a screen of their own, each against a fresh back
 * end. The test finds the terminal service's intent among the services the payments screen
 * started, then builds and runs the service itself. The log tests backdate the last send time in
 * the preference store, so that a screen resume sends the kept logs. Screen on and off broadcasts
 * are delivered through the main looper, and the device-info provider is driven from a separate
 * thread.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.activatedTerminal;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.newBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.spoc.payapp.service.VivaTerminalService;
import com.daltatec.spoc.payments.data.feature.contentprovider.DeviceInfoProvider;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.test.platform.app.InstrumentationRegistry;

import unnamed.DeviceStateStore;
import unnamed.Logger2;
import unnamed.PreferenceSource;

/** The components without a screen: the terminal service, the interaction receiver, the device-info provider. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = newBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void thePaymentsScreenStartsTheTerminalServiceWhoseJobsRunAndWhoseListenersHearOfIt() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD, 1, "MS-1190-5524");
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        // Other services may have been started first; the loop skips them until it reaches the
        // terminal service's intent or runs out, and a null then fails the check below.
        while (started != null && (started.getComponent() == null
                || !started.getComponent().getClassName().equals(VivaTerminalService.class.getName()))) {
            started = shadowOf(activity.getApplication()).getNextStartedService();
        }
        assertNotNull(started);
        // Creates the service from the found intent and delivers one start command, with flags 0
        // and start id 1.
        VivaTerminalService service = Robolectric.buildService(VivaTerminalService.class, started).create().startCommand(0, 1).get();
        // More than one run shows the start job repeating rather than running once.
        waitFor(() -> service.startJobRuns > 1 && service.debugReport != null);
        // The device's network reaches the internet: the terminal is online.
        assertEquals("Terminal online", service.statusMessage);
        // The debug job runs once at the start command, maybe before the start job's first status: the report has the field.
        assertTrue(service.debugReport.matches("(?s).*\"startJobRuns\":\\d+.*\"status\":\"[^\"]*\".*"));
        AtomicReference<VivaTerminalService> heard = new AtomicReference<>();
        // The listener is added after the start, so only the bind below can fill it.
        VivaTerminalService.listeners.add(heard::set);
        service.onBind(started);
        // The listener list is static; clearing it keeps this test's listener from hearing
        // services in later tests.
        VivaTerminalService.listeners.clear();
        assertSame(service, heard.get());
        service.onDestroy();
    }

    @Test
    public void aScreensResumeAnHourOnSendsTheLogsKeptUnderTheTerminalAndARefusalKeepsThem() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD, 1, "MS-1190-5524");
        String terminalId = DeviceStateStore.getInstance().getTerminalId();
        // The first screen's resume came before the activation: nothing went, and none again within the hour.
        Logger2.info("The line to send");
        // Pause then resume through the instrumentation, as a trip to the background would; the
        // last send is too recent, so nothing goes.
        resume(activity);
        assertTrue(backend.logsOf(terminalId).isEmpty());

        // 3_600_001 ms is one hour (60 × 60 × 1000 = 3_600_000) plus one millisecond before now,
        // so the next resume finds more than an hour since the last send.
        PreferenceSource.putLong(LAST_TIME_LOGS_SENT, System.currentTimeMillis() - 3_600_001L);
        resume(activity);
        // Once the back end keeps them, the app drops them.
        waitFor(() -> Logger2.keptLines().lines().stream().noneMatch(line -> line.endsWith("The line to send")));
        // The back end stores each line with its level and tag before the message.
        assertTrue(backend.logsOf(terminalId).stream().anyMatch(line -> line.endsWith(" I/PayApp: The line to send")));

        // Under a terminal that is not one of the user's merchants', the back end refuses them: they stay kept.
        DeviceStateStore.getInstance().setTerminalId("T-0000");
        Logger2.info("The line refused");
        // Backdated again, so this resume also falls past the hour.
        PreferenceSource.putLong(LAST_TIME_LOGS_SENT, System.currentTimeMillis() - 3_600_001L);
        resume(activity);
        // The count of two includes the first, accepted send; the failure line the logger keeps
        // shows that the second answer came back refused.
        waitFor(() -> backend.received().stream().filter("POST /api/logs"::equals).count() == 2
            && Logger2.keptLines().lines().stream().anyMatch(line -> line.contains("The logs were not sent")));
        assertTrue(backend.logsOf("T-0000").isEmpty());
        assertTrue(Logger2.keptLines().lines().stream().anyMatch(line -> line.endsWith("The line refused")));
    }

    /** The key under which the screens keep when they last sent the logs. */
    private static final String LAST_TIME_LOGS_SENT = "LAST_TIME_LOGS_SENT";

    /** The screen goes to the background and comes back. */
    private static void resume(PaymentsActivity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    @Test
    public void theScreenBroadcastsChangeTheStateThePaymentsScreenReads() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Receivers run on the main looper, so it is drained before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("screenOff", DeviceStateStore.getInstance().getScreenState());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("screenOn", DeviceStateStore.getInstance().getScreenState());
    }

    @Test
    public void anotherAppInsertsUpdatesQueriesAndDeletesAndAnUnknownUriIsRefused() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        AtomicReference<String> read = new AtomicReference<>();
        AtomicReference<Throwable> failed = new AtomicReference<>();
        // The provider is called from a thread other than the test's, as another app's call would
        // be; an assertion failing there would not fail the test by itself.
        Thread otherApp = new Thread(() -> {
            try {
                ContentValues values = new ContentValues();
                values.put(DeviceInfoProvider.KEY, "location");
                values.put(DeviceInfoProvider.VALUE, "stand 4");
                Uri item = resolver.insert(DeviceInfoProvider.CONTENT_URI, values);
                ContentValues changed = new ContentValues();
                changed.put(DeviceInfoProvider.VALUE, "stand 5");
                assertEquals(1, resolver.update(item, changed, null, null));
                try (Cursor cursor = resolver.query(item, null, null, null, null)) {
                    cursor.moveToFirst();
                    // Column 1 of the row holds the value, which must read back as the updated
                    // one.
                    read.set(cursor.getString(1));
                }
                // A path the provider does not know is refused with an IllegalArgumentException.
                assertThrows(IllegalArgumentException.class,
                    () -> resolver.query(Uri.parse("content://" + DeviceInfoProvider.AUTHORITY + "/devices"), null, null, null, null));
                assertEquals(1, resolver.delete(item, null, null));
            } catch (Throwable e) {
                // Any failure, assertion errors included, is kept so the test thread can rethrow
                // it.
                failed.set(e);
            }
        });
        otherApp.start();
        // Joining makes the thread's writes to both references visible here before they are read.
        otherApp.join();
        if (failed.get() != null) {
            throw new AssertionError(failed.get());
        }
        assertEquals("stand 5", read.get());
    }
}
