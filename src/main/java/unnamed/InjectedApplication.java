package unnamed;

import android.app.Application;

/** The application's base, which the dependency graph injects. */
public abstract class InjectedApplication extends Application {
}
