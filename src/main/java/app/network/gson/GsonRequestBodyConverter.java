/*
 * Serializes a value to UTF-8 JSON in an in-memory okio Buffer and wraps the bytes in a
 * RequestBody typed application/json; charset=UTF-8.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> typeAdapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        typeAdapter.write(jsonWriter, value);
        // Closing flushes the writer chain into the buffer; reading the buffer before this could
        // yield a truncated or empty body.
        jsonWriter.close();
        // readByteString drains the buffer, so the body holds an immutable copy of the whole JSON.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
