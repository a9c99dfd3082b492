package unnamed;

import android.content.Intent;

import com.daltatec.spoc.payments.internal.client.login.appauth.AppAuthException;

import java.util.List;

/** The listeners that the sign-in and activation requests report to. */
public final class AuthCallbacks {
    private AuthCallbacks() {
    }

    /** Receives the intent that starts the app-auth sign-in. */
    public interface AppAuthIntentCallback {
        void onIntent(Intent intent);

        void onError(AppAuthException error);
    }

    public interface UserExistsCallback {
        void onExists();

        void onNotExists();

        void onError(TransactionError2 error);
    }

    public interface AccountListCallback {
        void onAccountsLoaded(List<AccountDetails> accountDetails);

        void onError(TransactionError2 error);
    }

    /** Receives the tokens of the selected account; the expiration time is in seconds. */
    public interface AccountDetailsCallback {
        void onSuccess(String accessToken, String refreshToken, String idToken, long expirationTime, int refreshInterval);

        void onError(TransactionError2 error);
    }

    public interface TokenCallback {
        void onSuccess(AuthToken2 token);

        void onError(TransactionError2 error);
    }

    public interface ActivationListener {
        void onSuccess();

        void onError(TransactionError2 error);
    }

    /** Told when the user's allowed actions have been read into the token claims. */
    public interface AccountsAllowedCallback {
        void onChecked();

        void onError(TransactionError2 error);
    }

    /** The replies to polling for a device authorization. */
    public interface PollCallback {
        void onSuccess();

        void onPending();

        void onSlowDown(TransactionError2 error);

        void onFailure(TransactionError2 error);
    }
}
