package unnamed;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * The view model of the sign-in and activation screen: its state and the controller that runs the
 * login, account and activation requests. The screen (AuthActivity) observes the values below:
 * the step of the flow, the sign-in state, the results of the POS activation (by code and by deep
 * link), the end of the device set-up and the set-up's progress. It
 * also holds the web sign-in client and the merchant accounts the user chooses from.
 */
public class AuthBinding extends BaseViewModel<DeviceInitModelState, AccountActivationController> {
    private final MutableLiveData<Resource.StateResource<Integer>> flowStep = new MutableLiveData<>();
    private final MutableLiveData<Resource.StateResource<Boolean>> loginState = new MutableLiveData<>();
    private final MutableLiveData<Resource.ContentResource<ActivationResult.Payload>> activation = new MutableLiveData<>();
    private final MutableLiveData<Resource.ContentResource<ActivationResult.Payload>> deepLinkActivation = new MutableLiveData<>();
    private final MutableLiveData<Resource.ValueResource<ActivationResult.Payload>> deviceSetup = new MutableLiveData<>();
    private final MutableLiveData<Integer> setupProgress = new MutableLiveData<>();
    /** The web sign-in client that the controller's sign-in requests use; the graph sets it. */
    private AppAuthClient appAuthClient;
    /** The merchant accounts that the account list shows (AuthActivity.D6 sets them). */
    private List<AccountDetails> accounts = new ArrayList<>();

    public AuthBinding(Application application, DeviceInitModelState viewState, AccountActivationController controller) {
        super(application, viewState, controller);
    }

    /** As the activity's view-model provider makes it: the device's state and a new controller. */
    public AuthBinding(Application application) {
        this(application, new DeviceInitModelState(DeviceStateStore.getInstance()), new AccountActivationController());
    }

    public AppAuthClient getAppAuthClient() {
        return appAuthClient;
    }

    public void setAppAuthClient(AppAuthClient appAuthClient) {
        this.appAuthClient = appAuthClient;
    }

    public List<AccountDetails> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<AccountDetails> accounts) {
        this.accounts = accounts != null ? new ArrayList<>(accounts) : new ArrayList<>();
    }

    /** The step of the flow that the screen shows (see AuthActivity.y6). */
    public LiveData<Resource.StateResource<Integer>> getFlowStep() {
        return flowStep;
    }

    public void setFlowStep(int step) {
        flowStep.postValue(new Resource.StateResource<>(step));
    }

    /** TRUE once the user has signed in, FALSE when the sign-in was ended. */
    public LiveData<Resource.StateResource<Boolean>> getLoginState() {
        return loginState;
    }

    public void setLoginState(boolean signedIn) {
        loginState.postValue(new Resource.StateResource<>(signedIn));
    }

    /** The POS activation with the activation code has succeeded. */
    public LiveData<Resource.ContentResource<ActivationResult.Payload>> getActivation() {
        return activation;
    }

    public void setActivation(ActivationResult.Payload payload) {
        activation.postValue(new Resource.ContentResource<>(payload));
    }

    /** The POS activation asked for by a deep link has succeeded. */
    public LiveData<Resource.ContentResource<ActivationResult.Payload>> getDeepLinkActivation() {
        return deepLinkActivation;
    }

    public void setDeepLinkActivation(ActivationResult.Payload payload) {
        deepLinkActivation.postValue(new Resource.ContentResource<>(payload));
    }

    /** The device set-up has ended. */
    public LiveData<Resource.ValueResource<ActivationResult.Payload>> getDeviceSetup() {
        return deviceSetup;
    }

    public void setDeviceSetup(ActivationResult.Payload payload) {
        deviceSetup.postValue(new Resource.ValueResource<>(payload));
    }

    /** The device set-up's progress in percent. */
    public LiveData<Integer> getSetupProgress() {
        return setupProgress;
    }

    public void setSetupProgress(int percent) {
        setupProgress.postValue(percent);
    }
}
