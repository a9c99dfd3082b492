/*
 * Declares, as abstract methods for a generated subclass to implement, what the singleton
 * component gives the app. It gives member injection into both startup initializers, the
 * interaction receiver and BaseApp. It also gives a Set<Boolean> and builders for the service and
 * activity-retained child components.
 */
package unnamed;

import com.daltatec.spoc.payapp.application.BaseApp;
import com.daltatec.spoc.payapp.application.startup.initializer.DependencyGraphInitializer;
import com.daltatec.spoc.payapp.application.startup.initializer.WorkManagerInitializer;
import com.daltatec.spoc.payapp.mvvm.receivers.DeviceInteractionStateReceiver;
import java.util.Set;
import dagger.hilt.components.SingletonComponent;

/** Base of the graph's AppComponentImpl: what the app asks of that component. */
public abstract class hp0 implements SingletonComponent {
    public abstract void inject(DependencyGraphInitializer initializer);

    public abstract void inject(WorkManagerInitializer initializer);

    /**
     * a and e hand out builders for components scoped below this one, so whatever those builders
     * create can draw on this component's bindings.
     */
    public abstract dagger.hilt.android.internal.builders.ServiceComponentBuilder a();

    public abstract Set<Boolean> b();

    /**
     * By Dagger convention, a void method that takes one instance is a members-injection method
     * and fills that instance's injected fields.
     */
    public abstract void c(DeviceInteractionStateReceiver receiver);

    public abstract void d(BaseApp app);

    public abstract dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder e();
}
