package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;

/**
 * Opens converter-gson's package-private {@code GsonRequestBodyConverter} (its media type and its
 * JSON writer) to the project's copy of its streaming body, unnamed.ConverterRequestBody; it sits
 * in converter-gson's package because only code there may call those members.
 */
public final class GsonRequestBodyConverterAccess {
    public static final MediaType MEDIA_TYPE = GsonRequestBodyConverter.MEDIA_TYPE;

    private GsonRequestBodyConverterAccess() {
    }

    public static <T> void write(BufferedSink sink, Gson gson, TypeAdapter<T> adapter, T value) throws IOException {
        GsonRequestBodyConverter.writeJson(sink, gson, adapter, value);
    }
}
