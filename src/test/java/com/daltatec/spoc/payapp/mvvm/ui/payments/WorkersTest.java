/*
 * Robolectric tests that run the app's scheduled work as WorkManager does: the account token's
 * refresh, the sync of logged events, and the retry of a sale kept offline. Each test activates
 * the merchant's terminal, finds the unique work under the worker's name, and uses WorkManager's
 * TestDriver to mark its delays or constraints as met, so the work runs inside the test.
 * Assertions then read the settings store, the event repository or the stub back end to see what
 * the work did.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.activatedTerminal;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.click;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.newBackend;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.sell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payments.internal.ctap.worker.AdviceRetryWorker;
import com.daltatec.spoc.payapp.service.worker.AccountTokenStatusWorker;
import com.daltatec.spoc.payapp.service.worker.SyncWorker;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppContainer;
import unnamed.DeviceStateStore;
import unnamed.SettingsStore;

/** The work the app schedules, run as WorkManager runs it. */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {

    /**
     * The stub back end that answers the refresh grant, receives the synced events and takes the
     * kept sale.
     */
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
    public void theAccountTokenNearItsExpiryIsRefreshedByItsScheduledWork() throws Exception {
        PaymentsActivity activity = activatedTerminal(SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD, 1, "MS-1190-5524");
        List<WorkInfo> held = WorkManager.getInstance(activity).getWorkInfosForUniqueWork(AccountTokenStatusWorker.WORK_NAME).get();
        // Activation enqueues exactly one unique work under the token worker's name.
        assertEquals(1, held.size());
        SettingsStore settings = new SettingsStore();
        String refreshToken = settings.getRefreshToken();
        // getTestDriver gives a driver only when WorkManager was set up through
        // WorkManagerTestInitHelper.
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(activity);

        // Far from its expiry, the token stays.
        driver.setInitialDelayMet(held.get(0).getId());
        // The first run leaves the refresh token unchanged, because the expiry is still far off.
        assertEquals(refreshToken, settings.getRefreshToken());

        // Within one refresh interval of it, the back end's refresh grant gives a new token.
        settings.setTokenExpiry(System.currentTimeMillis() + 60_000L);
        // Marking the period delay as met runs the periodic work again.
        driver.setPeriodDelayMet(held.get(0).getId());
        assertNotEquals(refreshToken, settings.getRefreshToken());
        // The new expiry is more than 3,000,000 ms (50 minutes) ahead, so the refresh moved it.
        assertTrue(settings.getTokenExpiry() > System.currentTimeMillis() + 3_000_000L);
    }

    @Test
    public void theLoggedEventsAreSentToTheBackEndByTheScheduledSync() throws Exception {
        PaymentsActivity activity = activatedTerminal(SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD, 1, "MS-1190-5524");
        List<WorkInfo> held = WorkManager.getInstance(activity).getWorkInfosForUniqueWork(SyncWorker.WORK_NAME).get();
        assertEquals(1, held.size());
        // Each pending event is reduced to its eventId and created fields, so it can be compared
        // with what the back end keeps.
        List<String> logged = AppContainer.getInstance().eventRepository().pending().stream()
            .map(event -> event.optString("eventId") + " " + event.optString("created")).toList();
        // Activation logged at least one event, so the comparison below is not between two empty
        // lists.
        assertFalse(logged.isEmpty());

        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(activity);
        driver.setAllConstraintsMet(held.get(0).getId());
        // Constraints and period delay are both marked met, so the sync runs with nothing holding
        // it back.
        driver.setPeriodDelayMet(held.get(0).getId());

        // The back end keeps them under the terminal; none wait.
        assertEquals(logged, backend.eventsOf(DeviceStateStore.getInstance().getTerminalId()).stream()
            .map(event -> event.get("eventId").getAsString() + " " + event.get("created").getAsString()).toList());
        // After a successful sync, the repository has nothing pending.
        assertEquals(0, AppContainer.getInstance().eventRepository().pending().size());
    }

    @Test
    public void theSaleKeptOfflineIsSentByItsWorkAndTheCheckoutsOfflineBannerGoes() throws Exception {
        PaymentsActivity activity = activatedTerminal(SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD, 1, "MS-1190-5524");
        backend.stop();
        sell(activity, "800", "visa");
        click(activity, R.id.newSaleButton);
        // The kept sale shows the offline banner on the checkout.
        waitFor(() -> activity.findViewById(R.id.offlineBanner) != null && activity.findViewById(R.id.offlineBanner).isShown());

        backend.start();
        // The kept sale enqueued a retry under the advice worker's name. get(0) throws if none was
        // enqueued.
        List<WorkInfo> held = WorkManager.getInstance(activity).getWorkInfosForUniqueWork(AdviceRetryWorker.WORK_NAME).get();
        WorkManagerTestInitHelper.getTestDriver(activity).setInitialDelayMet(held.get(0).getId());
        // Because the back end was started again first, the work ends in SUCCEEDED.
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(activity).getWorkInfoById(held.get(0).getId()).get().getState());
        // Once the kept sale is sent, the banner is gone, not just invisible.
        waitFor(() -> activity.findViewById(R.id.offlineBanner).getVisibility() == View.GONE);
    }
}
