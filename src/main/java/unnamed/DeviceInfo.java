package unnamed;

import android.content.Context;

/** The device facts that diagnostic reports carry. */
public class DeviceInfo {
    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public SystemInfo getSystemInfo() {
        return new SystemInfo();
    }

    public NetworkInfo getNetworkInfo() {
        return new NetworkInfo(context);
    }
}
