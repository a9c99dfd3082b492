package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class AuthItemMapper {

    /**
     * A non-empty token wins over TOTP info. A null record, or one with neither, maps to null.
     */
    public static Authenticator toAuthenticator(AccountRecord authenticator) {
        if(authenticator == null){
            return null;
        }
        if (!TextUtils.isEmpty(authenticator.getToken()))
            return new TokenAuthenticator(
                    authenticator.getUid(),
                    authenticator.getDisplayName(),
                    authenticator.getEnrollmentTimestamp(),
                    Preconditions.checkNotEmpty(authenticator.getToken()));
        if (authenticator.getTotpInfo() != null)
            return new TotpAuthenticator(
                    authenticator.getUid(),
                    authenticator.getDisplayName(),
                    authenticator.getEnrollmentTimestamp(),
                    Preconditions.checkNotNull(authenticator.getTotpInfo(), "totpInfo cannot be null."));

        return null;
    }

    /**
     * Never returns null: always a new mutable list in input order. Null records and records that
     * map to null are dropped.
     */
    public static List<Authenticator> toAuthenticators(List<AccountRecord> authenticators) {

        if (authenticators == null || authenticators.isEmpty()) {
            return new ArrayList<>();
        }

        List<Authenticator> authItems = new ArrayList<>();
        for (AccountRecord authenticator : authenticators) {
            Authenticator item = toAuthenticator(authenticator);
            if(item != null){
                authItems.add(item);
            }
        }
        return authItems;
    }
}
