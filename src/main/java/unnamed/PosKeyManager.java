package unnamed;

import android.content.Context;

import com.daltatec.devicestub.SecurePinDevice;

import java.util.Map;

/**
 * The terminal's payment keys as the payments screen sees them: how many are installed (in the
 * secure PIN device), how many are required (those the back end's key-injection parameters name for
 * the terminal), and the check that reports whether the device holds each required key.
 */
public class PosKeyManager {

    public int getInstalledKeys(Context context) {
        return SecurePinDevice.get().keyNames().size();
    }

    /** The keys the back end names for the terminal; none where it does not answer. */
    public int getRequiredKeys() {
        Map<String, String> required = requiredKeys();
        return required == null ? 0 : required.size();
    }

    /**
     * Checks the keys off the main thread: success when the secure PIN device holds each key the
     * back end names for the terminal, a failure when one is missing, a connection error when the
     * back end does not answer.
     */
    public void checkKeys(Context context, ResultCallback<KeyInjection> callback) {
        callback.onLoading(new UpdateEvent.Loading<>());
        AsyncCall.of(this::requiredKeys).onSuccess(required -> {
            if (required == null) {
                callback.onConnectionError();
            } else if (SecurePinDevice.get().keyNames().containsAll(required.keySet())) {
                callback.onSuccess(new UpdateEvent.Success<>(new KeyInjection()));
            } else {
                callback.onFailure(new UpdateEvent.Failure<>(new KeyInjection()));
            }
        }).onError(error -> callback.onConnectionError()).run();
    }

    /** The key-injection parameters' keys by name; null when the back end does not give them. */
    private Map<String, String> requiredKeys() {
        RequestResult<Map<String, String>> keys = AppContainer.getContainer().getAccountApiClient()
            .requestKeyInjectionParameters(AppContainer.getInstance().getSerialNumber());
        return keys instanceof RequestResult.Data<Map<String, String>> data ? data.getValue() : null;
    }
}
