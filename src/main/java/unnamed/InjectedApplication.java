package unnamed;

import android.app.Application;

/** The application's base, which the dependency graph injects. */
public abstract class InjectedApplication extends Application {

    /** The app's dependency graph; the entry points' bases build their components from it. */
    protected hp0 appComponent;

    public hp0 generatedComponent() {
        if (appComponent == null) {
            throw new IllegalStateException("The dependency graph is not built");
        }
        return appComponent;
    }
}
