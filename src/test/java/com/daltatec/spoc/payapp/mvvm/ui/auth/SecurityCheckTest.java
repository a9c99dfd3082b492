package com.daltatec.spoc.payapp.mvvm.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.daltatec.spoc.payapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import unnamed.DeviceStateStore;
import unnamed.SecurityCheck;

/** The device-integrity check that the screens run when they resume, seen through the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SecurityCheckTest {

    private static final long WAIT_MS = 10_000L;

    /**
     * The cached results are static: a check left from an earlier test would be reused. So is the
     * device state: an earlier test's activation would send the launcher on to payments.
     */
    @Before
    @After
    public void forgetTheCachedResults() {
        DeviceStateStore.getInstance().reset();
        SecurityCheck.rootDetected = null;
        SecurityCheck.emulatorDetected = null;
        SecurityCheck.debuggableDetected = null;
    }

    @Test
    public void anEmulatorShowsTheEmulatorMessage() throws InterruptedException {
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64xa:15/AE3A.240806.005/12228598:userdebug/dev-keys");
        ShadowBuild.setHardware("ranchu");

        AuthActivity activity = openAndAwaitTheCheck();

        assertTrue(SecurityCheck.emulatorDetected);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.security_dialog_emulator_message), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void aTerminalShowsNoDialog() throws InterruptedException {
        ShadowBuild.setFingerprint("PosTerminal/pt10/pt10:11/RKQ1.211103.002/20240512:user/release-keys");
        ShadowBuild.setManufacturer("PosTerminal");
        ShadowBuild.setBrand("PosTerminal");
        ShadowBuild.setModel("PT10");
        ShadowBuild.setDevice("pt10");
        ShadowBuild.setProduct("pt10");
        ShadowBuild.setHardware("mt6765");

        openAndAwaitTheCheck();

        assertFalse(SecurityCheck.rootDetected);
        assertFalse(SecurityCheck.emulatorDetected);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Opens the launcher and runs the main looper until the background check's result is posted and taken. */
    private static AuthActivity openAndAwaitTheCheck() throws InterruptedException {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        long end = System.currentTimeMillis() + WAIT_MS;
        while ((SecurityCheck.emulatorDetected == null || SecurityCheck.checkInProgress.get())
            && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
