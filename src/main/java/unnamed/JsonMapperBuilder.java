package unnamed;

import com.google.gson.GsonBuilder;

/** Builds the Gson that reads and writes the API's JSON. */
public class JsonMapperBuilder {

    /** A Gson builder with the API's settings (for now Gson's defaults). */
    public GsonBuilder configure() {
        return new GsonBuilder();
    }
}
