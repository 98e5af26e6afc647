/*
 * Wraps the next Retrofit body converter so that an empty response body converts to null instead
 * of being passed on.
 */
package com.selterel.seefood.net.Interceptor;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOnEmptyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

        // Skips the factories up to and including this one, so the delegate is whichever
        // later-registered converter handles the type.
        final Converter<ResponseBody, ?> next = retrofit.nextResponseBodyConverter(this, type, annotations);

        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody responseBody) throws IOException {
                // Only a declared length of exactly zero counts as empty; an unknown length of -1
                // still goes to the delegate.
                return responseBody.contentLength() == 0 ? null : next.convert(responseBody);
            }
        };
    }
}
