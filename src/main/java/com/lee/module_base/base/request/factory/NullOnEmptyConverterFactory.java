/*
 * Retrofit converter factory that comes before the next converter for the type. A body with zero
 * content length becomes null, and every other body goes to that converter.
 */
package com.lee.module_base.base.request.factory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOnEmptyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, final Annotation[] annotations, Retrofit retrofit) {
        // Looked up once for each type, skipping this factory so that it does not return itself.
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return body -> {
            // Returns null without calling the delegate when body.contentLength() is 0.
            if (body.contentLength() == 0) return null;
            // A body of unknown length (-1) also reaches the delegate.
            return delegate.convert(body);
        };
    }
}
