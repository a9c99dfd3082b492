package unnamed;

import android.content.Context;
import android.os.BatteryManager;

/** The device's own battery. */
public final class BatteryUtils {
    private BatteryUtils() {
    }

    /** The battery's charge in percent. */
    public static int getLevel(Context context) {
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
