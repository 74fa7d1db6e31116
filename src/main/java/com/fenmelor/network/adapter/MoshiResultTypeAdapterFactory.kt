/*
 * Installs a Moshi adapter for BaseResponse types that checks the JSON envelope before decoding.
 * create wraps the next adapter in Moshi's chain in a ResultTypeAdapter. Its fromJson reads a
 * peeked copy of the stream to find the status code and message, throws on failure, and then lets
 * the delegate decode the whole object from the untouched reader. Envelope supplies the key names
 * and the success rule. With a null envelope, decoding goes straight to the delegate.
 */
package com.fenmelor.network.adapter

import android.os.Build
import androidx.annotation.RequiresApi
import com.fenmelor.network.BaseResponse
import com.fenmelor.network.BusinessException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Type

/**
 * Checks the envelope's status code and throws BusinessException when it indicates failure.
 */
class MoshiResultTypeAdapterFactory(
    private val envelope: Envelope?,
) : JsonAdapter.Factory {
    /**
     * Only statusCodeKey, extKey and doesStatusCodeIndicateSuccess are read by the adapter below.
     */
    interface Envelope {
        /** @return The success indicator from the parsed status code. */
        fun doesStatusCodeIndicateSuccess(statusCode: Int): Boolean

        /** @return The response status code's JSON key. */
        val statusCodeKey: String

        /** @return The JSON key for the message value string. */
        val extKey: String

        /** @return The JSON key for the returned request data. */
        val dataKey: String
    }

    @RequiresApi(Build.VERSION_CODES.P)
    override fun create(
        type: Type,
        annotations: Set<Annotation?>,
        moshi: Moshi,
    ): JsonAdapter<*>? {
        // Ensure this factory's envelope type is the top-level class.
        if (Types.getRawType(type) != BaseResponse::class.java) {
            // Returning null lets Moshi pick another adapter for types that are not BaseResponse.
            return null
        }
        // assert type is BaseResponse<?>
        val dataTypeAdapter: JsonAdapter<Any?> = moshi.nextAdapter(this, type, annotations)
        return ResultTypeAdapter<Any?>(dataTypeAdapter, envelope)
    }

    class ResultTypeAdapter<T>
        (
        private val dataTypeAdapter: JsonAdapter<T>,
        private val envelope: Envelope?,
    ) : JsonAdapter<T>() {
        /**
         * Serialization adds no envelope handling.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, value: T?) {
            dataTypeAdapter.toJson(writer, value)
        }

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader): T? {
            // peekJson gives an independent reader. Consuming it leaves reader at the start of the
            // object, so the delegate at the end still sees every field.
            val peek = reader.peekJson()

            if (envelope != null) {
                var statusCode: Int? = null
                var extEnvelope: String? = null
                peek.beginObject()
                while (peek.hasNext()) {
                    val name = peek.nextName()
                    if (name == envelope.statusCodeKey) {
                        // Moshi's nextString also accepts JSON numbers, so both 200 and "200" give
                        // 200. A value like "abc" or 2.5 gives null and then fails the null check
                        // below.
                        statusCode = peek.nextString()
                            .toIntOrNull()

                    } else if (name == envelope.extKey) {
                        // A JSON null has to be consumed with nextNull, because nextString throws
                        // on a null token.
                        extEnvelope = if (peek.peek() == JsonReader.Token.NULL) peek.nextNull<String>() else peek.nextString()
                    } else {
                        // Every other key, the data payload included, is skipped here; the
                        // delegate reads it later.
                        peek.skipValue()
                    }
                }
                peek.endObject()
                peek.close()

                if (null == statusCode) {
                    // Reached when the status key is absent or its value is not an integer; the
                    // message always says code, whatever statusCodeKey is.
                    throw JsonDataException(String.format("Expected field [%s] not present.", "code"))
                }

                // Retrofit passes exceptions thrown by a converter to Call.onFailure, where
                // SuspendHttpCall turns this one into an ApiError.
                if (!envelope.doesStatusCodeIndicateSuccess(statusCode)) {
                    throw BusinessException(statusCode, extEnvelope)
                }
            }
            return dataTypeAdapter.fromJson(reader)
        }
    }
}
