package unnamed;

import android.os.Bundle;

/**
 * An action another app asked for through the transaction broker: the activity rebuilds its
 * navigation graph and starts it with these arguments.
 */
public class ActionRequest2 {
    public final Bundle args;

    public ActionRequest2(Bundle args) {
        this.args = args;
    }

    public Bundle getArgs() {
        return args;
    }
}
