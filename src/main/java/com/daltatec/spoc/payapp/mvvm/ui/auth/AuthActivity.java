package com.daltatec.spoc.payapp.mvvm.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.view.KeyEvent;

import scp.Loader;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;

import com.daltatec.devicestub.SecurePinDevice;
import com.daltatec.spoc.payapp.R;

import java.util.List;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;

import unnamed.AuthBinding;
import unnamed.AuthView;
import unnamed.AccountDetails;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.DeviceInitModelState;
import unnamed.MessageDialog;
import unnamed.Resource;
import unnamed.DeviceStateStore;
import unnamed.AccountActivationController;
import unnamed.BaseNavigationActivity;
import unnamed.ActivationResult;
import unnamed.TransactionError2;
import unnamed.AppDialog;
import unnamed.ActivationMethod;
import unnamed.AuthResults;
import unnamed.Logger2;
import unnamed.ResultCallback;
import unnamed.UpdateEvent;
import unnamed.ErrorType;
import unnamed.PaymentError;
import unnamed.PaymentSdk;
import unnamed.SettingsStore;
import unnamed.TerminalConfig;

/**
 * The launcher: sign-in, account selection, POS activation and device set-up. The flow has four
 * steps (1 sign-in, 2 account selection, 3 activation, 4 device set-up); each step's screen is a
 * fragment of the auth graph (Y2), opened through AppNavigator. The requests go to the view
 * model's AccountActivationController, whose callbacks arrive on the main thread; the results that
 * fragments report (sign-in state, activation, set-up) arrive through the view model's LiveData.
 */
public class AuthActivity extends BaseNavigationActivity<DeviceInitModelState, AccountActivationController, AuthBinding> implements AuthView  {

    /** The steps of the flow. */
    private static final int STEP_SIGN_IN = 1;
    /** The action of the intent that starts this screen for a switch of merchant account. */
    public static final String SWITCH_ACCOUNT_ACTION = "SWITCH_ACCOUNT_ACTION";
    private static final int STEP_ACCOUNTS = 2;
    private static final int STEP_ACTIVATION = 3;
    private static final int STEP_DEVICE_SETUP = 4;
    private static final int TOTAL_STEPS = 4;
    /** The wait between two polls of a device-code sign-in. */
    private static final long POLL_INTERVAL_MS = 5000L;

    /** The message dialog shown now (errors, exit, not-allowed); one at a time. */
    public MessageDialog dialogController;
    /** Starts the web sign-in intent; its result goes to e6. */
    public ActivityResultLauncher<Intent> intentLauncher;
    /** The blocking dialog shown while a request runs (V5). */
    public AppDialog navigator;
    /** Main-thread handler for the posted and delayed steps. */
    public Handler handler;
    /** Set by the first onResume, which starts the flow. */
    public boolean isResumed;

    /**
     * Runs before super(), so it must not touch the instance. Its returned array is the only state
     * carried into the second hook.
     */
    private static Object[] $scp$B3dfd827e() {
        // The fields need nothing computed before super().
        return new Object[0];
    }

    private static void $scp$E3dfd827e(Object p0, Object p1) {
        AuthActivity activity = (AuthActivity) p0;
        activity.handler = new Handler(Looper.getMainLooper());
        activity.isResumed = false;
    }

    // Hooks run before and after the superclass constructor.
    public AuthActivity() {
        this($scp$B3dfd827e());
    }

    /**
     * Java allows no statements before super(). The public constructor therefore computes the
     * state in its own argument and passes it in through this private constructor.
     */
    private AuthActivity(Object[] constructorState) {
        super();
        $scp$E3dfd827e(this, constructorState);
    }

    /*
     * These static helpers take the activity as an explicit first argument rather than using this.
     * Several match the (MessageDialog, int) shape of the instance methods i6, k6 and m6.
     */
    /** Button handler of the error dialog. */
    public static void A5(AuthActivity activity, MessageDialog dialog, int which) {
        activity.i6(dialog, which);
    }

    /** Observer of the code activation result. */
    public static void B5(AuthActivity activity, Resource.ContentResource content) {
        activity.u6(content);
    }

    /** Result callback of the web sign-in intent. */
    public static void C5(AuthActivity activity, ActivityResult result) {
        activity.e6(result);
    }

    /** Posted start of the flow. */
    public static void D5(AuthActivity activity) {
        activity.j6();
    }

    /** Button handler of the exit dialog. */
    public static void E5(AuthActivity activity, MessageDialog dialog, int which) {
        activity.k6(dialog, which);
    }

    /** Observer of the flow step. */
    public static void F5(AuthActivity activity, Resource.StateResource state) {
        activity.Z5(state);
    }

    /** Button handler of the not-allowed dialog. */
    public static void G5(AuthActivity activity, MessageDialog dialog, int which) {
        activity.m6(dialog, which);
    }

    /** Observer of the view model's message. */
    public static void H5(AuthActivity activity, String text) {
        activity.p6(text);
    }

    /** Observer of the sign-in state. */
    public static void I5(AuthActivity activity, Resource.StateResource state) {
        activity.f6(state);
    }

    /** Posted set-up progress. */
    public static void J5(AuthActivity activity, int first, int second) {
        activity.b6(first, second);
    }

    /** Whether the device is activated: the merchant and terminal ids are stored. */
    public static boolean K5() {
        DeviceStateStore store = DeviceStateStore.getInstance();
        return store.getMerchantId() != null && store.getTerminalId() != null;
    }

    /** Posted POS activation once the account is activated. */
    public static void n5(AuthActivity activity) {
        activity.l6();
    }

    /** Posted change of the screen's input. */
    public static void o5(AuthActivity activity, boolean enabled) {
        activity.N5(enabled);
    }

    /** Observer of the view model's loading state. */
    public static void p5(AuthActivity activity, Boolean state) {
        activity.o6(state);
    }

    /** Posted step header. */
    public static void q5(AuthActivity activity, int first, int second) {
        activity.c6(first, second);
    }

    /** Whether an activation code is kept for the device (a deep link activation). */
    public static boolean r5() {
        return DeviceStateStore.getInstance().getActivationCode() != null;
    }

    /** Observer of the set-up progress. */
    public static void s5(AuthActivity activity, Integer value) {
        activity.h6(value);
    }

    /** Observer of the end of the device set-up. */
    public static void t5(AuthActivity activity, Resource.ValueResource value) {
        activity.q6(value);
    }

    /** Posted change of the busy dialog. */
    public static void u5(AuthActivity activity, boolean enabled) {
        activity.V5(enabled);
    }

    /** Delayed next poll of a device-code sign-in. */
    public static void v5(AuthActivity activity) {
        activity.n6();
    }

    /** Posted account count. */
    public static void w5(AuthActivity activity, int first, int second) {
        activity.d6(first, second);
    }

    /** Posted end of the activation request with its result. */
    public static void x5(AuthActivity activity, boolean loading, Resource.ContentResource content) {
        activity.g6(loading, content);
    }

    /** Observer of the deep link activation result. */
    public static void y5(AuthActivity activity, Resource.ContentResource content) {
        activity.w6(content);
    }

    /** Whether the device has synced at least once. */
    public static boolean z5() {
        return DeviceStateStore.getInstance().getLastSyncValue() > 0L;
    }

    /** Activates the chosen account, then the POS (r6). */
    public void A6(AccountDetails terminalInfo) {
        // Only the step header changes: the activation runs without a screen of its own.
        handler.post(() -> q5(this, STEP_ACTIVATION, TOTAL_STEPS));
        viewModel.getController().activateAccountAsync(terminalInfo, new ActivationMethod("Via App"),
            new ResultCallback<AuthResults.ActivationResult>() {
                @Override
                public void onLoading(UpdateEvent.Loading<AuthResults.ActivationResult> loading) {
                    a6(true);
                }

                @Override
                public void onSuccess(UpdateEvent.Success<AuthResults.ActivationResult> success) {
                    handler.post(() -> n5(AuthActivity.this));
                }

                @Override
                public void onFailure(UpdateEvent.Failure<AuthResults.ActivationResult> failure) {
                    v0(failure.result != null ? failure.result.error : null);
                }

                @Override
                public void onConnectionError() {
                    a6(false);
                    showNetworkErrorDialog((Runnable) () -> A6(terminalInfo));
                }
            });
    }

    /** Starts the web sign-in: asks the controller for the sign-in intent and launches it (q). */
    public void B6() {
        viewModel.getController().getAppAuthLoginIntentAsync(viewModel.getAppAuthClient(), "",
            new ResultCallback<AuthResults.WebAuthResult>() {
                @Override
                public void onLoading(UpdateEvent.Loading<AuthResults.WebAuthResult> loading) {
                    a6(true);
                }

                @Override
                public void onSuccess(UpdateEvent.Success<AuthResults.WebAuthResult> success) {
                    a6(false);
                    q(success.result.intent);
                }

                @Override
                public void onFailure(UpdateEvent.Failure<AuthResults.WebAuthResult> failure) {
                    a6(false);
                    k(new TransactionError2(null, failure.result != null ? failure.result.message : null));
                }

                @Override
                public void onConnectionError() {
                    a6(false);
                    showNetworkErrorDialog((Runnable) AuthActivity.this::B6);
                }

                @Override
                public void onNotAllowed(UpdateEvent.NotAllowed<AuthResults.WebAuthResult> notAllowed) {
                    // Web sign-in is off: the user signs in with the password instead.
                    a6(false);
                    W();
                }
            });
    }

    /** Sets the title of the step the screen shows. */
    public void C6(String title, int step) {
        Logger2.debug("Auth step %s: %s", step, title);
        setTitle(title);
    }

    /**
     * Loads the merchant accounts: one account is activated at once, several open the account
     * selection, none is an account error.
     */
    public void D6() {
        viewModel.getController().getAccountsWithFallbackAsync(new ResultCallback<AuthResults.AccountListResult>() {
            @Override
            public void onLoading(UpdateEvent.Loading<AuthResults.AccountListResult> loading) {
                a6(true);
            }

            @Override
            public void onSuccess(UpdateEvent.Success<AuthResults.AccountListResult> success) {
                a6(false);
                List<AccountDetails> accounts = success.result.accounts;
                if (accounts == null || accounts.isEmpty()) {
                    p0(new TransactionError2());
                } else if (accounts.size() == 1) {
                    x0(accounts.get(0));
                } else {
                    viewModel.setAccounts(accounts);
                    final int count = accounts.size();
                    handler.post(() -> w5(AuthActivity.this, 0, count));
                }
            }

            @Override
            public void onFailure(UpdateEvent.Failure<AuthResults.AccountListResult> failure) {
                p0(failure.result != null ? failure.result.error : null);
            }

            @Override
            public void onConnectionError() {
                a6(false);
                showNetworkErrorDialog((Runnable) AuthActivity.this::D6);
            }
        });
    }

    /** Checks that the signed-in user may take payments or manage the account, then loads the accounts. */
    public void E6() {
        viewModel.getController().selectAccountAsync(new ResultCallback<AuthResults.AccountsAllowedResult>() {
            @Override
            public void onLoading(UpdateEvent.Loading<AuthResults.AccountsAllowedResult> loading) {
                a6(true);
            }

            @Override
            public void onSuccess(UpdateEvent.Success<AuthResults.AccountsAllowedResult> success) {
                a6(false);
                if (success.result.allowed) {
                    D6();
                } else {
                    F6();
                }
            }

            @Override
            public void onFailure(UpdateEvent.Failure<AuthResults.AccountsAllowedResult> failure) {
                x(failure.result != null ? failure.result.error : null);
            }

            @Override
            public void onConnectionError() {
                a6(false);
                showNetworkErrorDialog((Runnable) AuthActivity.this::E6);
            }
        });
    }

    /** The window or its content gained or lost focus: without a focused view the keyboard is hidden. */
    @Override
    public void F(boolean hasWindowFocus, boolean hasContentFocus) {
        if (hasWindowFocus && !hasContentFocus) {
            P5();
        }
    }

    /** Shows that the user may not use the POS: button 1 signs out, button 2 closes. */
    public final void F6() {
        H6();
        dialogController = new MessageDialog(this)
            .setTexts(getString(R.string.auth_not_allowed_title), getString(R.string.auth_not_allowed_message),
                getString(R.string.Logout), getString(R.string.cancel))
            .setOnButtonClickListener((dialog, which) -> G5(this, dialog, which));
        dialogController.setCancelable(false);
        screenNavigator.showSheetSafely(dialogController);
    }

    /** Asks before leaving the app: button 1 exits, button 2 stays. */
    public final void G6() {
        H6();
        dialogController = new MessageDialog(this)
            .setTexts(null, getString(R.string.Do_you_really_want_to_exit), getString(R.string.YES), getString(R.string.NO))
            .setOnButtonClickListener((dialog, which) -> E5(this, dialog, which));
        screenNavigator.showSheetSafely(dialogController);
    }

    /** Closes the message dialog, if one is shown. */
    public final void H6() {
        if (dialogController != null && dialogController.isShowing()) {
            dialogController.dismiss();
        }
        dialogController = null;
    }

    /** Step 1: the sign-in options. */
    @Override
    public void I() {
        screenNavigator.navigateToAuthOptions();
    }

    /** A view's focus changed. */
    @Override
    public void K(boolean hasFocus) {
        F(hasFocus, getCurrentFocus() != null);
    }

    /**
     * Starts the flow: a switch of merchant account loads the signed-in user's accounts (D6); an
     * activated device goes on to payments, or to its set-up again where a reset removed its keys;
     * any other to the sign-in (M5).
     */
    public void L5() {
        if (isSwitchingAccount()) {
            D6();
        } else if (K5() && !SecurePinDevice.get().hasKeys()) {
            y6(STEP_DEVICE_SETUP);
        } else if (K5()) {
            R5();
        } else {
            M5(this, deviceState);
        }
    }

    /** Whether the payments screen started this one to switch the merchant account (startAuthActivity). */
    public boolean isSwitchingAccount() {
        return getIntent() != null && SWITCH_ACCOUNT_ACTION.equals(getIntent().getAction());
    }

    /**
     * A device that is not activated: a kept activation code activates it; another app's activatePos
     * request without a code, or a custom value to assign the device to, is refused (answered); else
     * the sign-in starts.
     */
    public void M5(Context context, DeviceStateStore deviceStateStore) {
        DeviceStateStore store = deviceStateStore != null ? deviceStateStore : new DeviceStateStore(context);
        if (X5(store.getActivationCode())) {
            s6();
        } else if (PaymentSdk.isRequestAction("activatePos")
                && PaymentSdk.getInstance().getCurrentRequest().getCustomValue() == null) {
            sendDeepLinkResponse(PaymentSdk.buildResponse(new PaymentError(ErrorType.BAD_REQUEST)));
        } else {
            y6(STEP_SIGN_IN);
        }
    }

    /** Lets the user touch the screen, or not while a request runs. */
    public void N5(boolean enabled) {
        if (enabled) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /** Shows a failed request: button 1 tries the flow again, button 2 goes back to the sign-in options. */
    public final void O5(String title) {
        H6();
        dialogController = new MessageDialog(this)
            .setTexts(getString(R.string.Error), X5(title) ? title : getString(R.string.auth_error_occurred_try_later),
                getString(R.string.retry), getString(R.string.cancel))
            .setOnButtonClickListener((dialog, which) -> A5(this, dialog, which));
        dialogController.setCancelable(false);
        screenNavigator.showSheetSafely(dialogController);
    }

    /** Hides the soft keyboard. */
    public final void P5() {
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Drops the posted and delayed steps. */
    public final void Q5() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Goes on to payments, after a sync when one is pending and the device never synced. */
    public void R5() {
        if (z5()) {
            navigateToPayments();
        } else {
            runWithConditionDefault(this::navigateToPayments);
        }
    }

    /** Starts the flow again. */
    public final void S5() {
        H6();
        Q5();
        L5();
    }

    /** Signs out. */
    public final void T5() {
        requestLogout();
    }

    /** Switches to another merchant account. */
    public final void U5() {
        requestSwitchAccount();
    }

    /** Shows the blocking dialog while busy, and closes it after. */
    public final void V5(boolean busy) {
        if (busy) {
            if (navigator == null) {
                navigator = new AppDialog(this);
                navigator.setCancelable(false);
            }
            if (!navigator.isShowing()) {
                screenNavigator.showDialogSafely(navigator);
            }
        } else if (navigator != null && navigator.isShowing()) {
            navigator.dismiss();
        }
    }

    /** Step 1 with the password. */
    @Override
    public void W() {
        screenNavigator.navigateToAuthPassword();
    }

    /** Leaves the app. */
    public final void W5() {
        finishAffinity();
    }

    /** Whether a text is given (not null nor blank). */
    public final boolean X5(String value) {
        return !TextUtils.isEmpty(value) && !value.trim().isEmpty();
    }

    /** The navigation graph of the auth screens. */
    @Override
    public int Y2() {
        return R.xml.auth_navigation;
    }

    /** Whether the activity was started with link data that it must hand on after the sign-in. */
    public final boolean Y5() {
        return getIntent() != null && getIntent().getData() != null;
    }

    /** The flow step changed. */
    public final void Z5(Resource.StateResource state) {
        if (state != null && state.getData() instanceof Integer step) {
            y6(step);
        }
    }

    /** Registers the observers of the view model. */
    @Override
    public void a() {
        viewModel.getFlowStep().observe(this, state -> F5(this, state));
        viewModel.getLoginState().observe(this, state -> I5(this, state));
        viewModel.getActivation().observe(this, content -> B5(this, content));
        viewModel.getDeepLinkActivation().observe(this, content -> y5(this, content));
        viewModel.getDeviceSetup().observe(this, value -> t5(this, value));
        viewModel.getSetupProgress().observe(this, value -> s5(this, value));
        viewModel.getLoading().observe(this, state -> p5(this, state));
        viewModel.getMessage().observe(this, text -> H5(this, text));
    }

    /** Shows a request running or ended: progress, the busy dialog and the screen's input. */
    public final void a6(boolean loading) {
        // The screen's input follows the loading state through its observer (o6).
        viewModel.setLoading(loading);
        // The busy dialog follows the loading state as it is when the post runs: a request that ended
        // (its error dialog shown) before it does not open it over that dialog.
        handler.post(() -> u5(this, Boolean.TRUE.equals(viewModel.getLoading().getValue())));
    }

    /** Shows the device set-up's progress. */
    public final void b6(int progress, int current) {
        showLoadingWithTitle(getString(R.string.auth_step_of, current, TOTAL_STEPS), progress + "%");
    }

    /** Step 2: the account selection. */
    @Override
    public void c() {
        screenNavigator.navigateToAuthAccounts();
    }

    /** Shows which step of how many is on screen. */
    public final void c6(int current, int total) {
        C6(getString(R.string.auth_step_of, current, total), current);
    }

    /** Resets the screen: drops the posted steps and closes the dialogs. */
    @Override
    public void d4() {
        Q5();
        H6();
        V5(false);
    }

    /** Several accounts: the user chooses one. */
    public final void d6(int index, int total) {
        Logger2.debug("Accounts: %s, first shown: %s", total, index);
        y6(STEP_ACCOUNTS);
    }

    /** Step 3: the activation code. */
    @Override
    public void e() {
        screenNavigator.navigateToActivationCode();
    }

    /** Opens the step given as the screen's mode. */
    @Override
    public void e4(int mode) {
        viewModel.setFlowStep(mode);
    }

    /**
     * The web sign-in came back: its authorization response goes to the controller, whose token
     * request ends the sign-in (x6); a cancelled or failed sign-in is a login error.
     */
    public final void e6(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            k(new TransactionError2());
            return;
        }
        AuthorizationResponse response = AuthorizationResponse.fromIntent(data);
        AuthorizationException exception = AuthorizationException.fromIntent(data);
        if (response == null) {
            k(new TransactionError2(null, exception != null ? exception.errorDescription : null));
            return;
        }
        viewModel.getController().handleAuthorizationResponse(viewModel.getAppAuthClient(), response, exception,
            loginResultCallback(this::B6));
    }

    /**
     * Signs in with the user name and password of the password screen: the controller's token
     * request ends the sign-in (x6); a refused sign-in is a login error (k).
     */
    public void login(String username, String password) {
        viewModel.getController().loginAsync(username, password, loginResultCallback(() -> login(username, password)));
    }

    /**
     * A sign-in's outcome: busy while it runs, its end goes on with the account tokens (x6), a
     * refusal is a login error (k), and a connection error offers retry.
     */
    private ResultCallback<AuthResults.LoginResult> loginResultCallback(Runnable retry) {
        return new ResultCallback<AuthResults.LoginResult>() {
            @Override
            public void onLoading(UpdateEvent.Loading<AuthResults.LoginResult> loading) {
                a6(true);
            }

            @Override
            public void onSuccess(UpdateEvent.Success<AuthResults.LoginResult> success) {
                a6(false);
                x6();
            }

            @Override
            public void onFailure(UpdateEvent.Failure<AuthResults.LoginResult> failure) {
                k(failure.result != null ? failure.result.error : null);
            }

            @Override
            public void onConnectionError() {
                a6(false);
                showNetworkErrorDialog(retry);
            }
        };
    }

    /** The sign-in state changed: signed in goes on to the accounts, signed out back to the options. */
    public final void f6(Resource.StateResource state) {
        if (state == null) {
            return;
        }
        if (Boolean.TRUE.equals(state.getData())) {
            E6();
        } else {
            v6();
        }
    }

    /** The activation request ended: the progress is hidden and the device set-up follows. */
    public final void g6(boolean loading, Resource.ContentResource content) {
        a6(loading);
        if (!loading && content != null) {
            y6(STEP_DEVICE_SETUP);
        }
    }

    /** Step 3 by the banking app or the mobile sign-in. */
    @Override
    public void h() {
        screenNavigator.navigateToAuthActivationFlow();
    }

    /** Step 4: the device set-up. */
    @Override
    public void h0() {
        screenNavigator.navigateToAuthDeviceInit();
    }

    /** Hides the progress. */
    @Override
    public void h4() {
        a6(false);
    }

    /** The set-up's progress changed. */
    public final void h6(Integer value) {
        if (value != null) {
            final int progress = value;
            handler.post(() -> J5(this, progress, STEP_DEVICE_SETUP));
        }
    }

    /** The registration of a new user. */
    @Override
    public void i0() {
        screenNavigator.navigateToAuthRegistration();
    }

    /** Error dialog: button 1 tries again, button 2 goes back to the sign-in options. */
    public final void i6(MessageDialog messageDialog, int action) {
        messageDialog.dismiss();
        if (action == MessageDialog.BUTTON_POSITIVE) {
            S5();
        } else if (action == MessageDialog.BUTTON_NEGATIVE) {
            v6();
        }
    }

    /** The posted start of the flow. */
    public final void j6() {
        L5();
    }

    /** The login request failed. */
    @Override
    public void k(TransactionError2 error) {
        a6(false);
        O5(errorText(error, R.string.auth_login_failed));
    }

    /** The one-time code of the sign-in. */
    @Override
    public void k0() {
        screenNavigator.navigateToOtp();
    }

    /** Exit dialog: button 1 leaves the app, button 2 stays. */
    public final void k6(MessageDialog messageDialog, int action) {
        messageDialog.dismiss();
        if (action == MessageDialog.BUTTON_POSITIVE) {
            W5();
        }
    }

    /**
     * The account is activated: the POS is activated next, with the stored activation code; without
     * one, the activation-code screen (step 3) asks for it and activates the POS (r6). A switch of
     * merchant account goes on to the set-up, which moves the device to the account.
     */
    public final void l6() {
        a6(false);
        if (isSwitchingAccount()) {
            // The device moves to the chosen account in the set-up (DeviceInitPresenter.switchAccount).
            y6(STEP_DEVICE_SETUP);
        } else if (X5(viewModel.getController().getPreferences().getActivationCode())) {
            r6();
        } else {
            y6(STEP_ACTIVATION);
        }
    }

    /** Not-allowed dialog: button 1 signs out, button 2 closes. */
    public final void m6(MessageDialog messageDialog, int action) {
        messageDialog.dismiss();
        if (action == MessageDialog.BUTTON_POSITIVE) {
            T5();
        }
    }

    /**
     * Polls a device-code sign-in: pending polls again after POLL_INTERVAL_MS, success ends the
     * sign-in (x6), a failure is a login error.
     */
    public final void n6() {
        viewModel.getController().pollAuthorization(new ResultCallback<AuthResults.AuthPollResult>() {
            @Override
            public void onLoading(UpdateEvent.Loading<AuthResults.AuthPollResult> loading) {
            }

            @Override
            public void onSuccess(UpdateEvent.Success<AuthResults.AuthPollResult> success) {
                if (success.result.pending) {
                    handler.postDelayed(() -> v5(AuthActivity.this), POLL_INTERVAL_MS);
                } else {
                    x6();
                }
            }

            @Override
            public void onFailure(UpdateEvent.Failure<AuthResults.AuthPollResult> failure) {
                k(failure.result != null ? failure.result.error : null);
            }

            @Override
            public void onConnectionError() {
                handler.postDelayed(() -> v5(AuthActivity.this), POLL_INTERVAL_MS);
            }
        });
    }

    /** The view model's loading state changed. */
    public final void o6(Boolean state) {
        if (state != null) {
            handler.post(() -> o5(this, !state));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> C5(this, result));
        a();
        keepRequestActivationCode();
        // The launcher's shortcut to the checkout opens this screen: its service publishes it.
        startService(new Intent(this, ShortcutService.class));
    }

    /**
     * Another app's activatePos request on a device not activated yet: its activation code is kept
     * for the device, so the flow (M5) activates with it (s6) and the payments screen answers the app.
     */
    public final void keepRequestActivationCode() {
        TerminalConfig request = PaymentSdk.getInstance().getCurrentRequest();
        if (PaymentSdk.isRequestAction("activatePos") && X5(request.getActivationCode()) && !K5()) {
            DeviceStateStore.getInstance().setActivationCode(request.getActivationCode());
            new SettingsStore().setAuthUserActivationCode(request.getActivationCode());
        }
    }

    /** Back on the first screen of the flow asks before leaving the app. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && navController != null && navController.getCurrentDestination() != null
            && navController.getCurrentDestination().getId() == R.id.authOptionsFragment) {
            G6();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The first resume starts the flow. */
    @Override
    public void onResume() {
        super.onResume();
        if (!isResumed) {
            isResumed = true;
            handler.post(() -> D5(this));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        K(hasFocus);
    }

    /** The account request failed. */
    @Override
    public void p0(TransactionError2 error) {
        a6(false);
        O5(errorText(error, R.string.auth_accounts_failed));
    }

    /** Shows the view model's message. */
    public final void p6(String title) {
        if (X5(title)) {
            showToast(title);
        }
    }

    /** Launches the web sign-in intent; its result comes to e6. */
    @Override
    public void q(Intent intent) {
        if (intent != null) {
            intentLauncher.launch(intent);
        }
    }

    /** The device set-up ended: on to payments. */
    public final void q6(Resource.ValueResource<ActivationResult.Payload> resource) {
        if (resource != null) {
            a6(false);
            onActivationCompleted();
        }
    }

    /** The forgotten password. */
    @Override
    public void r() {
        screenNavigator.navigateToForgotPassword();
    }

    /** Activates the POS with the activation code; success is posted to the view model's activation. */
    public final void r6() {
        viewModel.getController().activatePosAsync(new ResultCallback<AuthResults.PosActivationResult>() {
            @Override
            public void onLoading(UpdateEvent.Loading<AuthResults.PosActivationResult> loading) {
                a6(true);
            }

            @Override
            public void onSuccess(UpdateEvent.Success<AuthResults.PosActivationResult> success) {
                viewModel.setActivation(new ActivationResult.Payload());
            }

            @Override
            public void onFailure(UpdateEvent.Failure<AuthResults.PosActivationResult> failure) {
                forgetActivationCode();
                v0(failure.result != null ? failure.result.error : null);
            }

            @Override
            public void onConnectionError() {
                a6(false);
                showNetworkErrorDialog((Runnable) AuthActivity.this::r6);
            }
        });
    }

    /** The back end refused the activation code: it is not kept to be sent again (l6, M5), so the user is asked for it. */
    private void forgetActivationCode() {
        new SettingsStore().setAuthUserActivationCode(null);
        DeviceStateStore.getInstance().setActivationCode(null);
    }

    /** Activates the POS with the activation code a deep link gave; success is posted to the view model. */
    public void s6() {
        if (!r5()) {
            y6(STEP_SIGN_IN);
            return;
        }
        viewModel.getController().activateDeepLinkAsync(new ResultCallback<AuthResults.PosActivationResult>() {
            @Override
            public void onLoading(UpdateEvent.Loading<AuthResults.PosActivationResult> loading) {
                a6(true);
            }

            @Override
            public void onSuccess(UpdateEvent.Success<AuthResults.PosActivationResult> success) {
                a6(false);
                viewModel.setDeepLinkActivation(new ActivationResult.Payload());
            }

            @Override
            public void onFailure(UpdateEvent.Failure<AuthResults.PosActivationResult> failure) {
                forgetActivationCode();
                v0(failure.result != null ? failure.result.error : null);
            }

            @Override
            public void onConnectionError() {
                a6(false);
                showNetworkErrorDialog((Runnable) AuthActivity.this::s6);
            }
        });
    }

    /** The sign-out sheet. */
    @Override
    public void t() {
        screenNavigator.navigateToAuthLogout();
    }

    /** Loads the signed-in account's tokens; then the user is signed in. */
    public void t6() {
        viewModel.getController().fetchAccountDetailsAsync(new ResultCallback<AuthResults.AccountDetailsResult>() {
            @Override
            public void onLoading(UpdateEvent.Loading<AuthResults.AccountDetailsResult> loading) {
                a6(true);
            }

            @Override
            public void onSuccess(UpdateEvent.Success<AuthResults.AccountDetailsResult> success) {
                a6(false);
                viewModel.setLoginState(true);
            }

            @Override
            public void onFailure(UpdateEvent.Failure<AuthResults.AccountDetailsResult> failure) {
                x(failure.result != null ? failure.result.error : null);
            }

            @Override
            public void onConnectionError() {
                a6(false);
                showNetworkErrorDialog((Runnable) AuthActivity.this::t6);
            }
        });
    }

    /** The POS activation succeeded: the request ends (g6) and the device set-up follows. */
    public final void u6(Resource.ContentResource<ActivationResult.Payload> resource) {
        if (resource != null) {
            handler.post(() -> x5(this, false, resource));
        }
    }

    /** The activation request failed. */
    @Override
    public void v0(TransactionError2 error) {
        a6(false);
        O5(errorText(error, R.string.auth_activation_failed));
    }

    /** Back to the sign-in options. */
    public void v6() {
        H6();
        a6(false);
        y6(STEP_SIGN_IN);
    }

    /** The deep link activation succeeded: the activation is complete. */
    public final void w6(Resource.ContentResource<ActivationResult.Payload> resource) {
        if (resource != null) {
            logActivationResult();
            onActivationCompleted();
        }
    }

    /** The account information request failed. */
    @Override
    public void x(TransactionError2 error) {
        a6(false);
        O5(errorText(error, R.string.auth_account_failed));
    }

    /** The account of the terminal is known: it is activated. */
    @Override
    public void x0(AccountDetails terminalInfo) {
        A6(terminalInfo);
    }

    /** The sign-in succeeded: the account's tokens are loaded next. */
    public void x6() {
        t6();
    }

    /** Opens the screen of a step and shows its number. */
    public final void y6(int step) {
        switch (step) {
            case STEP_SIGN_IN:
                I();
                break;
            case STEP_ACCOUNTS:
                c();
                break;
            case STEP_ACTIVATION:
                e();
                break;
            case STEP_DEVICE_SETUP:
                h0();
                break;
            default:
                return;
        }
        handler.post(() -> q5(this, step, TOTAL_STEPS));
    }

    /** Starts a device-code sign-in: the first poll. */
    public void z6() {
        a6(false);
        n6();
    }

    /** The auth screens' graph (Y2). */
    @Override
    public int getScreenId() {
        return Y2();
    }

    /** Before a reset the screen drops its pending steps and dialogs. */
    @Override
    public void onSessionReset() {
        d4();
    }

    /** Before a sign-out the progress is hidden. */
    @Override
    public void onTerminalReady() {
        h4();
    }

    /** Whether link data waits to be handed on once the user is signed in (BaseFragment.handleAuthRedirect). */
    public boolean hasPendingRedirect() {
        return Y5();
    }

    /** Hands the link data on: payments opens with it. */
    public void performRedirect() {
        navigateToPayments();
    }

    /** The error's message, or the given text when it has none. */
    private String errorText(TransactionError2 error, int fallback) {
        return error != null && X5(error.message) ? error.message : getString(fallback);
    }

    static {
        Loader.l(-1888959426);
    }
}
