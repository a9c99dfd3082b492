package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;

/** Base of the graph's ActivityRetainedComponentImpl: what the app asks of that component. */
public abstract class ep0 implements ActivityRetainedComponent {
    public abstract dagger.hilt.android.internal.builders.ActivityComponentBuilder a();

    public abstract td b();
}
