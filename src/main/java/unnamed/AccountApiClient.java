package unnamed;

import net.openid.appauth.AuthState;

/**
 * The client of the account and sign-in service that presenters reach through
 * BasePaymentPresenter.getReceiptCache(). (ReceiptPrinter is the receipt printer.) Each kind of
 * request reports to the one listener registered for it; a caller registers its listener before
 * the request and clears it when the reply has come.
 */
public class AccountApiClient {
    private final AuthState authState = new AuthState();
    private AuthCallbacks.UserExistsCallback userExistsCallback;
    private AuthCallbacks.AccountListCallback accountListCallback;
    private AuthCallbacks.AccountDetailsCallback accountDetailsCallback;
    private AuthCallbacks.TokenCallback tokenCallback;
    private AuthCallbacks.ActivationListener activationListener;
    private AuthCallbacks.AccountsAllowedCallback accountsAllowedCallback;
    private AuthCallbacks.PollCallback pollCallback;

    /** The app-auth state of the signed-in user. */
    public AuthState getAuthState() {
        return authState;
    }

    public synchronized void setUserExistsCallback(AuthCallbacks.UserExistsCallback callback) {
        this.userExistsCallback = callback;
    }

    public synchronized void setAccountListCallback(AuthCallbacks.AccountListCallback callback) {
        this.accountListCallback = callback;
    }

    public synchronized void setAccountDetailsCallback(AuthCallbacks.AccountDetailsCallback callback) {
        this.accountDetailsCallback = callback;
    }

    public synchronized void setTokenCallback(AuthCallbacks.TokenCallback callback) {
        this.tokenCallback = callback;
    }

    public synchronized void setActivationListener(AuthCallbacks.ActivationListener listener) {
        this.activationListener = listener;
    }

    public synchronized void setAccountsAllowedCallback(AuthCallbacks.AccountsAllowedCallback callback) {
        this.accountsAllowedCallback = callback;
    }

    public synchronized void setPollCallback(AuthCallbacks.PollCallback callback) {
        this.pollCallback = callback;
    }

    /** Hands a received token to the registered token listener, if any. */
    public void deliverToken(AuthToken2 token) {
        AuthCallbacks.TokenCallback callback;
        synchronized (this) {
            callback = tokenCallback;
        }
        if (callback != null) {
            callback.onSuccess(token);
        }
    }

    /** Hands a token request's failure to the registered token listener, if any. */
    public void deliverTokenError(TransactionError2 error) {
        AuthCallbacks.TokenCallback callback;
        synchronized (this) {
            callback = tokenCallback;
        }
        if (callback != null) {
            callback.onError(error);
        }
    }
}
