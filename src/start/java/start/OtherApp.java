/*
 * Handles the commands that act on the app from outside its own screens, each printing what it
 * observes. run dispatches by the command word and returns false for any other word, so the caller
 * can go on to its other commands. services builds and starts the app's own started services,
 * waits, then binds the terminal service. provider makes one ContentResolver call on a separate
 * thread and joins it. workers forces the enqueued work of the listed worker classes to run,
 * comparing token expiry and pending events before and after. broadcast sends an intent and idles
 * the main looper.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import com.daltatec.spoc.payapp.mvvm.io.worker.fiscalisation.ResendingFiscalDataWorker;
import com.daltatec.spoc.payapp.service.VivaTerminalService;
import com.daltatec.spoc.payapp.service.worker.AccountTokenStatusWorker;
import com.daltatec.spoc.payapp.service.worker.SyncWorker;
import com.daltatec.spoc.payments.core.usecase.transactions.cancellation.worker.DelayedPendingCancellationWorker;
import com.daltatec.spoc.payments.internal.ctap.worker.AdviceRetryWorker;
import com.daltatec.spoc.payments.data.feature.contentprovider.DeviceInfoProvider;

import unnamed.AppContainer;
import unnamed.DeviceStateStore;
import unnamed.SettingsStore;

/**
 * The start's parts of the device and of another app: "services" (Android runs the services the app
 * started, and an app component binds the terminal service), "provider query|insert|update|delete ..."
 * (another app asks the device-info provider through its ContentResolver, on its own thread) and
 * "broadcast <action>" (the device sends that broadcast) and "workers" (Android runs the work that
 * WorkManager holds: its delays and constraints are met through its test driver).
 */
final class OtherApp {
    private OtherApp() {
    }

    /** Runs the command if it is one of these; returns whether it was. */
    static boolean run(Activity activity, String command, String rest) throws InterruptedException {
        switch (command) {
            case "services" -> services(activity);
            // The split limit of 3 keeps a value with spaces whole: "update serial A B" gives
            // [update, serial, A B].
            case "provider" -> provider(activity.getContentResolver(), rest.trim().split(" ", 3));
            case "workers" -> workers(activity);
            case "broadcast" -> {
                // The idle that follows runs what the receivers queued on the main looper before
                // the screen state is read.
                activity.getApplication().sendBroadcast(new Intent(rest.trim()));
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("Screen state the payments screen reads: " + DeviceStateStore.getInstance().getScreenState());
            }
            default -> {
                // Any other word is left for the caller's remaining commands.
                return false;
            }
        }
        return true;
    }

    /** The workers the app schedules, by whose class WorkManager tags their work. */
    private static final Class<?>[] WORKERS = {AccountTokenStatusWorker.class, AdviceRetryWorker.class,
        DelayedPendingCancellationWorker.class, ResendingFiscalDataWorker.class, SyncWorker.class,
        com.daltatec.spoc.payapp.mvvm.io.worker.aade.CheckExpiredPreloadedTransactionsWorker.class};

    /** Runs each work WorkManager holds (off the main thread, as Android does) and prints its run and result. */
    private static void workers(Activity activity) throws InterruptedException {
        WorkManager workManager = WorkManager.getInstance(activity);
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(activity);
        SettingsStore settings = new SettingsStore();
        // Read before any work runs, so the print after the loop can tell whether a worker changed
        // the expiry.
        long expiry = settings.getTokenExpiry();
        List<org.json.JSONObject> events = AppContainer.getInstance().eventRepository().pending();
        for (Class<?> worker : WORKERS) {
            List<WorkInfo> held;
            try {
                held = workManager.getWorkInfosByTag(worker.getName()).get();
            } catch (ExecutionException e) {
                throw new IllegalStateException(e);
            }
            for (WorkInfo info : held) {
                // Only ENQUEUED work is driven; running, blocked or finished work is skipped and
                // not printed.
                if (info.getState() != WorkInfo.State.ENQUEUED) {
                    continue;
                }
                // The driver's calls run on their own thread while this one idles the main looper
                // every 20 ms until that thread ends. Anything the work posts to the main thread
                // meanwhile therefore gets run.
                Thread run = new Thread(() -> {
                    driver.setAllConstraintsMet(info.getId());
                    driver.setInitialDelayMet(info.getId());
                    // Periodic work also needs its period delay met; one-time work has no
                    // periodicity info.
                    if (info.getPeriodicityInfo() != null) {
                        driver.setPeriodDelayMet(info.getId());
                    }
                });
                run.start();
                while (run.isAlive()) {
                    shadowOf(Looper.getMainLooper()).idle();
                    run.join(20);
                }
                WorkInfo after;
                try {
                    // Fetched again, because the info taken from the list is a snapshot from
                    // before the run.
                    after = workManager.getWorkInfoById(info.getId()).get();
                } catch (ExecutionException e) {
                    throw new IllegalStateException(e);
                }
                // A periodic work's attempts start again with each period, and it keeps no output.
                System.out.println("Work " + worker.getSimpleName() + ": "
                    + (info.getPeriodicityInfo() != null ? "ran its period, " : "ran " + after.getRunAttemptCount() + " time(s), ")
                    + after.getState() + (after.getOutputData().getKeyValueMap().isEmpty() ? "" : " " + after.getOutputData().getKeyValueMap()));
            }
        }
        System.out.println((settings.getTokenExpiry() != expiry ? "The account token was refreshed: it now expires at "
            : "The account token stays: it expires at ") + java.time.Instant.ofEpochMilli(settings.getTokenExpiry()));
        // The events list was taken before the workers ran, so its size and ids are compared with
        // the pending count now.
        System.out.println("Logged events waiting to be sent: " + events.size() + " before "
            + events.stream().map(event -> event.optString("eventId")).toList() + ", "
            + AppContainer.getInstance().eventRepository().pending().size() + " after");
    }

    private static void services(Activity activity) throws InterruptedException {
        Intent started;
        // Each call takes one recorded start, so the loop ends once all are taken, and a later
        // "services" sees only new starts.
        while ((started = shadowOf(activity.getApplication()).getNextStartedService()) != null) {
            // An intent without a component is skipped as well, since it names no class to load.
            if (started.getComponent() == null || !started.getComponent().getPackageName().equals(activity.getPackageName())) {
                // Another app's service (the vendor's POS service), which its own stand-in runs.
                continue;
            }
            try {
                Class<? extends Service> type = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
                // create runs onCreate, then startCommand(0, 1) runs onStartCommand with flags 0
                // and start id 1.
                Robolectric.buildService(type, started).create().startCommand(0, 1);
                System.out.println("Service started: " + type.getName());
            } catch (ClassNotFoundException e) {
                System.out.println("  (no such service: " + started.getComponent() + ")");
            }
        }
        VivaTerminalService service = VivaTerminalService.i();
        if (service == null) {
            System.out.println("  (the terminal service does not run)");
            return;
        }
        for (android.content.pm.ShortcutInfo shortcut : activity.getSystemService(android.content.pm.ShortcutManager.class).getDynamicShortcuts()) {
            System.out.println("Launcher shortcut published: " + shortcut.getShortLabel() + " (opens " + shortcut.getIntent().getComponent().getClassName() + ")");
        }
        // The start job repeats every second on its own threads; its first runs and the debug job's report come meanwhile.
        Thread.sleep(2500);
        // Added only while no listener is present, so repeated "services" commands do not print
        // the bound message twice.
        if (VivaTerminalService.listeners.isEmpty()) {
            VivaTerminalService.listeners.add(bound -> System.out.println("Terminal service bound: " + bound.statusMessage));
        }
        service.onBind(new Intent(activity, VivaTerminalService.class));
        // Any count above one prints as "repeating", so output does not depend on how many runs
        // the timing allowed.
        System.out.println("Start job runs: " + (service.startJobRuns > 1 ? "repeating" : service.startJobRuns));
        System.out.println("Debug job report: " + (service.debugReport == null ? null
            : service.debugReport.replaceAll("\"(start|stop)Time\":\\d+", "\"$1Time\":…").replaceAll("\"startJobRuns\":\\d+", "\"startJobRuns\":…")));
    }

    /** The other app's call, on its own thread as a binder call would come. */
    private static void provider(ContentResolver resolver, String[] words) throws InterruptedException {
        // Carries the answer from the other thread; the join below makes it visible here.
        AtomicReference<String> answer = new AtomicReference<>();
        Thread otherApp = new Thread(() -> {
            try {
                // The second word is used as the URI only if it starts with "content:". "query
                // serial" therefore queries the base URI, not an item.
                Uri uri = Uri.parse(words.length > 1 && words[1].startsWith("content:") ? words[1] : DeviceInfoProvider.CONTENT_URI.toString());
                ContentValues values = new ContentValues();
                // The item of that key; without a key, all of them.
                Uri item = words.length > 1 ? Uri.withAppendedPath(DeviceInfoProvider.CONTENT_URI, words[1]) : DeviceInfoProvider.CONTENT_URI;
                switch (words[0]) {
                    case "query" -> {
                        StringBuilder rows = new StringBuilder();
                        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
                            while (cursor != null && cursor.moveToNext()) {
                                rows.append("\n  ").append(cursor.getString(0)).append(" = ").append(cursor.getString(1));
                            }
                        }
                        answer.set("Rows:" + (rows.length() == 0 ? " none" : rows));
                    }
                    case "insert" -> {
                        // A missing key or value word is put as null.
                        values.put(DeviceInfoProvider.KEY, words.length > 1 ? words[1] : null);
                        values.put(DeviceInfoProvider.VALUE, words.length > 2 ? words[2] : null);
                        answer.set("Inserted: " + resolver.insert(DeviceInfoProvider.CONTENT_URI, values));
                    }
                    case "update" -> {
                        values.put(DeviceInfoProvider.VALUE, words.length > 2 ? words[2] : null);
                        // "update serial X" updates the item at CONTENT_URI/serial with value X;
                        // without a key the whole base URI is targeted.
                        answer.set("Updated: " + resolver.update(item, values, null, null));
                    }
                    case "delete" -> answer.set("Deleted: " + resolver.delete(item, null, null));
                    default -> answer.set("  (no such provider call)");
                }
            } catch (RuntimeException e) {
                answer.set("Refused: " + e.getMessage());
            }
        });
        otherApp.start();
        // Waits for the call, so its answer prints before the next command runs.
        otherApp.join();
        System.out.println(answer.get());
    }
}
