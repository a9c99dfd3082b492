package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;

/**
 * The device's persisted state: the batch counter, the last sync time, the print count and the
 * merchant and terminal ids of the activated account.
 */
public class DeviceStateStore {
    private static volatile DeviceStateStore instance;

    /** The screen state the last screen broadcast told (DeviceInteractionStateReceiver); null before one. */
    private static volatile String interactionState;

    private final SharedPreferences preferences;
    private final Context context;

    public DeviceStateStore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = context.getSharedPreferences("device_state", Context.MODE_PRIVATE);
    }

    public static DeviceStateStore getInstance() {
        if (instance == null) {
            synchronized (DeviceStateStore.class) {
                if (instance == null) {
                    instance = new DeviceStateStore(AppContainer.getInstance().getContext());
                }
            }
        }
        return instance;
    }

    public int getBatchCounter() {
        return preferences.getInt("batch_counter", 0);
    }

    public void setBatchCounter(int counter) {
        preferences.edit().putInt("batch_counter", counter).apply();
    }

    /** The time of the last sync in epoch milliseconds; 0 before the first. */
    public long getLastSyncValue() {
        return preferences.getLong("last_sync", 0L);
    }

    public void setLastSyncValue(long timestamp) {
        preferences.edit().putLong("last_sync", timestamp).apply();
    }

    public int getPrintCountValue() {
        return preferences.getInt("print_count", 0);
    }

    public void setPrintCountValue(int printCount) {
        preferences.edit().putInt("print_count", printCount).apply();
    }

    public String getMerchantId() {
        return preferences.getString("merchant_id", null);
    }

    public void setMerchantId(String merchantId) {
        preferences.edit().putString("merchant_id", merchantId).apply();
    }

    public String getTerminalId() {
        return preferences.getString("terminal_id", null);
    }

    public void setTerminalId(String terminalId) {
        preferences.edit().putString("terminal_id", terminalId).apply();
    }

    /** The activation code kept for the device (InterAppUtils reports it when the device has no unique id). */
    public String getActivationCode() {
        return preferences.getString("activation_code", null);
    }

    public void setActivationCode(String activationCode) {
        preferences.edit().putString("activation_code", activationCode).apply();
    }

    /** The device's unique id, which the settings store keeps. */
    public String getUniqueDeviceId() {
        return AppContainer.getInstance().getSettings().getUniqueDeviceId();
    }

    /** "screenOn" while the screen is interactive, else "screenOff": as the last screen broadcast told, else as the power manager says. */
    public String getScreenState() {
        if (interactionState != null) {
            return interactionState;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isInteractive() ? "screenOn" : "screenOff";
    }

    public void setScreenState(String state) {
        interactionState = state;
    }

    /** Removes everything this store keeps (logout). */
    public void reset() {
        preferences.edit().clear().apply();
    }
}
