package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The claims of the signed-in user's access token: the selected merchant id and the permitted
 * action ids (e.g. "AllowPayment", "ManageAccount"). The account service's allowed-actions reply
 * (AccountApiClient.checkAllowedActions) stores them in the settings store, where they are read.
 */
public final class TokenClaims {
    private static final String MERCHANT_ID_KEY = "tokenMerchantId";
    private static final String PERMISSIONS_KEY = "tokenPermissions";

    private TokenClaims() {
    }

    /** The merchant the token was issued for; null while no merchant is selected. */
    public static String getMerchantId() {
        return new SettingsStore().getStringValue(MERCHANT_ID_KEY, null);
    }

    /** The permitted action ids; empty while none are stored. */
    public static List<String> getPermissions() {
        List<String> permissions = new ArrayList<>();
        String json = new SettingsStore().getStringValue(PERMISSIONS_KEY, null);
        if (json != null) {
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                permissions.add(element.getAsString());
            }
        }
        return permissions;
    }

    /** Stores the claims that the account service gave for the current token. */
    public static void store(String merchantId, List<String> permissions) {
        JsonArray array = new JsonArray();
        for (String permission : permissions) {
            array.add(permission);
        }
        SettingsStore store = new SettingsStore();
        store.putStringPreference(MERCHANT_ID_KEY, merchantId);
        store.putStringPreference(PERMISSIONS_KEY, array.toString());
    }
}
