/*
 * A caller builds it with a Context, may call setDeepScan, then calls hasRootIndicators, which
 * reads the flag at call time, so setDeepScan must come first to take effect. The package probes
 * always run, the busybox paths only when the flag is set, and the first hit ends the search.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Looks for signs that the device is rooted: an installed root-management app, and with a deep
 * scan also a busybox binary. SecurityCheck.isRooted adds its own su checks.
 */
public class SecurityHelper {
    private static final String[] ROOT_APP_PACKAGES = {
            "com.topjohnwu.magisk",
            "eu.chainfire.supersu",
            "com.noshufou.android.su",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.yellowes.su"
    };

    private static final String[] BUSYBOX_PATHS = {
            "/system/xbin/busybox",
            "/system/bin/busybox",
            "/sbin/busybox",
            "/data/local/xbin/busybox",
            "/data/local/bin/busybox"
    };

    private final Context context;
    /**
     * False until setDeepScan sets it, so a new helper checks only the package list.
     */
    private boolean deepScan;

    public SecurityHelper(Context context) {
        this.context = context;
    }

    public void setDeepScan(boolean deepScan) {
        this.deepScan = deepScan;
    }

    public boolean hasRootIndicators() {
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : ROOT_APP_PACKAGES) {
            try {
                // Returns normally only for an installed package; its NameNotFoundException means
                // absent, so the loop goes on to the next name.
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // Not installed.
            }
        }
        if (deepScan) {
            for (String path : BUSYBOX_PATHS) {
                if (new File(path).exists()) {
                    return true;
                }
            }
        }
        return false;
    }
}
