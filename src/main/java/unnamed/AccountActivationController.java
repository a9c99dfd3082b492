/*
 * Handles account login and activation for the payment app. Most public entry points only post a
 * private worker onto the shared executor. A worker usually reports Loading, registers a listener
 * with the receipt cache and then fires the matching cache request. The listener turns the cache's
 * reply into a Success or Failure event for notifyResult and clears its own registration once the
 * outcome is final. Account replies also save accounts and multi-merchant counters in preferences,
 * token replies save tokens and schedule workers, and activation sets up session, batch and
 * analytics state.
 */
package unnamed;

import com.daltatec.spoc.payapp.service.worker.AccountTokenStatusWorker;
import com.daltatec.spoc.payapp.service.worker.SyncWorker;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.daltatec.spoc.payments.internal.client.login.appauth.AppAuthException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;

import org.json.JSONObject;

/**
 * Uses executor, mainHandler, notifyResult and the getReceiptCache, getPreferences and
 * getSessionSettings accessors, all inherited from BasePaymentPresenter; no fields are declared
 * here.
 */
public class AccountActivationController extends BasePaymentPresenter implements ActivationContract {

    /**
     * Left empty because this controller reaches the UI only through the ResultCallback events it
     * sends.
     */
    @Override
    public void refreshUi() {
    }

    /**
     * One call can yield several events on the callback, because pending and slow-down replies
     * leave the poll listener registered (see pollAuthorizationSync).
     */
    public void pollAuthorization(final ResultCallback<AuthResults.AuthPollResult> callback) {
        Logger2.debug("Async Request: Poling for Auth");
        executor.execute(() -> pollAuthorizationSync(callback));
    }

    /**
     * The response and exception go unchanged to AppAuthClient on the executor thread; the login
     * outcome comes back through the token listener that handleAuthorizationResponseSync
     * registers.
     */
    public void handleAuthorizationResponse(final AppAuthClient appAuthService,
                                            final AuthorizationResponse authResponse,
                                            final AuthorizationException authException,
                                            final ResultCallback<AuthResults.LoginResult> callback) {
        executor.execute(() -> handleAuthorizationResponseSync(callback, appAuthService, authResponse, authException));
    }

    /**
     * Decides on the executor whether the token's permissions allow account selection; the result
     * is a boolean inside AccountsAllowedResult.
     */
    public void selectAccountAsync(final ResultCallback<AuthResults.AccountsAllowedResult> callback) {
        Logger2.debug("Select Account Async");
        executor.execute(() -> selectAccountSync(callback));
    }

    /**
     * authMode only supplies the label written into the diagnostics report after a successful
     * activation.
     */
    public void activateAccountAsync(final AccountDetails accountDetails,
                                     final ActivationMethod authMode,
                                     final ResultCallback<AuthResults.ActivationResult> callback) {
        Logger2.debug("Account Select Async");
        executor.execute(() -> activateAccountSync(callback, accountDetails, authMode));
    }

    /**
     * Same flow as activatePosAsync; the two differ only in which receipt-cache call receives the
     * stored activation code.
     */
    public void activateDeepLinkAsync(final ResultCallback<AuthResults.PosActivationResult> callback) {
        Logger2.debug("Deep Link activate Pos Async");
        executor.execute(() -> activateDeepLinkSync(callback));
    }

    public void activatePosAsync(final ResultCallback<AuthResults.PosActivationResult> callback) {
        Logger2.debug("Activate Pos Async");
        executor.execute(() -> activatePosSync(callback));
    }

    /**
     * The callback gets NotAllowed when app-auth login is switched off, otherwise Loading followed
     * by Success with the login Intent or a Failure.
     */
    public void getAppAuthLoginIntentAsync(final AppAuthClient authService,
                                           final String state,
                                           final ResultCallback<AuthResults.WebAuthResult> callback) {
        Logger2.debug("getAppAuthLoginIntent called()");
        executor.execute(() -> startAppAuthLogin(callback, authService));
    }

    /**
     * Three failure routes meet here: a null Intent, an onError from the client, or an exception
     * thrown by requestLoginIntent itself.
     */
    private void startAppAuthLogin(ResultCallback<AuthResults.WebAuthResult> callback, AppAuthClient authService) {
        if (!getSessionSettings().isAppAuthLoginEnabled()) {
            notifyResult(new UpdateEvent.NotAllowed<>(), callback);
            return;
        }

        // Loading is sent only after the settings check passes, so a disabled login yields a lone
        // NotAllowed event.
        notifyResult(new UpdateEvent.Loading<>(), callback);
        try {
            AuthCallbacks.AppAuthIntentCallback intentListener = new AuthCallbacks.AppAuthIntentCallback() {
                @Override
                public void onIntent(Intent intent) {
                    // A null Intent is treated the same as onError, so the caller never receives a
                    // Success without an Intent.
                    if (intent != null) {
                        AuthResults.WebAuthResult resultWebAuth = new AuthResults.WebAuthResult(intent);
                        UpdateEvent.Success<AuthResults.WebAuthResult> success = new UpdateEvent.Success<>(resultWebAuth);
                        notifyResult(success, callback);
                    } else {
                        createWebAuthFailureTask(callback).run();
                    }
                }

                @Override
                public void onError(AppAuthException error) {
                    createWebAuthFailureTask(callback).run();
                }
            };
            // Replies come back through intentListener; an exception thrown by this call is caught
            // below, and its message goes into the Failure result.
            authService.requestLoginIntent("", intentListener);
        } catch (Exception e) {
            UpdateEvent.Failure<AuthResults.WebAuthResult> failure =
                    new UpdateEvent.Failure<>(new AuthResults.WebAuthResult(e.getMessage()));
            notifyResult(failure, callback);
        }
    }

    /**
     * The returned task does nothing until run() is called; the listener in startAppAuthLogin runs
     * it inline on both failure paths.
     */
    public Runnable createWebAuthFailureTask(final ResultCallback<AuthResults.WebAuthResult> callback) {
        return () -> failWebAuth(callback);
    }

    private void failWebAuth(ResultCallback<AuthResults.WebAuthResult> callback) {
        // Each failure is logged with a new correlation id and a fresh diagnostics report before
        // the caller is told.
        String correlationId = DiagnosticsReporter.generateCorrelationId();
        String errorMessage = "web auth intent is empty or another exception occurred";
        JSONObject report = DiagnosticsReporter.createReport();
        EventLogger.logErrorEvent(801051,
                "cannot continue to web auth login",
                errorMessage,
                correlationId,
                report);
        // The caller gets only this fixed message; the failure's cause is not passed into the
        // result.
        AuthResults.WebAuthResult resultWebAuth = new AuthResults.WebAuthResult(new String("cannot continue to web auth login"));
        UpdateEvent.Failure<AuthResults.WebAuthResult> failure =
                new UpdateEvent.Failure<>(resultWebAuth);
        notifyResult(failure, callback);
    }

    /**
     * The token and its type are handed unchanged to the receipt cache's user-existence check.
     */
    public void checkUserExistsAsync(final String token,
                                     final String tokenType,
                                     final ResultCallback<AuthResults.UserCheckResult> callback) {
        executor.execute(() -> checkUserExists(callback, token, tokenType));
    }

    public void getAccountsAsync(final ResultCallback<AuthResults.AccountSelectionResult> callback) {
        executor.execute(() -> loadAccounts(callback));
    }

    public void getAccountsWithFallbackAsync(final ResultCallback<AuthResults.AccountListResult> callback) {
        executor.execute(() -> loadAccountsFallback(callback));
    }

    public void fetchAccountDetailsAsync(final ResultCallback<AuthResults.AccountDetailsResult> callback) {
        executor.execute(() -> fetchAccountDetails(callback));
    }

    /**
     * Builds a FlowBuilder whose task is fetchAdvertisingIdInto; the task is set to run on
     * executor, and its result is observed on mainHandler.
     */
    public FlowBuilder<AdvertisingResults.AdvertisingIdResult> fetchAdvertisingId(final Context context) {
        return new FlowBuilder<AdvertisingResults.AdvertisingIdResult>()
                .setTask(flow -> fetchAdvertisingIdInto(context, flow))
                .subscribeOn(executor)
                .observeOn(mainHandler);
    }

    /**
     * Produces Success(true), Success(false) or a Failure carrying the cache's error. Each branch
     * clears the listener before it delivers.
     */
    private void checkUserExists(ResultCallback<AuthResults.UserCheckResult> callback,
                                 String token,
                                 String tokenType) {

        notifyResult(new UpdateEvent.Loading<>(), callback);

        AuthCallbacks.UserExistsCallback listener = new AuthCallbacks.UserExistsCallback() {
            @Override
            public void onExists() {
                Logger2.info("checkIfUserExistsAsync thread:%s",
                        Thread.currentThread().getName());

                // Clearing the registration first keeps later replies from the cache away from
                // this caller's callback.
                getReceiptCache().setUserExistsCallback(null);
                AuthResults.UserCheckResult result = new AuthResults.UserCheckResult(true);
                UpdateEvent.Success<AuthResults.UserCheckResult> event = new UpdateEvent.Success<>(result);
                deliverUserExists(AccountActivationController.this, event, callback);
            }

            @Override
            public void onNotExists() {
                getReceiptCache().setUserExistsCallback(null);
                AuthResults.UserCheckResult result = new AuthResults.UserCheckResult(false);
                UpdateEvent.Success<AuthResults.UserCheckResult> event = new UpdateEvent.Success<>(result);
                deliverUserNotExists(AccountActivationController.this, event, callback);
            }

            @Override
            public void onError(TransactionError2 error) {
                getReceiptCache().setUserExistsCallback(null);
                UpdateEvent.Failure<AuthResults.UserCheckResult> failure =
                        new UpdateEvent.Failure<>(new AuthResults.UserCheckResult(error));
                deliverUserCheckFailure(AccountActivationController.this, failure, callback);
            }
        };

        // The listener is registered before the request is fired, so a reply the cache sends at
        // once still finds it.
        getReceiptCache().setUserExistsCallback(listener);
        getReceiptCache().checkUserExists(token, tokenType);
    }

    /**
     * Like every deliver* helper in this class, this only forwards the event to notifyResult on
     * the given controller.
     */
    private static void deliverUserExists(AccountActivationController controller, UpdateEvent<AuthResults.UserCheckResult> event, ResultCallback<AuthResults.UserCheckResult> callback) {
        controller.notifyResult(event, callback);
    }

    private static void deliverUserNotExists(AccountActivationController controller, UpdateEvent<AuthResults.UserCheckResult> event, ResultCallback<AuthResults.UserCheckResult> callback) {
        controller.notifyResult(event, callback);
    }

    private static void deliverUserCheckFailure(AccountActivationController controller, UpdateEvent<AuthResults.UserCheckResult> event, ResultCallback<AuthResults.UserCheckResult> callback) {
        controller.notifyResult(event, callback);
    }

    /**
     * Asks the cache for the account list. On success it saves the list, records the type-1
     * account as primary, counts accounts of type 2 or 4, and picks the one whose merchant id
     * matches the token's. It sends that account, or null, as the result.
     */
    private void loadAccounts(ResultCallback<AuthResults.AccountSelectionResult> callback) {
        Logger2.debug("Get Accounts Async");
        notifyResult(new UpdateEvent.Loading<>(), callback);

        AuthCallbacks.AccountListCallback accountListCallback = new AuthCallbacks.AccountListCallback() {
            @Override
            public void onAccountsLoaded(List<AccountDetails> accountDetails) {
                // The list is saved as JSON under a fixed key; a failure to save is only logged
                // and does not stop the rest of the bookkeeping.
                String accountsJson = new JsonMapper().toJson(accountDetails);
                try {
                    PrefsStore.store(accountsJson, "alliasAccounts");
                } catch (Exception exception) {
                    Logger2.warn(exception);
                }

                // The merchant id to match comes from the token claims, not from the account list.
                String selectedId = TokenClaims.getMerchantId();
                int counter = 0;
                AccountDetails selectedAccount = null;
                // For example, types [1, 2, 4] where only the type-4 account matches selectedId
                // give counter 2 and selectedAccount set to that type-4 account. If several
                // accounts match, the last one in list order wins.
                for (AccountDetails details : accountDetails) {
                    if (details.getType() == 1) {
                        getPreferences().setPrimaryAccount(details);
                    }
                    if (details.getType() == 2 || details.getType() == 4) {
                        counter++;
                        if (details.getMerchantId() != null && details.getMerchantId().equals(selectedId)) {
                            selectedAccount = details;
                        }
                    }
                }

                // A counter of 0 or 1 switches multi-merchant off; with 2 or more the existing
                // flag is left as it is rather than set to true.
                if (counter <= 1) {
                    SettingsPreferences.getInstance().getMultiMerchantEnabled().write(Boolean.FALSE);
                }
                // When the POS is activated but no type-2 or type-4 account matches the token's
                // merchant id, the selected merchant is set to that id with a null second
                // argument.
                if (isPosActivated() && selectedAccount == null) {
                    getPreferences().setSelectedMerchant(selectedId, null);
                }
                // The count is written on every load, including 0 for an empty list.
                SettingsPreferences.getInstance().getMultiMerchantAccountsNum().write(counter);

                getReceiptCache().setAccountListCallback(null);
                // selectedAccount can be null here, so a Success event may carry no account.
                AuthResults.AccountSelectionResult result = new AuthResults.AccountSelectionResult(selectedAccount);
                UpdateEvent.Success<AuthResults.AccountSelectionResult> success = new UpdateEvent.Success<>(result);
                deliverSelectedAccount(AccountActivationController.this, success, callback);
            }

            @Override
            public void onError(TransactionError2 error) {
                getReceiptCache().setAccountListCallback(null);
                UpdateEvent.Failure<AuthResults.AccountSelectionResult> failure =
                        new UpdateEvent.Failure<>(new AuthResults.AccountSelectionResult(error));
                deliverAccountSelectionFailure(AccountActivationController.this, failure, callback);
            }
        };

        getReceiptCache().setAccountListCallback(accountListCallback);
        getReceiptCache().requestAccounts();
    }

    private static void deliverSelectedAccount(AccountActivationController controller, UpdateEvent<AuthResults.AccountSelectionResult> event, ResultCallback<AuthResults.AccountSelectionResult> callback) {
        controller.notifyResult(event, callback);
    }

    private static void deliverAccountSelectionFailure(AccountActivationController controller, UpdateEvent<AuthResults.AccountSelectionResult> event, ResultCallback<AuthResults.AccountSelectionResult> callback) {
        controller.notifyResult(event, callback);
    }

    /**
     * Differs from loadAccounts in its result. It returns every account of type 2 or 4 and leaves
     * the saving and counting to storeAccounts.
     */
    private void loadAccountsFallback(ResultCallback<AuthResults.AccountListResult> callback) {
        Logger2.debug("Get Accounts Async");
        notifyResult(new UpdateEvent.Loading<>(), callback);

        AuthCallbacks.AccountListCallback listener = new AuthCallbacks.AccountListCallback() {
            @Override
            public void onAccountsLoaded(List<AccountDetails> accountDetails) {
                List<AccountDetails> activatedAccounts = new ArrayList<>();
                for (AccountDetails details : accountDetails) {
                    if (details.getType() == 2 || details.getType() == 4) {
                        activatedAccounts.add(details);
                    }
                }

                // storeAccounts posts its work to the executor, so the saved JSON and counters may
                // be updated after this callback has already received Success. The full list, not
                // only the filtered one, is what gets stored.
                storeAccounts(accountDetails);

                getReceiptCache().setAccountListCallback(null);
                AuthResults.AccountListResult result = new AuthResults.AccountListResult(activatedAccounts);
                UpdateEvent.Success<AuthResults.AccountListResult> success = new UpdateEvent.Success<>(result);
                deliverAccountListSuccess(AccountActivationController.this, success, callback);
            }

            @Override
            public void onError(TransactionError2 error) {
                getReceiptCache().setAccountListCallback(null);
                UpdateEvent.Failure<AuthResults.AccountListResult> failure =
                        new UpdateEvent.Failure<>(new AuthResults.AccountListResult(error));
                deliverAccountListFailure(AccountActivationController.this, failure, callback);
            }
        };

        getReceiptCache().setAccountListCallback(listener);
        getReceiptCache().requestAccounts();
    }

    private static void deliverAccountListSuccess(AccountActivationController controller, UpdateEvent<AuthResults.AccountListResult> event, ResultCallback<AuthResults.AccountListResult> callback) {
        controller.notifyResult(event, callback);
    }

    private static void deliverAccountListFailure(AccountActivationController controller, UpdateEvent<AuthResults.AccountListResult> event, ResultCallback<AuthResults.AccountListResult> callback) {
        controller.notifyResult(event, callback);
    }

    /**
     * On success it saves the three tokens, the expiry and the refresh interval. It then schedules
     * the token-status and sync workers and only after that sends Success.
     */
    private void fetchAccountDetails(ResultCallback<AuthResults.AccountDetailsResult> callback) {
        notifyResult(new UpdateEvent.Loading<>(), callback);

        getReceiptCache().setAccountDetailsCallback(new AuthCallbacks.AccountDetailsCallback() {
            @Override
            public void onSuccess(String accessToken,
                                  String refreshToken,
                                  String idToken,
                                  long expirationTime,
                                  int refreshInterval) {
                getReceiptCache().setAccountDetailsCallback(null);

                getPreferences().setAccessToken(accessToken);
                getPreferences().setRefreshToken(refreshToken);
                getPreferences().setIdToken(idToken);

                long expirationSeconds = expirationTime;
                // The expiry is treated as seconds and turned into an absolute millisecond time;
                // for example, 3600 gives currentTimeMillis() + 3,600,000.
                getPreferences().setTokenExpiry(System.currentTimeMillis() + expirationSeconds * 1000L);
                getPreferences().setRefreshInterval(refreshInterval);
                // refreshInterval is used both as the saved setting and as the value passed when
                // scheduling the token-status worker. Both workers are scheduled with the
                // application context from AppContainer.
                AccountTokenStatusWorker.schedule(AppContainer.getInstance().getContext(), refreshInterval);
                SyncWorker.schedule(AppContainer.getInstance().getContext());

                // The result holds the raw expiration value passed in, not the absolute time saved
                // in preferences.
                AuthResults.AccountDetailsResult result = new AuthResults.AccountDetailsResult(
                        accessToken,
                        refreshToken,
                        idToken,
                        expirationSeconds,
                        refreshInterval
                );
                UpdateEvent.Success<AuthResults.AccountDetailsResult> success = new UpdateEvent.Success<>(result);
                deliverAccountDetailsSuccess(AccountActivationController.this, success, callback);
            }

            @Override
            public void onError(TransactionError2 error) {
                getReceiptCache().setAccountDetailsCallback(null);
                UpdateEvent.Failure<AuthResults.AccountDetailsResult> failure =
                        new UpdateEvent.Failure<>(new AuthResults.AccountDetailsResult(error));
                deliverAccountDetailsFailure(AccountActivationController.this, failure, callback);
            }
        });

        getReceiptCache().requestAccountDetails();
    }

    private static void deliverAccountDetailsSuccess(AccountActivationController controller, UpdateEvent<AuthResults.AccountDetailsResult> event, ResultCallback<AuthResults.AccountDetailsResult> callback) {
        controller.notifyResult(event, callback);
    }

    private static void deliverAccountDetailsFailure(AccountActivationController controller, UpdateEvent<AuthResults.AccountDetailsResult> event, ResultCallback<AuthResults.AccountDetailsResult> callback) {
        controller.notifyResult(event, callback);
    }

    /**
     * Any exception from the advertising-id lookup, whatever its cause, ends in flow.error with an
     * empty TransactionError2. The id is saved in preferences before success is sent.
     */
    private void fetchAdvertisingIdInto(Context context,
                                        FlowBuilder<AdvertisingResults.AdvertisingIdResult> flow) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            String adId = info.getId();
            getPreferences().setAdvertisingId(adId);
            Logger2.info("Success Advertising ID : %s", adId);
            flow.success(new AdvertisingResults.AdvertisingIdResult(adId));
        } catch (Exception e) {
            Logger2.info("Error Advertising ID : %s", e.getMessage());
            flow.error(new TransactionError2());
        }
    }

    public void loginAsync(final String username,
                           final String password,
                           final ResultCallback<AuthResults.LoginResult> callback) {
        // Username and password pass straight to the receipt cache's login on the executor thread.
        executor.execute(() -> loginWithCredentials(callback, username, password));
    }

    /**
     * Success carries an empty LoginResult; the AuthToken2 received is not put into the result.
     */
    private void loginWithCredentials(ResultCallback<AuthResults.LoginResult> callback,
                                      String username,
                                      String password) {
        notifyResult(new UpdateEvent.Loading<>(), callback);

        AuthCallbacks.TokenCallback listener = new AuthCallbacks.TokenCallback() {
            @Override
            public void onSuccess(AuthToken2 token) {
                getReceiptCache().setTokenCallback(null);
                AuthResults.LoginResult loginResult = new AuthResults.LoginResult();
                UpdateEvent.Success<AuthResults.LoginResult> success = new UpdateEvent.Success<>(loginResult);
                deliverLoginSuccess(AccountActivationController.this, success, callback);
            }

            @Override
            public void onError(TransactionError2 error) {
                getReceiptCache().setTokenCallback(null);
                UpdateEvent.Failure<AuthResults.LoginResult> failure =
                        new UpdateEvent.Failure<>(new AuthResults.LoginResult(error));
                deliverLoginFailure(AccountActivationController.this, failure, callback);
            }
        };

        // The listener is registered before login starts, so a reply the cache sends at once still
        // finds it.
        getReceiptCache().setTokenCallback(listener);
        getReceiptCache().login(username, password);
    }

    private static void deliverLoginSuccess(AccountActivationController controller, UpdateEvent<AuthResults.LoginResult> event, ResultCallback<AuthResults.LoginResult> callback) {
        controller.notifyResult(event, callback);
    }

    private static void deliverLoginFailure(AccountActivationController controller, UpdateEvent<AuthResults.LoginResult> event, ResultCallback<AuthResults.LoginResult> callback) {
        controller.notifyResult(event, callback);
    }

    /**
     * Shared by switchMerchantSync and handleAuthorizationResponseSync. Compared with the listener
     * in loginWithCredentials, it also writes debug log lines and serialises the error to JSON.
     */
    public final AuthCallbacks.TokenCallback createTokenCallback(final ResultCallback<AuthResults.LoginResult> callback) {
        AuthCallbacks.TokenCallback listener = new AuthCallbacks.TokenCallback() {
            @Override
            public void onSuccess(AuthToken2 token) {
                Logger2.debug("token received");
                getReceiptCache().setTokenCallback(null);
                UpdateEvent.Success<AuthResults.LoginResult> success = new UpdateEvent.Success<>(new AuthResults.LoginResult());
                deliverTokenSuccess(AccountActivationController.this, success, callback);
            }

            @Override
            public void onError(TransactionError2 error) {
                // The whole error object is serialised with JsonMapper just for this debug log
                // line.
                Logger2.debug("token: " + new JsonMapper().toJson(error));
                getReceiptCache().setTokenCallback(null);
                UpdateEvent.Failure<AuthResults.LoginResult> failure =
                        new UpdateEvent.Failure<>(new AuthResults.LoginResult(error));
                deliverTokenFailure(AccountActivationController.this, failure, callback);
            }
        };
        return listener;
    }

    private static void deliverTokenSuccess(AccountActivationController controller, UpdateEvent<AuthResults.LoginResult> event, ResultCallback<AuthResults.LoginResult> callback) {
        controller.notifyResult(event, callback);
    }

    private static void deliverTokenFailure(AccountActivationController controller, UpdateEvent<AuthResults.LoginResult> event, ResultCallback<AuthResults.LoginResult> callback) {
        controller.notifyResult(event, callback);
    }

    /**
     * The cache's reply only signals that the check finished. The decision comes from the
     * permissions in TokenClaims, read when onChecked runs.
     */
    private void selectAccountSync(final ResultCallback<AuthResults.AccountsAllowedResult> callback) {
        notifyResult(new UpdateEvent.Loading<>(), callback);

        getReceiptCache().setAccountsAllowedCallback(new AuthCallbacks.AccountsAllowedCallback() {
            @Override
            public void onChecked() {
                boolean allowed = false;
                // Stops at the first match. For example, ["ViewReports", "ManageAccount"] gives
                // true at the second entry, and an empty list gives false.
                for (String actionId : TokenClaims.getPermissions()) {
                    if (actionId.equals("AllowPayment") || actionId.equals("ManageAccount")) {
                        allowed = true;
                        break;
                    }
                }

                getReceiptCache().setAccountsAllowedCallback(null);
                AuthResults.AccountsAllowedResult result = new AuthResults.AccountsAllowedResult(allowed);
                UpdateEvent.Success<AuthResults.AccountsAllowedResult> success = new UpdateEvent.Success<>(result);
                deliverAccountsAllowedResult(AccountActivationController.this, success, callback);
            }

            @Override
            public void onError(TransactionError2 error) {
                getReceiptCache().setAccountsAllowedCallback(null);
                UpdateEvent.Failure<AuthResults.AccountsAllowedResult> failure =
                        new UpdateEvent.Failure<>(new AuthResults.AccountsAllowedResult(error));
                deliverAccountsCheckFailure(AccountActivationController.this, failure, callback);
            }
        });
        getReceiptCache().checkAllowedActions();
    }

    private static void deliverAccountsAllowedResult(AccountActivationController controller, UpdateEvent<AuthResults.AccountsAllowedResult> event, ResultCallback<AuthResults.AccountsAllowedResult> callback) {
        controller.notifyResult(event, callback);
    }

    private static void deliverAccountsCheckFailure(AccountActivationController controller, UpdateEvent<AuthResults.AccountsAllowedResult> event, ResultCallback<AuthResults.AccountsAllowedResult> callback) {
        controller.notifyResult(event, callback);
    }

    /**
     * Calls no listener and makes no cache request: every step runs in order on the executor
     * thread, and Success is sent once local setup is done.
     */
    private void activateAccountSync(final ResultCallback<AuthResults.ActivationResult> callback,
                                     final AccountDetails accountDetails,
                                     final ActivationMethod authMode) {
        notifyResult(new UpdateEvent.Loading<>(), callback);

        // The report is created first but filled with the activation label only after Success has
        // been sent.
        JSONObject report = DiagnosticsReporter.createReport();
        // The chosen account is saved as active before the session, batch and analytics set-up
        // that follows.
        getPreferences().setActiveAccount(accountDetails);

        Context applicationContext = AppContainer.getInstance().getContext();
        SessionUtils.initialize(applicationContext);
        SessionUtils.register(applicationContext);

        // Initialisation and the DeviceCleaner pass happen only the first time; later activations
        // just start the batch manager again.
        if (!BatchManager.isInitialized()) {
            BatchManager.initialize();
            DeviceCleaner.clean();
        }

        BatchManager.start();
        Analytics.refresh();
        // Setting the crash-reporting user id is guarded, so a throw here only prints a stack
        // trace and activation goes on.
        try {
            if (getPreferences().getUserProfile() != null && getPreferences().getUserProfile().getUserId() != null) {
                FirebaseCrashlytics.getInstance()
                        .setUserId(getPreferences().getUserProfile().getUserId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Merchant and terminal ids are copied to DeviceStateStore only when payment info exists;
        // otherwise they are left unchanged.
        if (getPaymentInfo() != null) {
            DeviceStateStore.getInstance().setMerchantId(getPaymentInfo().getMerchantId());
            DeviceStateStore.getInstance().setTerminalId(getPaymentInfo().getTerminalId());
        }

        AuthResults.ActivationResult result = new AuthResults.ActivationResult();
        UpdateEvent.Success<AuthResults.ActivationResult> success = new UpdateEvent.Success<>(result);
        // The caller already has Success at this point; a failure to add the label below is only
        // logged, and the event is still written.
        notifyResult(success, callback);

        try {
            report.put("Activation way", authMode.getLabel());
        } catch (Exception e) {
            Logger2.error(e);
        }
        String correlationId = DiagnosticsReporter.generateCorrelationId();
        // Writes the activation event with its own new correlation id and the report filled in
        // above.
        EventLogger.logErrorEvent(800620,
                null,
                "Pos activation success",
                correlationId,
                report);
    }

    /**
     * Sends the activation code stored in preferences through the receipt cache's deep-link
     * activation. Both outcomes clear the listener and use the same deliver helpers as
     * activatePosSync.
     */
    private void activateDeepLinkSync(final ResultCallback<AuthResults.PosActivationResult> callback) {
        notifyResult(new UpdateEvent.Loading<>(), callback);

        AuthCallbacks.ActivationListener listener = new AuthCallbacks.ActivationListener() {
            @Override
            public void onSuccess() {
                getReceiptCache().setActivationListener(null);
                AuthResults.PosActivationResult result = new AuthResults.PosActivationResult();
                UpdateEvent.Success<AuthResults.PosActivationResult> success = new UpdateEvent.Success<>(result);
                deliverActivationSuccess(AccountActivationController.this, success, callback);
            }

            @Override
            public void onError(TransactionError2 error) {
                getReceiptCache().setActivationListener(null);
                UpdateEvent.Failure<AuthResults.PosActivationResult> failure =
                        new UpdateEvent.Failure<>(new AuthResults.PosActivationResult(error));
                deliverActivationFailure(AccountActivationController.this, failure, callback);
            }
        };

        getReceiptCache().setActivationListener(listener);
        getReceiptCache().activateDeepLink(getPreferences().getActivationCode());
    }

    /**
     * The same as activateDeepLinkSync except that the stored activation code goes to activatePos.
     */
    private void activatePosSync(final ResultCallback<AuthResults.PosActivationResult> callback) {
        notifyResult(new UpdateEvent.Loading<>(), callback);

        AuthCallbacks.ActivationListener listener = new AuthCallbacks.ActivationListener() {
            @Override
            public void onSuccess() {
                getReceiptCache().setActivationListener(null);
                AuthResults.PosActivationResult result = new AuthResults.PosActivationResult();
                UpdateEvent.Success<AuthResults.PosActivationResult> success = new UpdateEvent.Success<>(result);
                deliverActivationSuccess(AccountActivationController.this, success, callback);
            }

            @Override
            public void onError(TransactionError2 error) {
                getReceiptCache().setActivationListener(null);
                UpdateEvent.Failure<AuthResults.PosActivationResult> failure =
                        new UpdateEvent.Failure<>(new AuthResults.PosActivationResult(error));
                deliverActivationFailure(AccountActivationController.this, failure, callback);
            }
        };

        getReceiptCache().setActivationListener(listener);
        getReceiptCache().activatePos(getPreferences().getActivationCode());
    }

    private static void deliverActivationSuccess(AccountActivationController controller, UpdateEvent<AuthResults.PosActivationResult> event, ResultCallback<AuthResults.PosActivationResult> callback) {
        controller.notifyResult(event, callback);
    }

    private static void deliverActivationFailure(AccountActivationController controller, UpdateEvent<AuthResults.PosActivationResult> event, ResultCallback<AuthResults.PosActivationResult> callback) {
        controller.notifyResult(event, callback);
    }

    /**
     * Only writes a debug event with a new correlation id and a diagnostics report; no other state
     * changes.
     */
    public void reportSwitchMerchantSuccess() {
        JSONObject report = DiagnosticsReporter.createReport();
        String correlationId = DiagnosticsReporter.generateCorrelationId();
        EventLogger.logDebugEvent(800951,
                null,
                "Switch Merchant - SUCCESS",
                correlationId,
                report);
    }

    /**
     * The caller's message goes in as the event's second argument, next to a fixed failure text.
     */
    public void reportSwitchMerchantFailure(String errorMessage) {
        JSONObject report = DiagnosticsReporter.createReport();
        String correlationId = DiagnosticsReporter.generateCorrelationId();
        EventLogger.logErrorEvent(800950,
                errorMessage,
                "Switch Merchant - FAILURE",
                correlationId,
                report);
    }

    /**
     * Runs switchMerchantSync on the executor; the login outcome arrives through the shared token
     * listener.
     */
    @Deprecated
    public void switchMerchant(final String merchantId,
                               final String terminalId,
                               final String currencyCode,
                               final ResultCallback<AuthResults.LoginResult> callback) {
        executor.execute(() -> switchMerchantSync(callback, currencyCode, merchantId, terminalId));
    }

    private void switchMerchantSync(ResultCallback<AuthResults.LoginResult> callback,
                                    String currencyCode,
                                    String merchantId,
                                    String terminalId) {
        notifyResult(new UpdateEvent.Loading<>(), callback);
        // The token listener is registered before the currency check, so every early exit below
        // must clear it again.
        getReceiptCache().setTokenCallback(createTokenCallback(callback));
        try {
            // A null or empty code, e.g. "", fails at once with LoginResult(null), and the cache
            // is never called.
            if (currencyCode == null || currencyCode.length() <= 0) {
                Logger2.info("No country selected: %s", currencyCode);
                getReceiptCache().setTokenCallback(null);
                UpdateEvent.Failure<AuthResults.LoginResult> failure =
                        new UpdateEvent.Failure<>(new AuthResults.LoginResult(null));
                notifyResult(failure, callback);
            } else {
                getReceiptCache().switchMerchant(merchantId, terminalId, currencyCode);
            }
        } catch (IOException e) {
            Logger2.error(e);
            getReceiptCache().setTokenCallback(null);
            UpdateEvent.Failure<AuthResults.LoginResult> failure =
                    new UpdateEvent.Failure<>(new AuthResults.LoginResult(null));
            notifyResult(failure, callback);
        }
    }

    /**
     * Returns at once; the JSON storage and preference updates run later on the executor.
     */
    public void storeAccounts(final List<AccountDetails> accounts) {
        executor.execute(() -> storeAccountsSync(accounts));
    }

    /**
     * Does the same storage, primary-account and multi-merchant bookkeeping as the listener in
     * loadAccounts, but sends no result.
     */
    private void storeAccountsSync(List<AccountDetails> accounts) {
        String accountsJson = new JsonMapper().toJson(accounts);
        try {
            PrefsStore.store(accountsJson, "alliasAccounts");
        } catch (Exception exception) {
            Logger2.warn(exception);
        }

        String selectedId = TokenClaims.getMerchantId();
        int counter = 0;
        AccountDetails selectedAccount = null;
        for (AccountDetails details : accounts) {
            if (details.getType() == 1) {
                getPreferences().setPrimaryAccount(details);
            }
            if (details.getType() == 2 || details.getType() == 4) {
                counter++;
                if (details.getMerchantId() != null && details.getMerchantId().equals(selectedId)) {
                    selectedAccount = details;
                }
            }
        }

        if (counter <= 1) {
            SettingsPreferences.getInstance().getMultiMerchantEnabled().write(false);
        }
        if (isPosActivated() && selectedAccount == null) {
            getPreferences().setSelectedMerchant(selectedId, null);
        }
        SettingsPreferences.getInstance().getMultiMerchantAccountsNum().write(counter);
    }

    /**
     * Polls with the device code stored in preferences. Success and failure clear the listener,
     * while pending and slow-down leave it registered so that later poll replies still reach the
     * same callback.
     */
    private void pollAuthorizationSync(final ResultCallback<AuthResults.AuthPollResult> callback) {
        notifyResult(new UpdateEvent.Loading<>(), callback);

        getReceiptCache().setPollCallback(new AuthCallbacks.PollCallback() {
            @Override
            public void onSuccess() {
                Logger2.info("AUTHORIZATION SUCCESS");
                getReceiptCache().setPollCallback(null);
                AuthResults.AuthPollResult result = new AuthResults.AuthPollResult();
                UpdateEvent.Success<AuthResults.AuthPollResult> success = new UpdateEvent.Success<>(result);
                deliverAuthSuccess(AccountActivationController.this, success, callback);
            }

            @Override
            public void onPending() {
                Logger2.info("AUTHORIZATION PENDING");
                // A pending reply is sent as a Success whose result is built with true, not as a
                // Failure.
                UpdateEvent.Success<AuthResults.AuthPollResult> success =
                        new UpdateEvent.Success<>(new AuthResults.AuthPollResult(true));
                deliverAuthPending(AccountActivationController.this, success, callback);
            }

            @Override
            public void onSlowDown(TransactionError2 error) {
                Logger2.info("AUTHORIZATION SLOW DOWN");
                // A slow-down reply is sent as a Failure, yet the listener stays registered and
                // later replies can still arrive.
                UpdateEvent.Failure<AuthResults.AuthPollResult> failure =
                        new UpdateEvent.Failure<>(new AuthResults.AuthPollResult(error));
                deliverAuthSlowDown(AccountActivationController.this, failure, callback);
            }

            @Override
            public void onFailure(TransactionError2 error) {
                Logger2.info("AUTHORIZATION FAILED");
                getReceiptCache().setPollCallback(null);
                UpdateEvent.Failure<AuthResults.AuthPollResult> failure =
                        new UpdateEvent.Failure<>(new AuthResults.AuthPollResult(error));
                deliverAuthFailed(AccountActivationController.this, failure, callback);
            }
        });

        getReceiptCache().pollAuthorization(getPreferences().getDeviceCode());
    }

    private static void deliverAuthSuccess(AccountActivationController controller, UpdateEvent<AuthResults.AuthPollResult> event, ResultCallback<AuthResults.AuthPollResult> callback) {
        controller.notifyResult(event, callback);
    }

    private static void deliverAuthPending(AccountActivationController controller, UpdateEvent<AuthResults.AuthPollResult> event, ResultCallback<AuthResults.AuthPollResult> callback) {
        controller.notifyResult(event, callback);
    }

    private static void deliverAuthSlowDown(AccountActivationController controller, UpdateEvent<AuthResults.AuthPollResult> event, ResultCallback<AuthResults.AuthPollResult> callback) {
        controller.notifyResult(event, callback);
    }

    private static void deliverAuthFailed(AccountActivationController controller, UpdateEvent<AuthResults.AuthPollResult> event, ResultCallback<AuthResults.AuthPollResult> callback) {
        controller.notifyResult(event, callback);
    }

    /**
     * Sends no Loading event. It registers the shared token listener, then either sends NotAllowed
     * or passes the response, exception and the cache's auth state to AppAuthClient. The token
     * listener then reports the result.
     */
    private void handleAuthorizationResponseSync(final ResultCallback<AuthResults.LoginResult> callback,
                                                 final AppAuthClient authService,
                                                 final AuthorizationResponse authResponse,
                                                 final AuthorizationException authException) {
        getReceiptCache().setTokenCallback(createTokenCallback(callback));

        try {
            if (!getSessionSettings().isAppAuthLoginEnabled()) {
                notifyResult(new UpdateEvent.NotAllowed<>(), callback);
                return;
            }

            authService.handleAuthorizationResponse(authResponse, authException, getReceiptCache().getAuthState());
        } catch (Exception e) {
            Logger2.error(e);
            getReceiptCache().setTokenCallback(null);
            UpdateEvent.Failure<AuthResults.LoginResult> failure =
                    new UpdateEvent.Failure<>(new AuthResults.LoginResult(null));
            notifyResult(failure, callback);
        }
    }
}
