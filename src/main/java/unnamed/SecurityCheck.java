/*
 * Detects root, emulators, an attached debugger and turned-on accessibility, reports any hit as an
 * error event, and builds an AlertDialog that tells the user. checkAsync runs detection on a
 * single background thread, caches the root, emulator and debugger results in static volatile
 * fields, and hands the dialog to a callback on the main thread. getDialogIfChecked uses that
 * cache or falls back to a synchronous check that caches nothing. Accessibility is reported but
 * never leads to a dialog. Checking, reporting and dialog methods do nothing when
 * CardUtils.isDisabled is true, and the dialog ones then give null.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltatec.spoc.payapp.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class SecurityCheck {

    /**
     * checkAsync sets this with compareAndSet and its task clears it in finally, so only one
     * background check runs at a time and a caller arriving meanwhile gets null at once.
     */
    public static final AtomicBoolean checkInProgress = new AtomicBoolean(false);

    /**
     * A single worker thread runs the detection, including the process started by hasWhichSu, off
     * the main thread.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    // Main thread handler for UI callbacks
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Decides what the dialog's OK button and cancel do; only KILL_APP changes behaviour, by
     * finishing the activity.
     */
    public enum SecurityAction {
        KILL_APP(1),
        RESTART_APP(2),
        BLOCK_UI(3);

        public final int code;

        SecurityAction(int code) {
            this.code = code;
        }

        public static SecurityAction[] allActions() {
            return new SecurityAction[] {
                    KILL_APP,
                    RESTART_APP,
                    BLOCK_UI
            };
        }
    }

    /**
     * Callback interface for async security checks
     */
    public interface DialogCallback {
        void onResult(@Nullable AlertDialog dialog);
    }

    public static boolean isAccessibilityEnabled(Context context) {
        int accessibilityEnabled;
        try {
            // Only a stored value of exactly 1 counts as enabled; a missing setting is logged and
            // treated as 0.
            accessibilityEnabled = Settings.Secure.getInt(context.getContentResolver(), "accessibility_enabled");
        } catch (Settings.SettingNotFoundException e) {
            Logger2.logError("Error finding setting, default accessibility to not found: " + e.getMessage());
            accessibilityEnabled = 0;
        }
        return accessibilityEnabled == 1;
    }

    public static boolean isTestKeysBuild() {
        String tags = Build.TAGS;
        // A null TAGS value counts as no test keys.
        return tags != null && tags.contains("test-keys");
    }

    public static boolean hasSuBinaryFile() {
        String[] paths = {
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"
        };

        // Returns as soon as any listed path exists.
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasWhichSu() {
        Process process = null;
        try {
            // Any line of output, even an empty one, counts as su found. A missing which binary or
            // any other error lands in the catch and gives false.
            process = Runtime.getRuntime().exec(new String[] { "/system/xbin/which", "su" });
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));
            String line = in.readLine();
            if (line != null) {
                return true;
            }
        } catch (Throwable t) {
            // Any failure to run "which" counts as su not found
        } finally {
            // The child process is destroyed on every path, including the early return.
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }

    public static boolean hasSuInSearchPaths() {
        String[] paths = {
                "/sbin/", "/system/bin/", "/system/xbin/",
                "/data/local/xbin/", "/data/local/bin/",
                "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"
        };

        for (String path : paths) {
            // Each directory entry must end in a slash, because su is appended directly.
            if (new File(path + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Create dialog based on the cached detection flags
     */
    @Nullable
    public static AlertDialog buildDialog(
            @NonNull Activity activity,
            boolean isTapJackCardTransaction) {

        // The checks run in a fixed priority: root, then emulator, then debugger, then the
        // tap-jack flag, and the first match picks the message. A cached null counts as not
        // detected. For example, root false, emulator true and a tap-jack transaction give the
        // emulator message with KILL_APP.
        if (rootDetected != null && rootDetected) {
            return SecurityCheck.createDialog(
                    activity,
                    activity.getString(R.string.security_dialog_root_message),
                    SecurityAction.KILL_APP);
        } else if (emulatorDetected != null && emulatorDetected) {
            return SecurityCheck.createDialog(
                    activity,
                    activity.getString(R.string.security_dialog_emulator_message),
                    SecurityAction.KILL_APP);
        } else if (debuggableDetected != null && debuggableDetected) {
            return SecurityCheck.createDialog(
                    activity,
                    activity.getString(R.string.security_dialog_debuggable_message),
                    SecurityAction.KILL_APP);
        } else if (isTapJackCardTransaction) {
            return SecurityCheck.createDialog(
                    activity,
                    activity.getString(R.string.security_dialog_tap_jack_message),
                    SecurityAction.BLOCK_UI);
        }
        return null;
    }

    public static AlertDialog createDialog(
            @NonNull Activity baseActivity,
            @NonNull String message,
            @NonNull SecurityAction action) {

        // KILL_APP finishes the activity both when OK is pressed and when the dialog is cancelled;
        // other actions only close the dialog.
        return new AlertDialog.Builder(baseActivity)
                .setMessage(message)
                .setNegativeButton(R.string.OK, (d, w) -> {
                    d.dismiss();
                    if (action == SecurityAction.KILL_APP) {
                        baseActivity.finish();
                    }
                })
                .setOnCancelListener(dialog -> {
                    if (action == SecurityAction.KILL_APP) {
                        baseActivity.finish();
                    }
                })
                .create();
    }

    /**
     * The screens' entry to checkAsync: runs the checks (or uses the cached result) and hands the
     * dialog to show, or null, to the callback.
     */
    public static void check(
            @NonNull Activity baseActivity,
            boolean isTapJackCardTransaction,
            @NonNull DialogCallback callback) {
        checkAsync(baseActivity, isTapJackCardTransaction, callback);
    }

    /**
     * The screens' entry to getDialogIfChecked: the dialog for the cached result, or for a
     * synchronous check when none is cached.
     */
    @Nullable
    public static AlertDialog createDialog(
            @NonNull Activity baseActivity,
            boolean isTapJackCardTransaction) {
        return getDialogIfChecked(baseActivity, isTapJackCardTransaction);
    }

    public static boolean isDebuggerAttached() {
        // The DebugFlags.debugOverride switch makes this report no debugger regardless of the real
        // state.
        if (DebugFlags.debugOverride) {
            return false;
        }
        return Debug.isDebuggerConnected();
    }

    public static boolean isRooted(Context base) {
        // Deep scan is off and the OR stops at the first positive, so the which process runs only
        // when the earlier checks found nothing. A virtual machine also counts as rooted here, so
        // it gets the root message rather than the emulator one.
        SecurityHelper securityHelper = new SecurityHelper(base);
        securityHelper.setDeepScan(false);
        return securityHelper.hasRootIndicators() ||
                isTestKeysBuild() ||
                hasSuBinaryFile() ||
                hasWhichSu() ||
                hasSuInSearchPaths() ||
                EnvironmentDetector.isRunningInVirtualMachine();

    }

    // Cached results of the last completed background check
    public static volatile @Nullable Boolean rootDetected = null;
    /**
     * These are volatile so values written on the executor thread are seen on the main thread.
     * They are written one by one, so readers treat the cache as ready only when all three are
     * non-null.
     */
    public static volatile @Nullable Boolean emulatorDetected = null;
    public static volatile @Nullable Boolean debuggableDetected = null;

    public static boolean isEmulator() {
        // Check properties first
        boolean goldfish = Build.HARDWARE != null && Build.HARDWARE.contains("goldfish");

        String hardware = Build.FINGERPRINT;
        boolean genyFp = hardware.startsWith("generic") || hardware.startsWith("unknown");

        String model = Build.MODEL;
        boolean genyModel = model.contains("google_sdk") ||
                model.contains("Emulator") ||
                model.contains("Android SDK built for x86");

        boolean genyProduct = Build.MANUFACTURER.contains("Genymotion") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                "google_sdk".equals(Build.PRODUCT);

        // One positive signal is enough. For example, a fingerprint starting with generic, or
        // BRAND and DEVICE both starting with generic, makes this true.
        boolean emu = genyFp || genyModel || genyProduct || goldfish || EnvironmentDetector.isVirtualEnvironment();
        return emu;
    }

    /**
     * Perform the security check synchronously and report failure.
     * 
     * @param context The context to check with.
     */
    public static void performCheck(@NonNull Context context) {
        // Runs all four checks on the calling thread and only reports them; nothing is cached and
        // no dialog is built.
        if (CardUtils.isDisabled()) {
            return;
        }
        boolean root = isRooted(context);
        boolean accessibility = isAccessibilityEnabled(context);
        boolean emulator = isEmulator();
        boolean debugger = isDebuggerAttached();
        reportFailure(context, root, accessibility, emulator, debugger);
    }

    public static void reportFailure(
            @NonNull Context context, boolean root, boolean accessibility, boolean emulator, boolean debugger) {
        if (CardUtils.isDisabled()) {
            return;
        }
        // Nothing is logged when all four flags are false. When the app container has no services
        // yet, it is initialized with the given context before the event is logged.
        if (root || accessibility || emulator || debugger) {
            if (AppContainer.getInstance().getServices() == null) {
                AppContainer.getInstance().initialize(context);
            }
            // For a device found rooted only, this reads: rooted: true, accessibilityEnabled:
            // false, emulator: false, isDebuggable: false.
            String description = "rooted: " + root +
                    ", accessibilityEnabled: " + accessibility +
                    ", emulator: " + emulator +
                    ", isDebuggable: " + debugger;
            JSONObject diagnostics = DiagnosticsReporter.createReport();

            EventLogger.logErrorEvent(
                    FeatureUtils.SECURITY,
                    "security check failed",
                    description,
                    DiagnosticsReporter.generateCorrelationId(),
                    diagnostics);
        }
    }

    /**
     * Quick synchronous dialog check - no background thread needed
     */
    @Nullable
    public static AlertDialog checkAndCreateDialog(
            @NonNull Activity baseActivity,
            boolean isTapJackCardTransaction) {
        if (CardUtils.isDisabled()) {
            return null;
        }

        AlertDialog dialog = null;
        // Uses the same priority as buildDialog but computes each flag afresh instead of using the
        // cache, and blocks the calling thread while hasWhichSu's process runs.
        if (isRooted(baseActivity)) {
            dialog = createDialog(
                    baseActivity,
                    baseActivity.getString(R.string.security_dialog_root_message),
                    SecurityAction.KILL_APP);
        } else if (isEmulator()) {
            dialog = createDialog(
                    baseActivity,
                    baseActivity.getString(R.string.security_dialog_emulator_message),
                    SecurityAction.KILL_APP);
        } else if (isDebuggerAttached()) {
            dialog = createDialog(
                    baseActivity,
                    baseActivity.getString(R.string.security_dialog_debuggable_message),
                    SecurityAction.KILL_APP);
        } else if (isTapJackCardTransaction) {
            dialog = createDialog(
                    baseActivity,
                    baseActivity.getString(R.string.security_dialog_tap_jack_message),
                    SecurityAction.BLOCK_UI);

        }
        // performCheck runs the detection again to report it, whichever dialog was chosen, and
        // neither run fills the cache.
        performCheck(baseActivity);

        return dialog;
    }

    /**
     * Run comprehensive security check on background thread, callback on main
     * thread
     * Results are cached for subsequent calls
     */
    public static void checkAsync(
            @NonNull Activity baseActivity,
            boolean isTapJackCardTransaction,
            @NonNull DialogCallback callback) {
        if (CardUtils.isDisabled()) {
            callback.onResult(null);
            return;
        }

        // Check if already cached
        if (rootDetected != null && emulatorDetected != null && debuggableDetected != null) {
            // With a full cache, the dialog is built at once and the failure is reported again on
            // every call, with accessibility read fresh because it is not cached.
            AlertDialog result = buildDialog(baseActivity, isTapJackCardTransaction);
            SecurityCheck.reportFailure(baseActivity, rootDetected, isAccessibilityEnabled(baseActivity),
                    emulatorDetected, debuggableDetected);
            callback.onResult(result);
            return;
        }

        // This fails when another check is already running, and this caller then gets null rather
        // than waiting for that result.
        if (!checkInProgress.compareAndSet(false, true)) {
            callback.onResult(null);
            return;
        }

        // Detection uses only the application context; the activity is used again only on the main
        // thread.
        final Context appContext = baseActivity.getApplicationContext();

        executor.execute(() -> {
            try {
                boolean root = isRooted(appContext);
                boolean emulator = isEmulator();
                boolean debugger = isDebuggerAttached();
                boolean accessibility = isAccessibilityEnabled(appContext);

                // Cache results
                rootDetected = root;
                emulatorDetected = emulator;
                debuggableDetected = debugger;

                // The cache is filled before the post below, so buildDialog on the main thread
                // reads these values.
                SecurityCheck.reportFailure(appContext, root, accessibility, emulator, debugger);

                // Callback on main thread
                mainHandler.post(() -> {
                    // If the activity is finishing or destroyed by then, the callback is never
                    // called.
                    if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
                        callback.onResult(buildDialog(baseActivity, isTapJackCardTransaction));
                    }
                });

            } catch (Exception e) {
                Logger2.logException(e, "Security check failed");
                // An exception before the cache writes leaves the cache empty, so a later call
                // runs the check again; this callback receives null.
                mainHandler.post(() -> callback.onResult(null));
            } finally {
                // Cleared even on failure, so later calls are not refused.
                checkInProgress.set(false);
            }
        });
    }

    public static AlertDialog getDialogIfChecked(
            @NonNull Activity baseActivity,
            boolean isTapJackCardTransaction) {

        if (CardUtils.isDisabled()) {
            return null;
        }

        // With a full cache, this builds the dialog without reporting. Otherwise it falls back to
        // checkAndCreateDialog, which reports but leaves the cache empty.
        if (rootDetected != null && emulatorDetected != null && debuggableDetected != null) {
            return buildDialog(baseActivity, isTapJackCardTransaction);
        } else {
            return checkAndCreateDialog(baseActivity, isTapJackCardTransaction);
        }
    }
}
