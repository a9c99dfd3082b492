package com.daltatec.spoc.payapp.application;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import android.provider.MediaStore;

import com.daltatec.devicestub.DownloadsStore;
import com.daltatec.devicestub.PosService;

import org.robolectric.Robolectric;

import unnamed.AppContainer;

/**
 * The application as Robolectric, the host here, runs it for the start and the tests (Robolectric
 * takes "Test" + the manifest's application class when there is one): before BaseApp starts, the
 * host gets the terminal's services that a terminal has installed, the vendor's POS service (the
 * stand-in PosService), which BaseApp binds at its start; and the device's media store (the
 * stand-in DownloadsStore), where downloads go.
 */
public class TestBaseApp extends BaseApp {
    /** The terminal's serial number and model, as its POS service tells them. */
    public static final String SERIAL_NUMBER = "PT24000001";
    public static final String MODEL = "PT-200";
    /** The POS service the host has installed. */
    public final PosService posService = new PosService(SERIAL_NUMBER, MODEL);
    /** The device's media store, as far as downloads go. */
    public DownloadsStore downloads;

    @Override
    public void onCreate() {
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(AppContainer.posServiceIntent(),
            new ComponentName(AppContainer.POS_SERVICE_PACKAGE, PosService.class.getName()), posService);
        downloads = Robolectric.setupContentProvider(DownloadsStore.class, MediaStore.AUTHORITY);
        super.onCreate();
    }
}
