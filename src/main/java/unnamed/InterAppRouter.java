package unnamed;

import android.content.Intent;

/** Keeps the intent of the request another app sent, so the screens can answer it. */
public class InterAppRouter {
    private Intent intent;

    public synchronized Intent getIntent() {
        return intent;
    }

    public synchronized void setIntent(Intent intent) {
        this.intent = intent;
    }
}
