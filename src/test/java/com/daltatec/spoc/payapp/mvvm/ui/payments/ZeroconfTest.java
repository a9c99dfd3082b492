package com.daltatec.spoc.payapp.mvvm.ui.payments;

import static com.daltatec.spoc.payapp.mvvm.ui.Screens.idle;
import static com.daltatec.spoc.payapp.mvvm.ui.Screens.waitFor;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.activatedTerminal;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.click;
import static com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivityTest.newBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.backendstub.SeedUsers;
import com.daltatec.spoc.payapp.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

import start.NsdManagerOnNetwork;
import start.ZeroconfBrowser;
import unnamed.AppContainer;
import unnamed.SettingsPreferences;

/** Zeroconf from the settings: the cash register finds the terminal announced, and the terminal lists another device. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NsdManagerOnNetwork.class)
public class ZeroconfTest {

    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = newBackend();
    }

    /** The port and the announcement go back to none kept. */
    @After
    public void stopBackend() {
        backend.stop();
        SettingsPreferences.getInstance().getOpiPort().clear();
        SettingsPreferences.getInstance().resetZeroconf();
    }

    @Test
    public void theCashRegisterFindsTheTerminalAndTheTerminalListsAnotherDevice() {
        PaymentsActivity activity = activatedTerminal(SeedUsers.MERCHANT_USERNAME, SeedUsers.MERCHANT_PASSWORD, 1, "MS-1190-5524");
        SettingsPreferences.getInstance().getOpiPort().write(8080);
        click(activity, R.id.menuButton);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menuSettings));
        idle();
        click(activity, R.id.itemAction9);
        click(activity, R.id.zeroconfItem);
        click(activity, R.id.zeroconfAnnounceSwitch);

        NsdManager cashRegister = (NsdManager) activity.getApplicationContext().getSystemService(Context.NSD_SERVICE);
        List<String> found = ZeroconfBrowser.browse(cashRegister);
        assertEquals(1, found.size());
        assertTrue(found.get(0), found.get(0).endsWith("|" + AppContainer.getInstance().getTerminalId() + " at 127.0.0.1:8080"));

        assertTrue(ZeroconfBrowser.run(activity, "announce Till-2|ECR-7 9200"));
        idle();
        ViewGroup devices = activity.findViewById(R.id.zeroconfDevices);
        waitFor(() -> devices.getChildCount() == 1
            && ((TextView) devices.getChildAt(0)).getText().toString().equals("Till-2 (ECR-7) at 127.0.0.1:9200"));
    }
}
