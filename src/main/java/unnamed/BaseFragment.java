/*
 * Base for screens hosted in a navigation activity: it inflates a data-binding layout, obtains a
 * screen view model plus the host's view model, and drives the host's dialogs and toolbar from
 * them. The lifecycle fixes the order: onCreateView fills the binding and both view models,
 * onViewCreated builds the tracker from the view model's session, and onActivityCreated runs
 * toolbar setup, activity flags, back-stack bookkeeping, initViews and LiveData observers in
 * sequence. Loading and error flags become host dialog calls. Delayed work sits on a lazily made
 * Handler that onDestroyView cancels as it drops the binding.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Transformations;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.custom.CustomToolbar;
import com.daltatec.spoc.payapp.mvvm.ui.auth.AuthActivity;
import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

import java.util.HashMap;
import java.util.function.Consumer;

public abstract class BaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel<?, ?>> extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView, so it is null outside the view's lifetime;
     * that is why clearFocus and withBinding check it.
     */
    public VB binding;
    /**
     * Shared with the activity by default, because createViewModel scopes it to the host unless
     * isActivityScoped is overridden to return false.
     */
    public VM viewModel;
    /**
     * The host activity's own view model, read once in onCreateView; submitForm and
     * setViewModelInactive use it and do nothing while it is null.
     */
    public BaseViewModel<?, ?> activityViewModel;
    /**
     * Built in onViewCreated and later handed to the toolbar as its left icon when the session is
     * logged in.
     */
    public AnalyticsTracker tracker;
    public a44 sharedState;
    /**
     * Created lazily by postDelayed; cancelPendingCallbacks sets it back to null, so null means no
     * handler exists.
     */
    public Handler handler;
    /**
     * Looked up in the host layout by setupToolbar only when shouldShowToolbar is true; until then
     * it stays null.
     */
    public CustomToolbar toolbar;


    /**
     * Null emissions are ignored. True shows the titled loading from the view model's loadingTitle
     * and loadingMessage, then the splash loading; false calls the host's showLoading. Hosts that
     * are not a BaseNavigationActivity get nothing.
     */
    private void onNavigationEvent(final Boolean isLoading) {
        if (isLoading != null) {
            if (isLoading) {
                if (getActivity() instanceof BaseNavigationActivity) {
                    ((BaseNavigationActivity) getActivity()).showLoadingWithTitle(viewModel.loadingTitle, viewModel.loadingMessage);
                    ((BaseNavigationActivity) getActivity()).showSplashLoading();
                }
            } else {
                if (getActivity() instanceof BaseNavigationActivity) {
                    ((BaseNavigationActivity) getActivity()).showLoading();
                }
            }
        }
    }

    /**
     * Only true acts, showing the host's network error dialog with networkRetry; false does not
     * dismiss anything here.
     */
    private void onDialogEvent(Boolean aBoolean) {
        if (aBoolean) {
            if (getActivity() instanceof BaseNavigationActivity) {
                ((BaseNavigationActivity) getActivity()).showNetworkErrorDialog(viewModel.networkRetry);
            }
        }
    }

    /**
     * True shows the host's retry dialog bound to errorRetry; false is ignored.
     */
    private void onToastEvent(Boolean aBoolean) {
        if (aBoolean) {
            if (getActivity() instanceof BaseNavigationActivity) {
                ((BaseNavigationActivity) getActivity()).showRetryDialog(viewModel.errorRetry);
            }
        }
    }

    /**
     * True shows the host's error-with-retry dialog with errorRetry and the current errorMessage.
     */
    private void onErrorEvent(Boolean aBoolean) {
        if (aBoolean) {
            if (getActivity() instanceof BaseNavigationActivity) {
                ((BaseNavigationActivity) getActivity()).showErrorWithRetry(viewModel.errorRetry, viewModel.errorMessage);
            }
        }
    }

    /**
     * True shows a simple error built from errorTitle and errorMessage, then blanks both so a
     * later event cannot reuse the old text; the blanking runs even when the host is not a
     * BaseNavigationActivity. False dismisses the host's current dialog.
     */
    private void onResetEvent(Boolean aBoolean) {
        if (aBoolean) {
            if (getActivity() instanceof BaseNavigationActivity) {
                ((BaseNavigationActivity) getActivity()).showSimpleErrorDialog(viewModel.errorTitle, viewModel.errorMessage);
            }
            viewModel.errorTitle = "";
            viewModel.errorMessage = "";
        } else {
            if (getActivity() instanceof BaseNavigationActivity) {
                ((BaseNavigationActivity) getActivity()).dismissDialog();
            }
        }
    }

    // Runs the one-shot callback once and clears it
    private void onCallbackEvent(Boolean aBoolean) {
        // The emitted Boolean is not read: every distinct networkRetry value triggers the stored
        // action if one is set.
        Runnable callback = viewModel.pendingAction;
        if (callback != null) {
            callback.run();
            viewModel.pendingAction = null;
        }
    }

    // Runs the one-shot pending action once and clears it
    private void onPendingEvent(Boolean aBoolean) {
        // Reads the same pendingAction field as onCallbackEvent, so whichever of networkRetry or
        // errorRetry emits first runs it, and the other then finds null.
        Runnable pendingAction = viewModel.pendingAction;
        if (pendingAction != null) {
            pendingAction.run();
            viewModel.pendingAction = null;
        }
    }

    /**
     * Forwards title and message to the host view model, then marks it active;
     * setViewModelInactive undoes the flag. Does nothing before onCreateView has set
     * activityViewModel.
     */
    public void submitForm(String title, String message) {
        if (activityViewModel != null) {
            activityViewModel.submit(title, message);
            activityViewModel.setActive(true);
        }
    }


    /**
     * Delegates to the host's showSnackbar, passing the view and string unchanged.
     */
    public void navigateWithTransition(View sharedView, String transitionName) {
        getHostActivity().showSnackbar(sharedView, transitionName);
    }

    public abstract int getLayoutId();

    /**
     * Stores two flags for this destination in the current back-stack entry's SavedStateHandle,
     * keyed by the destination id as a string. For example, id 42 is stored under "42" with
     * isFromBackstack true and action taken from isNavigationAnimated(). The next screen's
     * loadSavedParams reads this back through its previous entry.
     */
    public final void trackScreenView() {
        HashMap<String, Boolean> params = new HashMap<>();
        params.put("isFromBackstack", true);
        params.put("action", isNavigationAnimated());

        // Without a current back-stack entry nothing is stored.
        if (getAnalyticsTracker().getCurrentBackStackEntry() != null) {
            String key = String.valueOf(getAnalyticsTracker().getCurrentBackStackEntry().getDestination().getId());

            getAnalyticsTracker().getCurrentBackStackEntry().getSavedStateHandle().set(key, params);
        }
    }

    /**
     * Passes the activity window and the text to the host.
     */
    public void applyWindowStyle(String text) {
        getHostActivity().showWindowSnackbar(requireActivity().getWindow(), text);
    }

    /**
     * Hook read by setupToolbar: returning true routes to runAlternateSetup instead of
     * runDefaultSetup.
     */
    public boolean usesAlternateSetup() {
        return false;
    }

    /**
     * Calls setupAlternate on the host view model, skipping when that view model is null.
     */
    public void runAlternateSetup() {
        if (getActivityViewModel() != null) {
            getActivityViewModel().setupAlternate();
        }
    }

    /**
     * Hands the action to the host's runWithConditionDefault.
     */
    public void postToActivity(Runnable action) {
        getHostActivity().runWithConditionDefault(action);
    }

    /**
     * Each flag is wrapped in distinctUntilChanged, so repeating a value does not reopen a dialog;
     * for example true, true, false reaches the handler as true, then false. Observers are tied to
     * the given owner, which onActivityCreated passes as the view lifecycle owner, so they stop
     * when the view is destroyed.
     */
    public void observeStates(androidx.lifecycle.LifecycleOwner owner) {
        Transformations.distinctUntilChanged(viewModel.getLoadingVisible()).observe(owner, this::onNavigationEvent);
        Transformations.distinctUntilChanged(viewModel.showNetworkError).observe(owner, this::onDialogEvent);
        Transformations.distinctUntilChanged(viewModel.showRetryError).observe(owner, this::onToastEvent);
        Transformations.distinctUntilChanged(viewModel.showErrorWithMessage).observe(owner, this::onErrorEvent);
        Transformations.distinctUntilChanged(viewModel.showSimpleError).observe(owner, this::onResetEvent);
        Transformations.distinctUntilChanged(viewModel.networkRetry).observe(owner, this::onCallbackEvent);
        Transformations.distinctUntilChanged(viewModel.errorRetry).observe(owner, this::onPendingEvent);
    }

    /**
     * Forwards both runnables to the host's runWithConditionAndCallbacks.
     */
    public void postActivityAction(Runnable condition, Runnable action) {
        getHostActivity().runWithConditionAndCallbacks(condition, action);
    }

    /**
     * Uses requireContext, so it throws IllegalStateException when the fragment is not attached.
     */
    public void showShortToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stored as the "action" flag by trackScreenView.
     */
    public boolean isNavigationAnimated() {
        return true;
    }


    /**
     * Passed to the host's setRequestFlag in applyActivityState.
     */
    public boolean shouldShowBackButton() {
        return false;
    }

    /**
     * Same as showShortToast, but with the long duration.
     */
    public void showLongToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Called by setupToolbar right after toolbar.initialize(); returning true shows the toolbar
     * and false hides it.
     */
    public abstract boolean configureToolbar(CustomToolbar toolbar);

    /**
     * True only means a handler was created and not yet cancelled; it says nothing about whether
     * posts are still queued.
     */
    public boolean hasPendingCallbacks() {
        return handler != null;
    }

    /**
     * removeCallbacksAndMessages(null) drops every queued runnable and message, and nulling lets
     * the next postDelayed create a fresh handler. It runs from onDestroyView so delayed work does
     * not touch a null binding.
     */
    public void cancelPendingCallbacks() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Dismisses whatever dialog the host is showing; does nothing for other hosts.
     */
    public void clearNavigationState() {
        if (getActivity() instanceof BaseNavigationActivity) {
            ((BaseNavigationActivity<?, ?, ?>) getActivity()).dismissDialog();
        }
    }

    /**
     * Counterpart of submitForm; skipped while activityViewModel is null.
     */
    public void setViewModelInactive() {
        if (activityViewModel != null) {
            activityViewModel.setActive(false);
        }
    }

    /**
     * Passed to the host's setPortraitLock in applyActivityState.
     */
    public boolean shouldShowLogo() {
        return false;
    }

    /**
     * Passed to PaymentsActivity.setKeepScreenOn in applyActivityState.
     */
    public boolean isFullscreen() {
        return false;
    }

    /**
     * Reads the host's viewModel field at call time rather than the activityViewModel cached in
     * onCreateView.
     */
    public BaseViewModel<?, ?> getActivityViewModel() {
        return getHostActivity().viewModel;
    }

    /**
     * cls only fixes AVM. The cast is unchecked, so a mismatch fails with ClassCastException where
     * the caller uses the result.
     */
    public <AVM extends BaseViewModel<?, ?>> AVM getHostViewModel(Class<AVM> cls) {
        return (AVM) getHostActivity().viewModel;
    }

    /**
     * Resolved through ContextCompat with requireContext, so it throws when the fragment is
     * detached.
     */
    public int getColor(int i) {
        return ContextCompat.getColor(requireContext(), i);
    }

    public CustomToolbar getToolbar() {
        return toolbar;
    }

    public Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(requireContext(), id);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Stops if the fragment is no longer attached, since the later steps call requireActivity.
        if (!isAdded()) return;

        // Order matters here. Toolbar and activity view model setup run before initViews, and
        // params saved by the previous screen are delivered before any observers attach.
        setupToolbar();
        clearFocus();
        applyActivityState();
        trackScreenView();
        initViews();
        // Receives null when there is no previous back-stack entry or it stored nothing.
        onAnalyticsParams(loadSavedParams());
        observeStates(getViewLifecycleOwner());
        onBindStates(getViewLifecycleOwner());

    }

    /**
     * Returns the host's NavController; trackScreenView and loadSavedParams use it to reach
     * back-stack entries.
     */
    public androidx.navigation.NavController getAnalyticsTracker() {
        return getHostActivity().getNavigationController();
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is detached, and the cast
     * throws ClassCastException if the host is not a BaseNavigationActivity; every method that
     * delegates to the host inherits both.
     */
    public BaseNavigationActivity<?, ?, ?> getHostActivity() {
        return (BaseNavigationActivity<?, ?, ?>) requireActivity();
    }

    public AppNavigator getNavController() {
        return getHostActivity().getFragmentNavigator();
    }

    public NfcController getHostHelper() {
        return getHostActivity().getNfcController();
    }

    /**
     * With isActivityScoped true, the provider is keyed to the activity, so fragments asking for
     * the same class share one instance that outlives this fragment. Returning false gives each
     * fragment its own instance.
     */
    public VM createViewModel(Class<VM> cls) {
        if (isActivityScoped()) {
            return new ViewModelProvider(requireActivity()).get(cls);
        }
        return new ViewModelProvider(this).get(cls);
    }

    public boolean shouldShowToolbar() {
        return true;
    }

    public abstract void initViews();

    /**
     * Receives loadSavedParams() from onActivityCreated, which may be null.
     */
    public void onAnalyticsParams(HashMap<String, Boolean> savedData) {
    }

    /**
     * Called last in onActivityCreated with the view lifecycle owner, after the base observers are
     * attached.
     */
    public void onBindStates(LifecycleOwner lifecycleOwner) {
    }

    /**
     * Hides the keyboard via the binding's root view; does nothing while the binding is null.
     */
    public void clearFocus() {
        if (binding != null) {
            KeyboardUtils.hideKeyboard(binding.getRoot());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingInflater.inflate(inflater, getLayoutId(), container, false);
        // The view model class is resolved by ViewModelFactory from this fragment.
        viewModel = createViewModel(ViewModelFactory.getViewModelClass(this));
        // Cached here so submitForm and setViewModelInactive work from now on.
        activityViewModel = getHostViewModel(BaseViewModel.class);
        // Ties LiveData used in layout expressions to the view lifecycle rather than the
        // fragment's.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Both this call and setAdjustPan change the activity window, not just this fragment's
        // view.
        setScreenBackground(R.color.screen_bg_main);
        setAdjustPan();
        return binding.getRoot();
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Calls setup on the host view model, skipping when it is null.
     */
    public void runDefaultSetup() {
        if (getActivityViewModel() != null) {
            getActivityViewModel().setup();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so no reference to the destroyed view remains; the cancel then stops delayed
        // actions that might use it.
        binding = null;
        cancelPendingCallbacks();
    }

    /**
     * Navigates to the auth logout destination whichever view was clicked; bindToolbarActions uses
     * it as the toolbar's left-button listener.
     */
    public final void onBackClick(View v) {
        getNavController().navigateToAuthLogout();
    }

    /**
     * Hides the keyboard before letting the activity handle back.
     */
    public void handleBackPress() {
        if (getActivity() != null) {
            clearFocus();
            getActivity().onBackPressed();
        }
    }

    public void postDelayed(Runnable action, long delay) {
        // new Handler() binds to the calling thread's Looper, so the first call must come from a
        // thread that has one. A null action still creates the handler, and delay is in
        // milliseconds.
        if (handler == null) {
            handler = new Handler();
        }
        if (action != null) {
            handler.postDelayed(action, delay);
        }
    }

    /**
     * Reads what the previous screen stored through trackScreenView, keyed by the previous
     * destination id. Returns null when there is no previous entry or no value; the cast is
     * unchecked.
     */
    public HashMap<String, Boolean> loadSavedParams() {
        if (getAnalyticsTracker().getPreviousBackStackEntry() != null) {
            String key = String.valueOf(getAnalyticsTracker().getPreviousBackStackEntry().getDestination().getId());
            return (HashMap<String, Boolean>) getAnalyticsTracker().getPreviousBackStackEntry().getSavedStateHandle().getLiveData(key).getValue();
        }
        return null;
    }


    public void handleAuthRedirect() {
        // Assumes the host is an AuthActivity; otherwise the cast throws ClassCastException.
        if (((AuthActivity) requireActivity()).hasPendingRedirect()) {
            ((AuthActivity) requireActivity()).performRedirect();
        }
    }

    public boolean isActivityScopedToolbar() {
        return true;
    }

    /**
     * Runs the action only while the binding exists, that is, between onCreateView and
     * onDestroyView; otherwise it is silently skipped.
     */
    public final void withBinding(Consumer<VB> action) {
        if (binding != null) {
            action.accept(binding);
        }
    }

    /**
     * Applied from onCreateView as the default; call setSoftInputMode directly for another mode.
     */
    public void setAdjustPan() {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public void setSoftInputMode(int mode) {
        // Does nothing when the fragment is detached.
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(mode);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger2.debug("%s ontLifecycleEvent : onViewCreated", this.getClass().getSimpleName());
        // Depends on viewModel having been set in onCreateView, since the config comes from its
        // session.
        tracker = new AnalyticsTracker(AppContainer.getInstance().getStorage(),
                requireContext(),
                viewModel.session().getConfig());
    }

    public void bindToolbarActions() {
        // Acts only when a toolbar was found and the host is an AuthActivity. Logged-in sessions
        // get the tracker as the left icon, others an info icon, and either way the left button
        // runs onBackClick.
        if (toolbar != null && requireActivity() instanceof AuthActivity) {
            if (viewModel.session().isLoggedIn()) {
                toolbar.setLeftIcon(tracker);
            } else {
                toolbar.setLeftIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_info));
            }
            toolbar.setLeftClickListener(this::onBackClick);
        }

    }

    /**
     * Takes a color resource id, resolved through ContextCompat; does nothing when detached.
     */
    public void setScreenBackground(int colorResId) {
        if (getActivity() != null) {
            getActivity().getWindow().getDecorView()
                    .setBackgroundColor(ContextCompat.getColor(requireContext(), colorResId));
        }
    }

    /**
     * Read by createViewModel to pick the provider's owner.
     */
    public boolean isActivityScoped() {
        return true;
    }

    public final void applyActivityState() {
        // For a PaymentsActivity, keep-screen-on follows isFullscreen().
        if (getActivity() instanceof PaymentsActivity) {
            ((PaymentsActivity) getActivity()).setKeepScreenOn(isFullscreen());
        }

        // For navigation hosts, it hides the keyboard and pushes shouldShowBackButton() and
        // shouldShowLogo() to setRequestFlag and setPortraitLock.
        if (getActivity() instanceof BaseNavigationActivity) {
            clearFocus();
            ((BaseNavigationActivity<?, ?, ?>) getActivity()).setRequestFlag(shouldShowBackButton());
            ((BaseNavigationActivity<?, ?, ?>) getActivity()).setPortraitLock(shouldShowLogo());
        }
    }

    public void setupToolbar() {
        // Runs only for navigation hosts. Activity view model setup happens first, whether or not
        // a toolbar is shown.
        if (getActivity() instanceof BaseNavigationActivity) {

            if (usesAlternateSetup()) {
                runAlternateSetup();
            } else {
                runDefaultSetup();
            }

            if (shouldShowToolbar()) {
                // Searches the activity layout, not this fragment's view; if the id is absent,
                // toolbar stays null and nothing is configured.
                toolbar = getHostActivity().findViewById(R.id.fragmentToolbar);

                if (toolbar != null) {
                    toolbar.initialize();
                    // initialize() runs first, then the subclass's return value decides
                    // visibility.
                    boolean wasConfigured = configureToolbar(toolbar);
                    if (wasConfigured) {
                        toolbar.setVisibility(View.VISIBLE);
                    } else {
                        toolbar.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

}
