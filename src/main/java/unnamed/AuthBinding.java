package unnamed;

import android.app.Application;

/**
 * The view model of the sign-in and activation screen: its state and the controller that runs the
 * login, account and activation requests.
 */
public class AuthBinding extends BaseViewModel<DeviceInitModelState, AccountActivationController> {
    public AuthBinding(Application application, DeviceInitModelState viewState, AccountActivationController controller) {
        super(application, viewState, controller);
    }
}
