/*
 * Holds the fields of a sign-in request and serialises them to a JSON string. Email and password
 * are checked when the object is built, and toJson writes only the fields that are not null.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.JsonFieldWriter;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonSignInRequest implements JsonConvertible {
    public String email;
    public String password;
    public String tenantId;
    public String captchaResponse;
    public String idToken;

    public JsonSignInRequest(final String email, final String password, final String reserved,
                      final String tenantId, final String captchaResponse, final String idToken) {
        // Preconditions.checkNotEmpty throws when email or password is null or empty.
        this.email = Preconditions.checkNotEmpty(email);
        this.password = Preconditions.checkNotEmpty(password);
        this.tenantId = tenantId;
        this.captchaResponse = captchaResponse;
        this.idToken = idToken;
    }

    @Override
    public final String toJson() throws JSONException {
        JSONObject json = new JSONObject();

        if (email != null) {
            json.put("email", email);
        }
        if (password != null) {
            json.put("password", password);
        }
        if (tenantId != null) {
            json.put("tenantId", tenantId);
        }
        // A captcha response is written through JsonFieldWriter.putValue; when it is absent,
        // putFallback is called on the object instead.
        if (captchaResponse != null) {
            JsonFieldWriter.putValue(json, "captchaResponse", captchaResponse);
        } else {
            JsonFieldWriter.putFallback(json);
        }
        if (idToken != null) {
            json.put("idToken", idToken);
        }
        return json.toString();
    }
}
