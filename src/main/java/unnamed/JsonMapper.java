package unnamed;

import com.google.gson.Gson;

/** Maps the app's models to and from the JSON that the settings store keeps. */
public class JsonMapper {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
