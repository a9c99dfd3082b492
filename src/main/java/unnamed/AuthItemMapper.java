/*
 * Maps AccountRecord entries to Firebase multi-factor descriptions. A record with a non-empty
 * token becomes a PhoneMultiFactorInfo, and one with TOTP info becomes a TotpMultiFactorInfo. Any
 * other record, including a null one, yields null. toAuthenticators applies that mapping across a
 * list and drops the nulls, so its caller always gets a new mutable list, which is empty for null
 * or empty input.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.AccountRecord;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;

import java.util.ArrayList;
import java.util.List;

public final class AuthItemMapper {

    public static MultiFactorInfo toAuthenticator(AccountRecord authenticator) {
        if(authenticator == null){
            return null;
        }
        // The token test comes first, so a record holding both a token and TOTP info maps to a
        // phone factor.
        if (!TextUtils.isEmpty(authenticator.getToken()))
            return new PhoneMultiFactorInfo(
                    authenticator.getUid(),
                    authenticator.getDisplayName(),
                    authenticator.getEnrollmentTimestamp(),
                    Preconditions.checkNotEmpty(authenticator.getToken()));
        if (authenticator.getTotpInfo() != null)
            return new TotpMultiFactorInfo(
                    authenticator.getUid(),
                    authenticator.getDisplayName(),
                    authenticator.getEnrollmentTimestamp(),
                    Preconditions.checkNotNull(authenticator.getTotpInfo(), "totpInfo cannot be null."));

        return null;
    }

    public static List<MultiFactorInfo> toAuthenticators(List<AccountRecord> authenticators) {

        if (authenticators == null || authenticators.isEmpty()) {
            return new ArrayList<>();
        }

        List<MultiFactorInfo> authItems = new ArrayList<>();
        for (AccountRecord authenticator : authenticators) {
            // Unmatched records are skipped: for three records where only the middle one lacks
            // both a token and TOTP info, the result has two elements.
            MultiFactorInfo item = toAuthenticator(authenticator);
            if(item != null){
                authItems.add(item);
            }
        }
        return authItems;
    }
}
