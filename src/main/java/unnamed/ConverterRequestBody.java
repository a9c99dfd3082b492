/*
 * An OkHttp request body that holds a value and its Gson adapter and serialises the value only
 * when writeTo is called. It reports the media type exposed by the Retrofit Gson converter access
 * class.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import retrofit2.converter.gson.GsonRequestBodyConverterAccess;

public final class ConverterRequestBody<T> extends RequestBody {
	public final Gson format;
	public final TypeAdapter<T> adapter;
	public final T value;

	public ConverterRequestBody(Gson format,
			 TypeAdapter<T> adapter, T value) {
		this.format = format;
		this.adapter = adapter;
		this.value = value;
	}

	@Override
	public MediaType contentType() {
		return GsonRequestBodyConverterAccess.MEDIA_TYPE;
	}

	@Override
	public void writeTo(BufferedSink sink) throws IOException {
		// Each call writes the value again, so the body can be written more than once.
		GsonRequestBodyConverterAccess.write(sink, format, adapter, value);
	}
}
