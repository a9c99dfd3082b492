// Stand-in for the request-field helper of Firebase Authentication (com.google.firebase:firebase-auth),
// which no registry here serves. unnamed/JsonSignInRequest calls these two members. They write the
// reCAPTCHA fields of the Identity Toolkit sign-in request: the token under its key, the client type
// and the reCAPTCHA version; without a token only the client type.
package com.google.android.gms.internal.firebase_auth_api;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFieldWriter {
    public static final String CLIENT_TYPE = "CLIENT_TYPE_ANDROID";
    public static final String RECAPTCHA_VERSION = "RECAPTCHA_ENTERPRISE";

    private JsonFieldWriter() {
    }

    public static void putValue(JSONObject json, String key, String value) throws JSONException {
        json.put(key, value);
        putFallback(json);
        json.put("recaptchaVersion", RECAPTCHA_VERSION);
    }

    public static void putFallback(JSONObject json) throws JSONException {
        json.put("clientType", CLIENT_TYPE);
    }
}
