/*
 * Groups the results that the sign-in and activation steps report, each a ResultPayload subclass.
 * A type holds its success values in final fields. Most types also have a constructor that passes
 * a TransactionError2 to the ResultPayload base and sets those fields to false, null or zero. So a
 * caller checks for the error before reading the fields, because a failure and a plain negative
 * answer look alike.
 */
package unnamed;

import android.content.Intent;

import java.util.List;

/** The results that AccountActivationController reports; a failed one carries its error. */
public final class AuthResults {
    /**
     * The constructor is private, so only the nested result types are ever created.
     */
    private AuthResults() {
    }

    /** The outcome of one authorization poll; pending while the user has not yet approved. */
    public static class AuthPollResult extends ResultPayload {
        public final boolean pending;

        /**
         * The no-argument form is a poll that has ended: it is not pending and carries no error.
         */
        public AuthPollResult() {
            this.pending = false;
        }

        public AuthPollResult(boolean pending) {
            this.pending = pending;
        }

        /**
         * On error, pending is set to false. A failure and a finished poll then differ only by the
         * error that the base holds.
         */
        public AuthPollResult(TransactionError2 error) {
            super(error);
            this.pending = false;
        }
    }

    public static class LoginResult extends ResultPayload {
        public LoginResult() {
        }

        public LoginResult(TransactionError2 error) {
            super(error);
        }
    }

    /** Whether the user may take payments or manage the account. */
    public static class AccountsAllowedResult extends ResultPayload {
        public final boolean allowed;

        /**
         * The success form stores the answer as given, so false here is a real denial and not a
         * failure.
         */
        public AccountsAllowedResult(boolean allowed) {
            this.allowed = allowed;
        }

        /**
         * On error, allowed is false, so code that reads only allowed treats a failed check as a
         * denial.
         */
        public AccountsAllowedResult(TransactionError2 error) {
            super(error);
            this.allowed = false;
        }
    }

    /**
     * ActivationResult has only a no-argument constructor, so it cannot carry an error of its own.
     */
    public static class ActivationResult extends ResultPayload {
        public ActivationResult() {
        }
    }

    public static class PosActivationResult extends ResultPayload {
        public PosActivationResult() {
        }

        public PosActivationResult(TransactionError2 error) {
            super(error);
        }
    }

    /** The intent that starts the web sign-in, or the message of why there is none. */
    public static class WebAuthResult extends ResultPayload {
        public final Intent intent;
        public final String message;

        /**
         * The other field is set to null, so a non-null intent marks the case that can start the
         * web sign-in.
         */
        public WebAuthResult(Intent intent) {
            this.intent = intent;
            this.message = null;
        }

        /**
         * The message stands in for the intent, which is null, so a caller tests intent before it
         * starts anything.
         */
        public WebAuthResult(String message) {
            this.intent = null;
            this.message = message;
        }
    }

    public static class UserCheckResult extends ResultPayload {
        public final boolean exists;

        public UserCheckResult(boolean exists) {
            this.exists = exists;
        }

        public UserCheckResult(TransactionError2 error) {
            super(error);
            this.exists = false;
        }
    }

    /** The account whose merchant id matches the token's, or null when none does. */
    public static class AccountSelectionResult extends ResultPayload {
        public final AccountDetails account;

        /**
         * A null account passed here means no account matched. That differs from the error form,
         * which also leaves account null.
         */
        public AccountSelectionResult(AccountDetails account) {
            this.account = account;
        }

        public AccountSelectionResult(TransactionError2 error) {
            super(error);
            this.account = null;
        }
    }

    public static class AccountListResult extends ResultPayload {
        public final List<AccountDetails> accounts;

        /**
         * The list is stored by reference, not copied.
         */
        public AccountListResult(List<AccountDetails> accounts) {
            this.accounts = accounts;
        }

        /**
         * On error, accounts is null rather than empty, so a caller checks the error or null
         * before iterating.
         */
        public AccountListResult(TransactionError2 error) {
            super(error);
            this.accounts = null;
        }
    }

    /** The tokens of the selected account; the expiration time is in seconds. */
    public static class AccountDetailsResult extends ResultPayload {
        public final String accessToken;
        public final String refreshToken;
        public final String idToken;
        public final long expirationTime;
        /**
         * The unit of refreshInterval is not stated here; only expirationTime is documented as
         * seconds.
         */
        public final int refreshInterval;

        public AccountDetailsResult(String accessToken, String refreshToken, String idToken, long expirationTime, int refreshInterval) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.idToken = idToken;
            this.expirationTime = expirationTime;
            this.refreshInterval = refreshInterval;
        }

        /**
         * On error, every token is null and both times are zero, so a zero expiration means there
         * is no token.
         */
        public AccountDetailsResult(TransactionError2 error) {
            super(error);
            this.accessToken = null;
            this.refreshToken = null;
            this.idToken = null;
            this.expirationTime = 0;
            this.refreshInterval = 0;
        }
    }
}
