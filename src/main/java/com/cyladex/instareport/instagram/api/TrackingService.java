package com.cyladex.instareport.instagram.api;

import android.os.Build;

import androidx.annotation.NonNull;

import com.cyladex.instareport.instagram.retrofit.JsonConverterFactory;
import com.cyladex.instareport.models.CookieModel;
import com.cyladex.instareport.utils.MyApplication;
import com.cyladex.instareport.utils.SharePref;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Instrumented
public class TrackingService {
    private static final long CACHE_SIZE = 10 * 1024 * 1024; // 10 MB
    private RestInterfaceController service = null;

    private String[] params;
    private static final int CONNECT_TIMEOUT = 7;
    private static final int WRITE_TIMEOUT = 45;
    private static final int READ_TIMEOUT = 45;

    public static ExecutorService executorService () {
        return new ThreadPoolExecutor(5, 128, 10L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    }

    private String getUserAgent() {
        String[] dpis = {"120", "160", "320", "240"};
        String[] deviceModels = {"GT-N7000", "SM-N9000", "GT-I9220", "GT-I9100"};
        return "Instagram 64.0.0.14.96 Android (10/3.4.0; " + dpis[new Random().nextInt(dpis.length)] + "; " + deviceModels[new Random().nextInt(deviceModels.length)] + "; " + Build.MANUFACTURER + ";" + Build.MODEL + "; " + Build.MODEL + "; smdkc210; en_US)";
    }

    public TrackingService() {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .cache(new Cache(MyApplication.getInstance().getCacheDir(), CACHE_SIZE));
        // Request customization: add request headers
        CookieModel model = SharePref.getInstance().getSelectedUserCookie();
        httpClient.addInterceptor(chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder()
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("Cookie", model.simpleCookie);
            Request request = requestBuilder.build();
            return chain.proceed(request);
        });
        OkHttpClient client = httpClient.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(com.cyladex.instareport.utils.Constants.API_URL)
                .client(client)
                .callbackExecutor(executorService())
                .addConverterFactory(JsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        if (service == null)
            service = retrofit.create(RestInterfaceController.class);
    }

    private Dispatcher provideDispatcher() {
        return new Dispatcher(new SynchronousExecutorService());
    }

    // Using this executor on OkHttp dispatcher will make synchronous calls possible
    // Because this will execute the call on the same thread that makes the call
    @Singleton
    private class SynchronousExecutorService implements ExecutorService {

        @Override
        public boolean awaitTermination(long l, TimeUnit timeUnit) {
            return false;
        }

        @NonNull
        @Override
        public <T> List<Future<T>> invokeAll(@NonNull Collection<? extends Callable<T>> collection) {
            return null;
        }

        @NonNull
        @Override
        public <T> List<Future<T>> invokeAll(@NonNull Collection<? extends Callable<T>> collection, long l, @NonNull TimeUnit timeUnit) {
            return null;
        }

        @NonNull
        @Override
        public <T> T invokeAny(@NonNull Collection<? extends Callable<T>> collection) {
            return null;
        }

        @Override
        public <T> T invokeAny(@NonNull Collection<? extends Callable<T>> collection, long l, @NonNull TimeUnit timeUnit) {
            return null;
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public void shutdown() {

        }

        @NonNull
        @Override
        public List<Runnable> shutdownNow() {
            return null;
        }

        @NonNull
        @Override
        public Future<?> submit(@NonNull Runnable runnable) {
            return null;
        }

        @NonNull
        @Override
        public <T> Future<T> submit(@NonNull Runnable runnable, T t) {
            return null;
        }

        @NonNull
        @Override
        public <T> Future<T> submit(@NonNull Callable<T> callable) {
            return null;
        }

        @Override
        public void execute(@NonNull Runnable runnable) {
            runnable.run();
        }
    }

    public Response intercept(CookieModel model,Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder()
                .addHeader("User-Agent", getUserAgent())
                .addHeader("Cookie", model.simpleCookie);
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

    public Observable<JSONObject> queryUserDetailsWithId(String id) {
        return service.getQueryUserDetailsWithId(id);
    }

    public Flowable<JSONObject> queryUserDetailsWithId() {
        return service.get_queryUserDetailsWithId(params[0]);
    }

    public Flowable<JSONObject> queryUserPostsWithUserId() {
        return service.get_queryUserPostsWithUserId(params[0], params[1]);
    }

    public Flowable<JSONObject> queryFollowersForUserId() {
        return service.get_queryFollowersForUserId(params[0], params[1]);
    }

    public Flowable<JSONObject> queryFollowingsForUserId() {
        return service.get_queryFollowingsForUserId(params[0], params[1]);
    }

    public Flowable<JSONObject> queryCommentsForMediaId() {
        if (params[1].equals("")) {
            return service.get_queryCommentsForMediaIdNull(params[0]);
        } else {
            return service.get_queryCommentsForMediaId(params[0], params[1]);
        }
    }

    public Flowable<JSONObject> queryLikesForMediaId() {
        return service.get_queryLikesForMediaId(params[0]);
    }

    public Flowable<JSONObject> queryLikedPostsFeedWithMaxId() {
        return service.get_queryLikedPostsFeedWithMaxId(params[0]);
    }

    public Flowable<JSONObject> taggedPhotos() {
        return service.get_taggedPhotos(params[0], params[1]);
    }

    public void setParams(String[] params) {
        this.params = params;
    }
 }
