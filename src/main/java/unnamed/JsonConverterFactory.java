package unnamed;

import com.google.gson.Gson;

/** Converts the API's request and response bodies to and from JSON with a Gson. */
public final class JsonConverterFactory {
    private final Gson gson;

    private JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static JsonConverterFactory create(Gson gson) {
        return new JsonConverterFactory(gson);
    }

    public Gson getGson() {
        return gson;
    }
}
