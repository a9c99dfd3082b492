/*
 * Declares four abstract methods a concrete activity component must implement: one returning
 * Hilt's DefaultViewModelFactories.InternalFactoryFactory, one each taking a PaymentsActivity and
 * an AuthActivity, and one returning Hilt's FragmentComponentBuilder.
 */
package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.auth.AuthActivity;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.components.ActivityComponent;

/** Base of the graph's ActivityComponentImpl: what the app asks of that component. */
public abstract class dp0 implements ActivityComponent {
    public abstract DefaultViewModelFactories.InternalFactoryFactory a();

    public abstract void b(PaymentsActivity paymentsActivity);

    public abstract void c(AuthActivity authActivity);

    /**
     * Its return type is Hilt's FragmentComponentBuilder, the builder type from which Hilt
     * fragment components such as fp0's subclasses are created.
     */
    public abstract dagger.hilt.android.internal.builders.FragmentComponentBuilder d();
}
