package unnamed;

import dagger.internal.Provider;
import java.util.Map;
import dagger.hilt.android.components.ViewModelComponent;

/** Base of the graph's ViewModelComponentImpl: what the app asks of that component. */
public abstract class ip0 implements ViewModelComponent {
    public abstract Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> a();

    public abstract Map<Class<?>, Object> b();
}
