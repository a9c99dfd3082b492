/*
 * Signs in a demo account and runs a sale end to end on its terminal. The card reader and a seeded
 * card play the card side. The demo receipt completes after a fixed delay on the main looper, and
 * the back end receives no order. The sale then appears as the single entry in the demo history.
 */
package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.textsOf;
import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.activatedTerminal;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.charge;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.click;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.hold;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.newBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.spoc.payapp.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A demo account's terminal sells in demo mode: no back end authorises its sales, which its demo history keeps. */
@RunWith(RobolectricTestRunner.class)
public class DemoModeTest {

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
    public void aDemoSaleReachesNoBackEndAndShowsInTheDemoHistory() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.DEMO_USERNAME, SeedUsers.DEMO_PASSWORD, "DS-7000-0001");
        // The seeded demo account puts the screen's view model into demo mode.
        assertTrue(activity.viewModel.isDemoMode());

        // Amounts are typed in minor units: "1250" shows as €12.50 in the history.
        charge(activity, "1250");
        hold("visa");
        waitFor(() -> activity.getNavigationController().getCurrentDestination().getId() == R.id.demoReceiptFragment
            && activity.findViewById(R.id.demoReceiptTitle) != null);
        // The demo's success comes three seconds on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(textsOf(activity.findViewById(R.id.demoReceiptTitle)).contains(activity.getString(R.string.payment_completed)));
        // The back end holds no order: the demo sale never reached it.
        assertTrue(backend.orders().isEmpty());

        // A new sale returns to the entry screen, where the history button is.
        click(activity, R.id.newSaleButton);
        click(activity, R.id.historyButton);
        waitFor(() -> activity.getNavigationController().getCurrentDestination().getId() == R.id.demoHistoryTransactionsFragment);
        ViewGroup list = activity.findViewById(R.id.demoHistoryList);
        // The history holds this sale only.
        assertEquals(1, list.getChildCount());
        assertTrue(textsOf(list).get(0).contains("€12.50"));
    }
}
