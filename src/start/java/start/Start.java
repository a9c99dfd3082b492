package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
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

import java.io.FileOutputStream;
import java.io.IOException;

import com.daltatec.backendstub.BackendStub;

import unnamed.InjectedApplication;
import unnamed.SettingsStore;

/**
 * Starts the app in Robolectric, its host here, from the manifest: Robolectric creates the
 * application class that the manifest names, then this starts the launcher activity, prints the
 * text on screen and saves a screenshot (target/screenshot.png). The back end's stand-in
 * (BackendStub) runs on 127.0.0.1 meanwhile, and the app's auth base URL setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Reached: application " + app.getClass().getName() + " created");
        if (app instanceof InjectedApplication) {
            System.out.println("Reached: dependency graph " + ((InjectedApplication) app).generatedComponent().getClass().getName()
                + " built and the application injected");
        }
        BackendStub backend = new BackendStub().start();
        try {
            new SettingsStore().setAuthBaseUrl(backend.baseUrl());
            System.out.println("Reached: back end stand-in at " + backend.baseUrl());
            startLauncher(app);
        } finally {
            backend.stop();
        }
    }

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
        System.out.println("Reached: activity " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printText(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
            Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    private static void printText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
