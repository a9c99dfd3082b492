package unnamed;

import java.util.List;

/**
 * The claims of the signed-in user's access token: the selected merchant id and the permitted
 * action ids (e.g. "AllowPayment", "ManageAccount"). Reading the token comes with the sign-in job.
 */
public final class TokenClaims {
    private TokenClaims() {
    }

    public static String getMerchantId() {
        throw new UnsupportedOperationException("the token's merchant claim comes with the sign-in job");
    }

    public static List<String> getPermissions() {
        throw new UnsupportedOperationException("the token's permission claims come with the sign-in job");
    }
}
