package com.daltatec.spoc.payapp.mvvm.ui.auth;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.IBinder;

import java.util.Collections;

/** Publishes the launcher's shortcut to the checkout, then stops: it is started, never bound. */
public class ShortcutService extends Service {

    public static final String SHORTCUT_ID = "new_sale";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        a();
        b();
        return START_NOT_STICKY;
    }

    /** Sets the shortcut that opens the sign-in activity, which goes on to the checkout once activated. */
    public final void a() {
        Intent open = new Intent(this, AuthActivity.class).setAction(Intent.ACTION_MAIN);
        ShortcutInfo shortcut = new ShortcutInfo.Builder(this, SHORTCUT_ID)
            .setShortLabel("New sale")
            .setIcon(Icon.createWithResource(this, android.R.drawable.ic_menu_add))
            .setIntent(open)
            .build();
        getSystemService(ShortcutManager.class).setDynamicShortcuts(Collections.singletonList(shortcut));
    }

    /** Stops the service, its work done. */
    public final void b() {
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
