package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import android.app.Application;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/**
 * Base of the set-up presenters: a screen view model whose state is S and whose controller is VM,
 * under the names the presenters use (the application, the model state, the view model), with the
 * flows and one-off calls they run in its scope. onDestroy is the presenter's teardown, run when
 * the view model is cleared.
 */
public abstract class BasePresenter<S, VM> extends BaseViewModel<S, VM> {
    public BasePresenter(Application application, S modelState, VM viewModel) {
        super(application, modelState, viewModel);
    }

    /** The application the presenter runs in. */
    public Application getApp() {
        return getApplication();
    }

    /** The screen's state. */
    public S getModelState() {
        return getViewState();
    }

    /** The controller that does the screen's work. */
    public VM getViewModel() {
        return getController();
    }

    /** Creates a flow in this presenter's scope that runs the given suspending request when launched. */
    public <T> FlowObservable<T> createFlow(Function2<FlowCollector, Continuation<? super T>, Object> request) {
        return new FlowObservable<>(FlowScope.of(this), request);
    }

    /**
     * Prepares a suspending call in this presenter's scope; it runs once the returned job is
     * started, and its result goes to onResult on the main thread.
     */
    public <T> Job runCall(Function1<? super Continuation<? super T>, ?> call, Function1<? super T, Unit> onResult) {
        return launchSuspend(call, onResult);
    }

    /** Ends a flow's step: the progress is hidden. */
    public void handleResource(Resource<?> resource) {
        hideProgress();
    }

    /** Shows a failed request's error and hides the progress. */
    public void handleFailure(RequestResult.Failure<?> failure) {
        Throwable error = failure.getValue();
        errorMessage = error != null && error.getMessage() != null ? error.getMessage() : "";
        hideProgress();
        showSimpleError.postValue(Boolean.TRUE);
    }

    /**
     * Shows the message in the retry dialog; Retry runs retry. The dialog's other button only
     * closes it, so other is not run from here.
     */
    public void showRetryDialog(Runnable retry, Runnable other, String message) {
        errorMessage = message;
        pendingAction = retry;
        showErrorWithMessage.postValue(Boolean.TRUE);
    }

    /** The presenter's teardown; subclasses that override it call it first. */
    public void onDestroy() {
    }

    @Override
    public void onCleared() {
        onDestroy();
        super.onCleared();
    }
}
