package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import com.daltatec.backendstub.BackendStub;
import com.daltatec.backendstub.SeedCards;
import com.daltatec.devicestub.CardReaderDevice;
import com.daltatec.spoc.payapp.application.TestBaseApp;

import unnamed.InjectedApplication;
import unnamed.ReceiptPrinter;
import unnamed.SettingsStore;

/**
 * Starts the app in Robolectric, its host here, from the manifest: Robolectric creates the
 * application class that the manifest names, then this starts the launcher activity, prints the
 * text on screen, runs the user's commands (system property start.commands: a file of them, or
 * "-" for standard input) and saves a screenshot (target/screenshot.png). The back end's stand-in
 * (BackendStub) runs on 127.0.0.1 meanwhile, and the app's auth and API base URL settings point at it.
 */
@RunWith(Start.NewProcess.class)
@Config(sdk = 35, shadows = NsdManagerOnNetwork.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Runs each run in a new sandbox (its own class loader), as a new process of the app, whose
     * statics start anew. The servers (the back end's and the fiscal provider's stand-ins), what a
     * restart hands on (Kept) and the device's clock (DeviceClock, which the app's classes read for
     * the wall time) are loaded once, outside the sandboxes, so a restarted app finds them.
     */
    public static class NewProcess extends RobolectricTestRunner {
        public NewProcess(Class<?> testClass) throws org.junit.runners.model.InitializationError {
            super(testClass, defaultInjector().bind(org.robolectric.internal.bytecode.ClassInstrumentor.class,
                new DeviceClock.Rewriter()).build());
        }

        @Override
        protected org.robolectric.internal.bytecode.InstrumentationConfiguration createClassLoaderConfig(
                org.junit.runners.model.FrameworkMethod method) {
            var config = new org.robolectric.internal.bytecode.InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.daltatec.backendstub.").doNotAcquirePackage("com.daltatec.fiscalstub.")
                .doNotAcquireClass(Kept.class.getName()).doNotAcquireClass(DeviceClock.class.getName());
            DeviceClock.APP_PACKAGES.forEach(config::addInstrumentedPackage);
            return config.build();
        }
    }

    /** The servers a restart hands on to the app's next process, which takes them. */
    public static final class Kept {
        public static BackendStub backend;
        public static com.daltatec.fiscalstub.FiscalProviderStub fiscal;
    }

    public static void main(String[] args) {
        boolean successful = true;
        // Each run is a new app with a new back end; a "fresh" or "restart" command ends one and asks for the next.
        do {
            System.clearProperty("start.fresh");
            Result result = JUnitCore.runClasses(Start.class);
            for (Failure failure : result.getFailures()) {
                System.out.println(failure.getTrace());
            }
            successful &= result.wasSuccessful();
        } while (System.getProperty("start.fresh") != null);
        System.exit(successful ? 0 : 1);
    }

    @Test
    public void start() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Reached: application " + app.getClass().getName() + " created");
        if (app instanceof InjectedApplication) {
            System.out.println("Reached: dependency graph " + ((InjectedApplication) app).generatedComponent().getClass().getName()
                + " built and the application injected");
        }
        // A restarted app finds the servers it left; a fresh one gets new ones.
        backend = Kept.backend != null ? Kept.backend : new BackendStub().start();
        fiscal = Kept.fiscal;
        Kept.backend = null;
        Kept.fiscal = null;
        try {
            new SettingsStore().setAuthBaseUrl(backend.baseUrl());
            new SettingsStore().setApiBaseUrl(backend.baseUrl());
            // The local API listens on a free port of this machine, which the P2P port setting keeps.
            try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
                unnamed.SettingsPreferences.getInstance().getP2pPort().write(free.getLocalPort());
            }
            p2p = null;
            // The cloud protocol is on, its endpoint the Firestore stand-in's collection of the terminals.
            new unnamed.TerminalPreferences().setCloudConfig(new unnamed.TerminalPreferences.CloudConfig(CLOUD_ENDPOINT), true);
            cloud = null;
            behind = null;
            System.out.println("Reached: back end stand-in at " + backend.baseUrl());
            if (fiscal == null) {
                fiscal = new com.daltatec.fiscalstub.FiscalProviderStub().start();
            }
            unnamed.SettingsPreferences.getInstance().getAadeSettings().setConfig(new unnamed.AadeConfig(fiscal.baseUrl(), null));
            startLauncher(app);
        } finally {
            if (Kept.backend == null) {
                backend.stop();
                if (fiscal != null) {
                    fiscal.stop();
                }
            }
        }
    }

    /** The back end's stand-in of this run. */
    private static BackendStub backend;
    /** The fiscal provider's stand-in of this run, at the address the AADE settings keep. */
    private static com.daltatec.fiscalstub.FiscalProviderStub fiscal;

    private void startLauncher(Application app) throws IOException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String launcher = launch.getComponent().getClassName();
        Class<? extends Activity> activityClass;
        try {
            activityClass = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("Launcher activity " + launcher + " is not in the build yet");
            return;
        }
        Activity activity;
        try {
            activity = Robolectric.buildActivity(activityClass, launch).setup().get();
        } catch (LinkageError | RuntimeException e) {
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            System.out.println("Launcher activity " + launcher + " can't run yet (" + e + "; cause: " + cause
                + " at " + (cause.getStackTrace().length > 0 ? cause.getStackTrace()[0] : "?") + ")");
            return;
        }
        settle(activity);
        // An activated terminal goes on to the payments screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            System.out.println("Reached: activity " + activity.getClass().getName());
            try {
                activity = open(activity, next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        System.out.println("Reached: activity " + activity.getClass().getName());
        printText(activity.getWindow().getDecorView());
        printToast();
        activity = runCommands(activity);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
            Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    /**
     * Runs the commands, one a line, up to "end" or the input's end: "type <view id> <text>",
     * "click <view id>", "choose <text on screen>", "card <name> [insert|hold|remove]" (the cardholder holds that seed
     * card, SeedCards.CARDS, to the card reader, inserts it, holds it mid-read or takes it away mid-read), "printer <ready|busy|paper-out>" (the terminal's
     * printer gets that state), "backend lose-answer" (the back end loses its next card transaction's
     * answer), "backend refuse-firmware" (the back end refuses the readers' firmware downloads), "backend stop" and "backend start" (the back end goes away, and comes back on its
     * address with what it held), "posservice gone" (the terminal's POS service goes away), "customer pay" and "customer expire" (the customer's phone pays
     * the QR session that waits, or lets it expire), "zeroconf browse|announce <name> <port>|withdraw <name>"
     * (the cash register or another device on the local network, ZeroconfBrowser), "back" (the device's back key),
     * "intent <sale cents|cancel|refund cents|activate code|query>" (the cash register app's request by intent,
     * CashRegisterClient, and the answer on its callback), "fresh" (the commands after it run
     * on a new terminal: a new app and back end; from a file only), "restart" (they run on the app
     * started again on its kept data, with the same back end; from a file only), "wait <seconds>"
     * (time passes on the device); after each, prints the screen
     * once the app has settled. Follows the activities the app starts and prints what the app hands
     * to another app (a share). Returns the activity it ends on.
     */
    private static Activity runCommands(Activity activity) throws IOException {
        String commands = System.getProperty("start.commands", "");
        if (commands.isEmpty()) {
            return activity;
        }
        BufferedReader in = new BufferedReader(commands.equals("-") ? new InputStreamReader(System.in) : new FileReader(commands));
        // A fresh run goes on after the line that asked for it.
        int lineNumber = 0;
        for (int skip = Integer.getInteger("start.line", 0); lineNumber < skip && in.readLine() != null; lineNumber++) {
        }
        for (String line = in.readLine(); line != null && !line.trim().equals("end"); line = in.readLine()) {
            lineNumber++;
            String[] words = line.trim().split(" ", 2);
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            String rest = words.length > 1 ? words[1] : "";
            if (words[0].equals("fresh") || words[0].equals("restart")) {
                System.setProperty("start.line", String.valueOf(lineNumber));
                System.setProperty("start.fresh", "true");
                if (words[0].equals("restart")) {
                    // The app's process ends; the device keeps the app's data and the servers stay.
                    android.app.QueuedWork.waitToFinish();
                    java.nio.file.Path data = java.nio.file.Files.createTempDirectory("start-data");
                    TestBaseApp.copyTree(activity.getDataDir().toPath(), data);
                    System.setProperty(TestBaseApp.KEPT_DATA, data.toString());
                    Kept.backend = backend;
                    Kept.fiscal = fiscal;
                }
                // The old screen stops observing the app-wide command queue, which the next run's screen takes.
                if (activity instanceof androidx.lifecycle.LifecycleOwner owner && owner.getLifecycle() instanceof androidx.lifecycle.LifecycleRegistry registry) {
                    registry.setCurrentState(androidx.lifecycle.Lifecycle.State.DESTROYED);
                }
                return activity;
            }
            if (words[0].equals("printer")) {
                Integer status = switch (rest.trim()) {
                    case "ready" -> ReceiptPrinter.PRINTER_READY;
                    case "busy" -> ReceiptPrinter.PRINTER_BUSY;
                    case "paper-out" -> ReceiptPrinter.PRINTER_OUT_OF_PAPER;
                    default -> null;
                };
                if (status == null) {
                    System.out.println("  (no such printer state)");
                } else {
                    ((TestBaseApp) activity.getApplication()).posService.setPrinterStatus(status);
                }
                continue;
            }
            if (words[0].equals("wait")) {
                // Time passes on the device: its clocks move on, and what was due meanwhile runs.
                if (!rest.trim().matches("\\d+")) {
                    System.out.println("  (wait takes a number of seconds)");
                    continue;
                }
                java.time.Duration passed = java.time.Duration.ofSeconds(Long.parseLong(rest.trim()));
                DeviceClock.moveOn(passed);
                shadowOf(Looper.getMainLooper()).idleFor(passed);
                settle(activity);
                printScreen(activity);
                continue;
            }
            if (words[0].equals("backend") && rest.trim().equals("lose-answer")) {
                backend.loseNextAnswer();
                continue;
            }
            if (words[0].equals("customer") && (rest.trim().equals("pay") || rest.trim().equals("expire"))) {
                if (!backend.settleApmSession(rest.trim().equals("pay"))) {
                    System.out.println("  (no QR session waits)");
                    continue;
                }
                settle(activity);
                printScreen(activity);
                continue;
            }
            if (words[0].equals("backend") && rest.trim().equals("refuse-firmware")) {
                backend.refuseFirmware();
                continue;
            }
            if (words[0].equals("backend") && rest.trim().equals("stop")) {
                backend.stop();
                continue;
            }
            if (words[0].equals("fiscal") && rest.trim().equals("stop")) {
                fiscal.stop();
                continue;
            }
            if (words[0].equals("fiscal") && rest.trim().equals("start")) {
                fiscal.start();
                continue;
            }
            if (words[0].equals("posservice") && rest.trim().equals("gone")) {
                ((TestBaseApp) activity.getApplication()).removePosService();
                continue;
            }
            if (words[0].equals("backend") && rest.trim().equals("start")) {
                backend.start();
                continue;
            }
            try {
                if (OtherApp.run(activity, words[0], rest)) {
                    continue;
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            if (words[0].equals("menu")) {
                // Picks the item with that title from the menu that shows (a PopupMenu).
                android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
                android.view.MenuItem picked = null;
                for (int i = 0; popup != null && i < popup.getMenu().size(); i++) {
                    if (popup.getMenu().getItem(i).getTitle().toString().equals(rest.trim())) {
                        picked = popup.getMenu().getItem(i);
                    }
                }
                if (picked == null) {
                    System.out.println("  (no such menu item)");
                    continue;
                }
                popup.dismiss();
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(picked);
                settle(activity);
                printScreen(activity);
                continue;
            }
            if (words[0].equals("ecr")) {
                // The cash register app's part: binds ProxyService once and sends the request.
                if (ecr == null) {
                    ecr = ProxyClient.bind(activity.getApplicationContext());
                }
                ecr.send(ecr.request(rest));
                settle(activity);
                // With no payments screen to take it (the one that answered another app has closed), the service starts
                // one, which may hand the request on (to the set-up after a reset) before it runs.
                try {
                    for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null && next.getComponent() != null;
                            next = shadowOf(activity).getNextStartedActivity()) {
                        if (behind != null && !behind.isDestroyed() && (next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                                && behind.getClass().getName().equals(next.getComponent().getClassName())) {
                            // Android brings the app's task to the front: its screen, stopped behind the calling app, takes the intent.
                            activity = bringBack(behind, next);
                            behind = null;
                        } else {
                            activity = open(activity, next);
                        }
                    }
                } catch (RuntimeException | ClassNotFoundException e) {
                    System.out.println("  failed: " + e);
                }
                printScreen(activity);
                continue;
            }
            if (words[0].equals("zeroconf")) {
                // The cash register's (or another device's) part on the local network.
                if (!ZeroconfBrowser.run(activity.getApplicationContext(), rest)) {
                    System.out.println("  (no such zeroconf command)");
                    continue;
                }
                settle(activity);
                printScreen(activity);
                continue;
            }
            if (words[0].equals("cloud")) {
                // The cloud: writes its request document into the terminal's collection of the Firestore stand-in.
                if (cloud == null) {
                    cloud = new CloudClient(CLOUD_ENDPOINT, unnamed.AppContainer.getInstance().getTerminalId());
                }
                cloud.send(rest);
                settle(activity);
                printScreen(activity);
                continue;
            }
            if (words[0].equals("p2p")) {
                // The cash register on the network: posts its request to the terminal's local API.
                if (p2p == null) {
                    p2p = new EcrHttpClient(unnamed.SettingsPreferences.getInstance().getP2pPort().read());
                }
                p2p.send(rest);
                settle(activity);
                printScreen(activity);
                continue;
            }
            if (words[0].equals("intent")) {
                // The calling app's part: its request intent starts the screen whose filter takes it (Android's part),
                // which may hand it on to the next screen before one answers.
                Intent request = CashRegisterClient.request(rest);
                String target = activity.getPackageManager().resolveActivity(request, 0).activityInfo.name;
                if ((request.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && target.equals(activity.getClass().getName())) {
                    // The screen already on top takes the intent itself (onNewIntent), staying in front.
                    ((unnamed.BaseNavigationActivity<?, ?, ?>) activity).onNewIntent(request);
                    settle(activity);
                    printScreen(activity);
                    continue;
                }
                // The calling app comes to the front: the screen shown until now is paused and stopped.
                if (!activity.isDestroyed()) {
                    cover(activity);
                    behind = activity;
                }
                try {
                    activity = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), request).setup().get();
                    settle(activity);
                    Intent next = shadowOf(activity).getNextStartedActivity();
                    for (int hop = 0; hop < 3 && !CashRegisterClient.printAnswer(next) && next != null && next.getComponent() != null; hop++) {
                        activity = open(activity, next);
                        next = shadowOf(activity).getNextStartedActivity();
                    }
                } catch (RuntimeException | ClassNotFoundException e) {
                    System.out.println("  failed: " + e);
                }
                printScreen(activity);
                activity = afterAnswer(activity);
                continue;
            }
            if (words[0].equals("back")) {
                activity.onBackPressed();
                settle(activity);
                printScreen(activity);
                continue;
            }
            // "card <name> [insert|hold|remove]": tapped, inserted into the chip slot, held there mid-read, or taken away mid-read.
            String cardWay = rest.trim().contains(" ") ? rest.trim().substring(rest.trim().indexOf(' ') + 1) : "tap";
            SeedCards.Card card = words[0].equals("card") ? SeedCards.CARDS.get(rest.trim().split(" ")[0]) : null;
            if (words[0].equals("card") && card == null) {
                System.out.println("  (no such card)");
                continue;
            }
            View view = words[0].equals("choose") ? viewShowing(activity, rest) : viewWithId(activity, rest.split(" ", 2)[0]);
            // A tap on a text lands on the clickable view around it (a list's row).
            for (View around = view; words[0].equals("choose") && around != null && !view.isClickable();
                    around = around.getParent() instanceof View ? (View) around.getParent() : null) {
                if (around.isClickable()) {
                    view = around;
                }
            }
            // A view that is not shown (it or a view around it hidden) is not there for the user either.
            if (card == null && (view == null || !view.isShown() || !(words[0].equals("type") || words[0].equals("click") || words[0].equals("choose")))) {
                System.out.println("  (no such command or view)");
                continue;
            }
            try {
                if (card != null) {
                    CardReaderDevice reader = CardReaderDevice.get();
                    boolean read = switch (cardWay) {
                        case "insert" -> reader.insert(card.pan(), card.expiry(), card.holder(), card.onlinePin(), card.aids());
                        case "hold" -> reader.hold(card.pan(), card.expiry(), card.holder(), card.onlinePin(), card.aids());
                        case "remove" -> reader.remove()
                            || reader.hold(card.pan(), card.expiry(), card.holder(), card.onlinePin(), card.aids()) && reader.remove();
                        default -> reader.present(card.pan(), card.expiry(), card.holder(), card.onlinePin(), card.aids());
                    };
                    if (!read) {
                        System.out.println("  (the reader is not waiting for a card)");
                    }
                } else if (words[0].equals("type")) {
                    ((EditText) view).setText(rest.contains(" ") ? rest.substring(rest.indexOf(' ') + 1) : "");
                } else {
                    view.performClick();
                }
                settle(activity);
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (CashRegisterClient.printAnswer(next)) {
                    next = null;
                }
                Intent shared = next != null && Intent.ACTION_CHOOSER.equals(next.getAction())
                    ? next.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class) : null;
                if (shared != null) {
                    System.out.println("Shared with another app (" + shared.getType() + "):");
                    System.out.println("  " + shared.getStringExtra(Intent.EXTRA_TEXT).replace("\n", "\n  "));
                }
                while (next != null && next.getComponent() != null) {
                    activity = open(activity, next);
                    // One that starts another screen at once (the set-up after a reset) is followed on.
                    Intent after = shadowOf(activity).peekNextStartedActivity();
                    if (CashRegisterClient.printAnswer(after)) {
                        shadowOf(activity).getNextStartedActivity();
                    }
                    next = after != null && after.getComponent() != null ? shadowOf(activity).getNextStartedActivity() : null;
                }
            } catch (RuntimeException | ClassNotFoundException e) {
                System.out.println("  failed: " + e);
            }
            printScreen(activity);
            activity = afterAnswer(activity);
        }
        return activity;
    }

    /**
     * The screen that answered the calling app has closed (sendDeepLinkResponse's finishAndRemoveTask): it takes no more
     * requests. The user opens the app again and finds the screen stopped behind the calling app, which comes back.
     */
    private static Activity afterAnswer(Activity activity) {
        if (!activity.isFinishing() || activity.isDestroyed()) {
            return activity;
        }
        close(activity);
        if (behind == null || behind.isDestroyed()) {
            return activity;
        }
        activity = bringBack(behind, null);
        behind = null;
        System.out.println("The app, opened again:");
        printScreen(activity);
        return activity;
    }

    /**
     * The screen the intent names, started as Android starts it (created, started, resumed), once it has settled; the
     * screen that started it is covered (paused and stopped), or closed where it has finished.
     */
    private static Activity open(Activity from, Intent next) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
            .setup().get();
        if (!from.isDestroyed()) {
            if (from.isFinishing()) {
                close(from);
            } else {
                cover(from);
            }
        }
        settle(activity);
        return activity;
    }

    /** Covers the screen as Android does when another comes to the front: paused and stopped. */
    private static void cover(Activity activity) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        stop(activity);
    }

    /** Closes the finished screen as Android does: paused, stopped and destroyed. */
    private static void close(Activity activity) {
        cover(activity);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
    }

    /** The stopped screen brought back as Android does (restarted, given the intent where one brings it, resumed), once it has settled. */
    private static Activity bringBack(Activity activity, Intent next) {
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performRestart",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
        if (next != null) {
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, next);
        }
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true),
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "resume()"));
        settle(activity);
        return activity;
    }

    /** Stops the screen as Android does (Activity.performStop, which its lifecycle and its observers follow). */
    private static void stop(Activity activity) {
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performStop",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true),
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "stop()"));
    }

    /** Prints the screen the app shows: its activity, its text, the last toast and a dialog that shows. */
    private static void printScreen(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getName());
        printText(activity.getWindow().getDecorView());
        printToast();
        Dialog dialog = shownDialog(activity);
        if (dialog != null) {
            System.out.println("Dialog:");
            printText(dialog.getWindow().getDecorView());
        }
    }

    /** Runs the main looper until the screen's text stays the same for a second (the back end answers on other threads). */
    private static void settle(Activity activity) {
        String before = "";
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15_000L;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1_000L) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = shownDialog(activity);
            StringBuilder now = new StringBuilder();
            collectText(activity.getWindow().getDecorView(), now);
            if (dialog != null) {
                collectText(dialog.getWindow().getDecorView(), now);
            }
            if (!now.toString().equals(before)) {
                before = now.toString();
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The cash register app bound to ProxyService, once an ecr command came. */
    private static ProxyClient ecr;

    /** The app's screen stopped when a calling app came to the front (Android keeps its task to bring back). */
    private static Activity behind;

    /** The cloud protocol's endpoint: the Firestore stand-in's root collection of the terminals' requests. */
    private static final String CLOUD_ENDPOINT = "terminals";

    /** The cloud, once a cloud command came. */
    private static CloudClient cloud;

    /** The cash register on the network, once a p2p command came. */
    private static EcrHttpClient p2p;

    /** How many log lines the back end kept for the terminal at the last print. */
    private static int logsShown;

    /** The crash reports' records printed (files under the app's files, where Crashlytics keeps them while it sends none). */
    private static final java.util.Set<String> crashReportsShown = new java.util.HashSet<>();

    /**
     * Prints the replies the cash register app got since the last print, how many log lines the back
     * end keeps for the terminal and the crash reports' records the app kept on the device since.
     */
    private static void printReplies() {
        int logs = backend.logsOf(String.valueOf(unnamed.AppContainer.getInstance().getTerminalId())).size();
        if (logs != logsShown) {
            logsShown = logs;
            System.out.println("Logs the back end keeps for the terminal: " + logs + " lines");
        }
        java.io.File reports = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), ".crashlytics.v3");
        try (var files = java.nio.file.Files.walk(reports.toPath())) {
            for (java.nio.file.Path file : files.filter(path -> path.getFileName().toString().startsWith("event")).sorted().toList()) {
                if (crashReportsShown.add(file.getFileName().toString())) {
                    org.json.JSONObject exception = new org.json.JSONObject(java.nio.file.Files.readString(file))
                        .getJSONObject("app").getJSONObject("execution").getJSONObject("exception");
                    System.out.println("Crash report kept on the device: " + exception.getString("type") + ": "
                        + exception.optString("reason") + " (at " + exception.getJSONArray("frames").getJSONObject(0).getString("symbol") + ")");
                }
            }
        } catch (java.nio.file.NoSuchFileException e) {
            // No report kept.
        } catch (IOException | org.json.JSONException e) {
            System.out.println("  (a crash report could not be read: " + e + ")");
        }
        for (String answer : cloud == null ? java.util.List.<String>of() : cloud.takeAnswers()) {
            System.out.println("Cloud: " + answer);
        }
        for (String answer : p2p == null ? java.util.List.<String>of() : p2p.takeAnswers()) {
            System.out.println("P2P: " + answer);
        }
        for (unnamed.Response reply : ecr == null ? java.util.List.<unnamed.Response>of() : ecr.takeReplies()) {
            System.out.println("Reply: " + ProxyClient.format(reply));
        }
    }

    private static android.widget.Toast lastToast;

    /** A toast shown since the last one printed. */
    private static void printToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("Toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        printReplies();
    }

    /**
     * The dialog that shows on the screen: the latest one, while it shows and belongs to the screen's
     * activity (another activity's dialog stays with it, under the screen).
     */
    private static Dialog shownDialog(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context context = dialog == null ? null : dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return dialog != null && dialog.isShowing() && (!(context instanceof Activity) || context == activity) ? dialog : null;
    }

    /** The view with that id name (R.id) in the showing dialog, else in the activity. */
    private static View viewWithId(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        Dialog dialog = shownDialog(activity);
        View view = id == 0 || dialog == null ? null : dialog.findViewById(id);
        return view != null || id == 0 ? view : activity.findViewById(id);
    }

    /** The first visible view showing that text, in the showing dialog, else in the activity. */
    private static View viewShowing(Activity activity, String text) {
        Dialog dialog = shownDialog(activity);
        View view = dialog == null ? null : findText(dialog.getWindow().getDecorView(), text);
        return view != null ? view : findText(activity.getWindow().getDecorView(), text);
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }

    private static void printText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            // A password field shows dots.
            System.out.println("  " + (text.getTransformationMethod() instanceof PasswordTransformationMethod
                ? "\u2022".repeat(text.getText().length()) : text.getText()));
        }
        // A QR code the screen shows is read as a phone's camera would (ZXing), and its content printed.
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable()
                instanceof android.graphics.drawable.BitmapDrawable) {
            android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) view)
                .getDrawable()).getBitmap();
            // As a camera sees it: smaller and blurred (dots drawn apart run together), with a white border.
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(190, 190, android.graphics.Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            canvas.drawColor(android.graphics.Color.WHITE);
            canvas.drawBitmap(android.graphics.Bitmap.createScaledBitmap(shown, 150, 150, true), 20, 20, null);
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            try {
                System.out.println("  QR: " + new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(
                    new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(),
                        bitmap.getHeight(), pixels))), java.util.Map.of(com.google.zxing.DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText());
            } catch (com.google.zxing.NotFoundException e) {
                // Not a QR code.
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
