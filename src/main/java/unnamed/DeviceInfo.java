package unnamed;

import java.util.HexFormat;
import java.util.Map;

import android.content.Context;

import com.daltatec.devicestub.SecurePinDevice;

/**
 * The device facts that diagnostic reports carry, and the device's key-injection steps as the
 * device-init view model drives them: each step has a listener slot (w, s, u) set before the step
 * starts (x, o, q) and cleared when its outcome arrives.
 */
public class DeviceInfo {
    public static final Companion Companion = new Companion();

    private final Context context;
    public volatile Callbacks.PasswordListener statusListener;
    public volatile Callbacks.SignupListener remoteInjectionListener;
    public volatile Callbacks.LoginListener localInjectionListener;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public SystemInfo getSystemInfo() {
        return new SystemInfo();
    }

    public NetworkInfo getNetworkInfo() {
        return new NetworkInfo(context);
    }

    /** Sets (or with null clears) the listener of the injection status check. */
    public void w(Callbacks.PasswordListener listener) {
        this.statusListener = listener;
    }

    /**
     * Starts the injection status check; its outcome goes to the w listener: the secure PIN device
     * holds the terminal's keys (onFailure carries the status, as q's listener gets its keys), or
     * the error that it holds none.
     */
    public void x() {
        Callbacks.PasswordListener listener = statusListener;
        if (listener == null) {
            return;
        }
        if (SecurePinDevice.get().hasKeys()) {
            listener.onFailure("injected");
        } else {
            listener.onSuccess(new PaymentError());
        }
    }

    /** Sets (or with null clears) the listener of the remote key injection. */
    public void s(Callbacks.SignupListener listener) {
        this.remoteInjectionListener = listener;
    }

    /**
     * Starts the remote key injection; its outcome goes to the s listener: the back end's keys for
     * the terminal, loaded into its secure PIN device (loadTerminalKeys), as q loads them.
     */
    public void o() {
        Map<String, String> keys = loadTerminalKeys();
        Callbacks.SignupListener listener = remoteInjectionListener;
        if (listener == null) {
            return;
        }
        if (keys == null) {
            listener.onSuccess(new PaymentError());
        } else {
            listener.onFailure(String.join(",", keys.keySet()));
        }
    }

    /** Sets (or with null clears) the listener of the local key injection. */
    public void u(Callbacks.LoginListener listener) {
        this.localInjectionListener = listener;
    }

    /** Starts the local key injection; its outcome goes to the u listener. */
    public void q() {
        // The keys come from the back end first; a refusal is the injection's failure (the
        // listener's onSuccess carries the error, onFailure the result).
        Map<String, String> keys = loadTerminalKeys();
        Callbacks.LoginListener listener = localInjectionListener;
        if (listener == null) {
            return;
        }
        if (keys == null) {
            listener.onSuccess(new PaymentError());
        } else {
            // The listener's onFailure carries the names of the keys loaded.
            listener.onFailure(String.join(",", keys.keySet()));
        }
    }

    /**
     * The terminal's keys from the back end (AccountApiClient.requestKeyInjectionParameters), each
     * loaded into the terminal's secure PIN device; null when the back end refused them or gave no
     * answer.
     */
    public static Map<String, String> loadTerminalKeys() {
        RequestResult<Map<String, String>> keys = AppContainer.getContainer().getAccountApiClient()
            .requestKeyInjectionParameters(AppContainer.getInstance().getSerialNumber());
        if (!(keys instanceof RequestResult.Data<Map<String, String>> data)) {
            return null;
        }
        data.getValue().forEach((name, value) -> SecurePinDevice.get().loadKey(name, HexFormat.of().parseHex(value)));
        return data.getValue();
    }

    /** The device-wide checks that need no instance. */
    public static final class Companion {
        /**
         * Whether checkout opens the tip screen (a fragment) rather than the tip step (a sheet over
         * the checkout): the screen on a terminal's display, the sheet on a tablet's.
         */
        public boolean isTipFragmentEnabled() {
            return !DisplayUtils.isTablet(AppContainer.getInstance().getContext());
        }
    }
}
