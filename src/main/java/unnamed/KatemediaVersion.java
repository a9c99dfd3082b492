package unnamed;

import android.os.Build;

import java.util.Locale;

/** The hardware version of a Katemedia kiosk device. */
public final class KatemediaVersion {
    public static final KatemediaVersion INSTANCE = new KatemediaVersion();

    private KatemediaVersion() {
    }

    /** Whether the kiosk is hardware version 03: its model name ends in that version, as "K2 V03". */
    public boolean isV03() {
        return Build.MODEL != null && Build.MODEL.trim().toUpperCase(Locale.ROOT).endsWith("03");
    }
}
