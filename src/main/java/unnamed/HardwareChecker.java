/*
 * Answers hardware questions from the package manager's feature list, through one shared instance
 * that getInstance builds lazily with the app container's context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Tells which hardware the terminal has, from the system features that Android reports. */
public class HardwareChecker {
    /**
     * Volatile so that getInstance's double-checked lock hands other threads a fully built
     * instance.
     */
    private static volatile HardwareChecker instance;

    private final Context context;

    public HardwareChecker(Context context) {
        // Keeps the application context so that the shared instance holds no activity.
        this.context = context.getApplicationContext();
    }

    public static HardwareChecker getInstance() {
        if (instance == null) {
            synchronized (HardwareChecker.class) {
                if (instance == null) {
                    instance = new HardwareChecker(AppContainer.getInstance().getContext());
                }
            }
        }
        return instance;
    }

    public boolean isCameraPresent() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public boolean isNfcPresent() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
    }
}
