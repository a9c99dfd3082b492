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

    /** Starts the injection status check; its outcome goes to the w listener. */
    public void x() {
        throw new UnsupportedOperationException("the key injection status check comes with the key injection job");
    }

    /** Sets (or with null clears) the listener of the remote key injection. */
    public void s(Callbacks.SignupListener listener) {
        this.remoteInjectionListener = listener;
    }

    /** Starts the remote key injection; its outcome goes to the s listener. */
    public void o() {
        throw new UnsupportedOperationException("remote key injection comes with the key injection job");
    }

    /** Sets (or with null clears) the listener of the local key injection. */
    public void u(Callbacks.LoginListener listener) {
        this.localInjectionListener = listener;
    }

    /** Starts the local key injection; its outcome goes to the u listener. */
    public void q() {
        // The keys come from the back end first; a refusal is the injection's failure (the
        // listener's onSuccess carries the error, onFailure the result).
        RequestResult<Map<String, String>> keys = AppContainer.getContainer().getAccountApiClient()
            .requestKeyInjectionParameters(AppContainer.getInstance().getSerialNumber());
        if (!(keys instanceof RequestResult.Data<Map<String, String>> data)) {
            Callbacks.LoginListener listener = localInjectionListener;
            if (listener != null) {
                listener.onSuccess(new PaymentError());
            }
            return;
        }
        // Each key goes into the terminal's secure PIN device; the listener's onFailure carries the
        // names of the keys loaded.
        data.getValue().forEach((name, value) -> SecurePinDevice.get().loadKey(name, HexFormat.of().parseHex(value)));
        Callbacks.LoginListener listener = localInjectionListener;
        if (listener != null) {
            listener.onFailure(String.join(",", data.getValue().keySet()));
        }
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
