package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class ConverterRequestBody<T> extends RequestBody {
	public final JsonMapper format;
	public final ValueWriter<T> adapter;
	public final T value;

	public ConverterRequestBody(JsonMapper format,
			 ValueWriter<T> adapter, T value) {
		this.format = format;
		this.adapter = adapter;
		this.value = value;
	}

	@Override
	public MediaType contentType() {
		return JsonBodies.MEDIA_TYPE;
	}

	@Override
	public void writeTo(BufferedSink sink) {
		JsonBodies.write(sink, format, adapter, value);
	}
}
