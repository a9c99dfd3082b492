package unnamed;

import android.app.Application;

import com.daltatec.spoc.payapp.application.BaseApp;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/** The application's base, which the dependency graph injects. */
public abstract class InjectedApplication extends Application {

    /** The app's dependency graph; the entry points' bases build their components from it. */
    protected hp0 appComponent;

    /** Builds the graph and injects the application's fields before the app's own start runs. */
    @Override
    public void onCreate() {
        appComponent = DaggerAppComponent.builder().appModule(new ApplicationContextModule(this)).build();
        appComponent.d((BaseApp) this);
        super.onCreate();
    }

    public hp0 generatedComponent() {
        if (appComponent == null) {
            throw new IllegalStateException("The dependency graph is not built");
        }
        return appComponent;
    }
}
