/*
 * Turns a settings JSON object into apf by picking a transform from its settings_version. Version
 * 3 uses rzf. Any other version logs a message and falls back to kd4.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsParser {
    public final sv3 cacheManager;

    public SettingsParser(sv3 cacheManager) {
        this.cacheManager = cacheManager;
    }

    public static jtf getSettingsTransform(int version) {
        if (version != 3) {
            md9.f().d("Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.");
            return new kd4();
        } else {
            return new rzf();
        }
    }

    public apf parseSettings(JSONObject settingsJson) throws JSONException {
        // getInt throws JSONException when settings_version is missing or not numeric, so no
        // transform is tried in that case.
        return getSettingsTransform(settingsJson.getInt("settings_version")).a(this.cacheManager, settingsJson);
    }
}
