package com.cyladex.instareport.instagram.retrofit;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Converter;

@Instrumented
final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

  @Override public T convert(ResponseBody value) throws IOException {
    try {
      return (T) JSONObjectInstrumentation.init(value.string());
    } catch (JSONException e) {
      // Malformed JSON is swallowed and null is returned instead of an exception, so callers must
      // check for null.
      return null;
    }
  }
}
