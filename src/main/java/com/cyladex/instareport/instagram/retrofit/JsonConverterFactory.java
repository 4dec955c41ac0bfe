/*
 * Instances come only from create(). The type check is an identity comparison, so only a declared
 * JSONObject body matches, not a subclass.
 */
package com.cyladex.instareport.instagram.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads JSONObject response bodies through JsonResponseBodyConverter. Other types return null, so
 * Retrofit asks the next factory (Gson).
 */
public final class JsonConverterFactory extends Converter.Factory {

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    private JsonConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A new converter is returned for every matching lookup.
        if (type == JSONObject.class) {
            return new JsonResponseBodyConverter<JSONObject>();
        }
        return null;
    }
}
