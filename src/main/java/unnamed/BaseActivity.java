package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.daltatec.spoc.payapp.mvvm.ui.auth.AuthActivity;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base of the screens that the graph injects through ot0 (BaseNavigationActivity extends it): LD is
 * the screen's state, Repo its controller and VM the view model that holds both. ot0 sets the
 * field below and BaseNavigationActivity's injected fields; the subclasses supply the five screen
 * hooks. As Hilt's
 * generated activity base does, it has the graph set these members when Android creates the
 * activity, before the activity's own onCreate code runs.
 */
public abstract class BaseActivity<LD extends BaseViewModel2, Repo extends BasePaymentPresenter, VM extends BaseViewModel<LD, Repo>>
        extends FragmentActivity {
    public dagger.Lazy<qa> qaHolder;
    private boolean injected;
    /** The activity's component, which builds its fragments' components (as Hilt's fragment bases do when they attach). */
    public dp0 component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        inject();
        super.onCreate(savedInstanceState);
    }

    /** Builds the retained and activity components for this activity and lets them set the members (once). */
    protected void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ep0 retained = (ep0) ((InjectedApplication) getApplication()).generatedComponent().e()
            .savedStateHandleHolder(new SavedStateHandleHolder(getDefaultViewModelCreationExtras())).build();
        component = (dp0) retained.a().activity(this).build();
        if (this instanceof AuthActivity authActivity) {
            component.c(authActivity);
        } else if (this instanceof PaymentsActivity paymentsActivity) {
            component.b(paymentsActivity);
        }
    }

    public abstract void a();

    public abstract int Y2();

    public abstract void d4();

    public abstract void e4(int value);

    public abstract void h4();
}
