package com.daltatec.spoc.payapp.application;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import android.provider.MediaStore;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.daltatec.devicestub.BluetoothReaderDevice;
import com.daltatec.devicestub.CardReaderDevice;
import com.daltatec.devicestub.DownloadsStore;
import com.daltatec.devicestub.PosService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import com.daltatec.spoc.payapp.engine.util.DfuService;

import unnamed.AppContainer;
import unnamed.CommandQueue;
import unnamed.FeatureFlags;
import unnamed.FlagValuesSupplier;
import unnamed.ReaderDevice;
import unnamed.ReaderManager;
import unnamed.SupplierUtils;
import unnamed.TransactionController;

/**
 * The application as Robolectric, the host here, runs it for the start and the tests (Robolectric
 * takes "Test" + the manifest's application class when there is one): before BaseApp starts, the
 * host gets the terminal's services that a terminal has installed, the vendor's POS service (the
 * stand-in PosService), which BaseApp binds at its start; and the device's media store (the
 * stand-in DownloadsStore), where downloads go; its active network reaches the internet, as a
 * connected device's does; and where the start started the app again (its restart), the app's
 * storage holds what the app kept before. WorkManager holds the work the app schedules until the
 * start or a test runs it through its test driver (the app's worker factory builds the workers).
 */
public class TestBaseApp extends BaseApp {
    /** The terminal's serial number and model, as its POS service tells them. */
    public static final String SERIAL_NUMBER = "PT24000001";
    public static final String MODEL = "PT-200";
    /** The POS service the host has installed. */
    public final PosService posService = new PosService(SERIAL_NUMBER, MODEL);
    /** The device's media store, as far as downloads go. */
    public DownloadsStore downloads;

    /** The system property that names a copy of the app's data, which the app started again finds in its storage. */
    public static final String KEPT_DATA = "start.data";

    @Override
    public void onCreate() {
        String kept = System.getProperty(KEPT_DATA);
        if (kept != null) {
            System.clearProperty(KEPT_DATA);
            copyTree(Path.of(kept), getDataDir().toPath());
            try (var paths = Files.walk(Path.of(kept))) {
                paths.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(AppContainer.posServiceIntent(),
            new ComponentName(AppContainer.POS_SERVICE_PACKAGE, PosService.class.getName()), posService);
        downloads = Robolectric.setupContentProvider(DownloadsStore.class, MediaStore.AUTHORITY);
        // The tests start one app after another in one class loader, where a new process of the app would
        // start on none of an earlier app's statics: the reader waits for no card of an earlier app's sale
        // (a card held would be read into it), and the transaction controller is a new one, which the
        // screens an earlier app left running do not observe (they would hear this app's sales end and
        // print their receipts), nor the command queue, through which another app's request would reach them;
        // the feature flags are read over this app's settings (FeatureFlags keeps
        // the values it first read, which read the settings of the app that first asked).
        CardReaderDevice.get().cancel();
        TransactionController.instance = null;
        try {
            Field flags = FeatureFlags.class.getField("provider");
            flags.setAccessible(true);
            flags.set(FeatureFlags.INSTANCE, SupplierUtils.memoize(new FlagValuesSupplier()));
            Field queue = CommandQueue.class.getDeclaredField("instance");
            queue.setAccessible(true);
            queue.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        WorkManagerTestInitHelper.initializeTestWorkManager(this, new Configuration.Builder()
            .setWorkerFactory(getWorkManagerConfiguration().getWorkerFactory()).setExecutor(new SynchronousExecutor()).build());
        connectReader(new BluetoothReaderDevice(READER_ADDRESS, READER_MODEL, READER_VERSION));
    }

    /** Copies the files under from to the same places under to (replacing those there). */
    public static void copyTree(Path from, Path to) {
        try (var paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("The app's data could not be copied", e);
        }
    }

    /**
     * The POS service goes away (its process ends, and the host can no longer bind it): the app's
     * connections to it hear that it is disconnected, as Android tells them.
     */
    public void removePosService() {
        shadowOf(this).declareActionUnbindable(AppContainer.POS_SERVICE_ACTION);
        ComponentName name = new ComponentName(AppContainer.POS_SERVICE_PACKAGE, PosService.class.getName());
        for (ServiceConnection connection : shadowOf(this).getBoundServiceConnections()) {
            if (connection.getClass().getEnclosingClass() == AppContainer.class) {
                connection.onServiceDisconnected(name);
            }
        }
    }

    /** The Bluetooth card reader paired with the terminal: its address, model and the firmware it starts with. */
    public static final String READER_ADDRESS = "00:1B:2C:3D:4E:5F";
    public static final String READER_MODEL = "DPP-250";
    public static final String READER_VERSION = "1.2.0";

    /** Has the host's Bluetooth know the reader (its name is its model) and the app hold it as its connected reader. */
    public static void connectReader(BluetoothReaderDevice reader) {
        BluetoothReaderDevice.set(reader);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(reader.address);
        shadowOf(device).setName(reader.model);
        ReaderManager.getInstance().setConnectedDevice(new ReaderDevice(device, reader));
    }

    /** Robolectric runs no started service: the DFU service's transfer goes to the reader stand-in (the Bluetooth shadows carry no DFU). */
    @Override
    public ComponentName startService(Intent intent) {
        if (isDfu(intent)) {
            BluetoothReaderDevice.get().runDfu(this, intent);
            return intent.getComponent();
        }
        return super.startService(intent);
    }

    @Override
    public ComponentName startForegroundService(Intent intent) {
        if (isDfu(intent)) {
            BluetoothReaderDevice.get().runDfu(this, intent);
            return intent.getComponent();
        }
        return super.startForegroundService(intent);
    }

    private static boolean isDfu(Intent intent) {
        return intent.getComponent() != null && intent.getComponent().getClassName().equals(DfuService.class.getName());
    }
}
