package com.cyladex.instareport.instagram.api;

import android.os.AsyncTask;
import android.os.Build;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.cyladex.instareport.models.CookieModel;
import com.cyladex.instareport.utils.MyApplication;
import com.cyladex.instareport.utils.SharePref;
import com.newrelic.agent.android.instrumentation.Instrumented;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.client.protocol.ClientContext;
import cz.msebera.android.httpclient.cookie.Cookie;
import cz.msebera.android.httpclient.impl.client.BasicCookieStore;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.impl.client.HttpClientBuilder;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;
import java.util.List;
import java.util.Random;

@Instrumented
abstract class BasicTask extends AsyncTask<String, Integer, Object> {
    private String getUserAgent() {
        String[] dpis = {"120", "160", "320", "240"};
        String[] deviceModels = {"GT-N7000", "SM-N9000", "GT-I9220", "GT-I9100"};
        return "Instagram 4.2.0 Android (10/3.4.0; " + dpis[new Random().nextInt(dpis.length)] + "; " + deviceModels[new Random().nextInt(deviceModels.length)] + "; " + Build.MANUFACTURER + "; " + Build.MODEL + "; " + Build.MODEL + "; smdkc210; en_US)";
    }

    private String getUserAgentForUserLogin() {
        String[] dpis = {"120", "160", "320", "240"};
        String[] deviceModels = {"GT-N7000", "SM-N9000", "GT-I9220", "GT-I9100"};
        return "Instagram 64.0.0.14.96 Android (10/3.4.0; " + dpis[new Random().nextInt(dpis.length)] + "; " + deviceModels[new Random().nextInt(deviceModels.length)] + "; " + Build.MANUFACTURER + "; " + Build.MODEL + "; " + Build.MODEL + "; smdkc210; en_US)";
    }

    String getRequest(String url) {
        final String[] result = {""};
        AsyncHttpClient client = new SyncHttpClient();
        client.addHeader("User-Agent", getUserAgent());
        client.addHeader("Cookie", SharePref.getInstance().getSelectedUserCookie().simpleCookie);
        client.get(url, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                result[0] = responseString;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                result[0] = responseString;
            }
        });
        return result[0];
    }

    String postRequest(String url, HttpEntity entity) {
        String result = "";
        try (CloseableHttpClient client = HttpClientBuilder.create().build()) {
            HttpContext httpContext = new BasicHttpContext();
            HttpPost httppost = new HttpPost(url);
            httppost.setHeader("User-Agent", getUserAgent());
            if (entity != null)
                httppost.setEntity(entity);
            httppost.addHeader("Cookie", SharePref.getInstance().getSelectedUserCookie().simpleCookie);
            HttpResponse mHttpResponse = client.execute(httppost, httpContext);
            result = EntityUtils.toString(mHttpResponse.getEntity());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    String postLogin(String url, HttpEntity entity, String userId) {
        String result = "";
        CookieStore cookieStore;
        try (CloseableHttpClient client = HttpClientBuilder.create().build()) {
            cookieStore = new BasicCookieStore();
            HttpContext httpContext = new BasicHttpContext();
            httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
            HttpPost httppost = new HttpPost(url);
            httppost.setHeader("User-Agent", getUserAgentForUserLogin());
            if (entity != null)
                httppost.setEntity(entity);
            HttpResponse mHttpResponse = client.execute(httppost, httpContext);
            result = EntityUtils.toString(mHttpResponse.getEntity());
            List<Cookie> cookies = cookieStore.getCookies();
            if (!cookies.isEmpty()) {

                StringBuilder builder = new StringBuilder();
                StringBuilder simpleBuilder = new StringBuilder();
                String gui = "";
                for (Cookie cookie : cookies) {
                    if (cookie.getName().contains("csrftoken")) {
                        gui = cookie.getValue();
                        cookie.getExpiryDate();
                        SharePref.setLongPreference("ougijhsdkugshdulgholasuhgousdh", MyApplication.getTimeInMillis(cookie.getExpiryDate().toString()));
                    }
                    builder.append(cookie.getName()).append("=").append(cookie.getValue()).append(";").append("expiry=").append(cookie.getExpiryDate()).append(";").append("domain=").append(cookie.getDomain()).append(";").append("path=").append(cookie.getPath()).append(",");
                    simpleBuilder.append(cookie.getName()).append("=").append(cookie.getValue()).append(";");
                }
                CookieModel model = new CookieModel();
                model.finalCookie = String.valueOf(builder);
                model.simpleCookie = String.valueOf(simpleBuilder);
                model.gui = gui;
                model.userId = userId;
                SharePref.getInstance().setSelectedUserCookie(model);
                // save all users cookies in local
                List<CookieModel> allCookiesList = SharePref.getInstance().getAllCookies();
                for (int i = 0; i < allCookiesList.size(); i++)
                    if (allCookiesList.get(i).userId.equalsIgnoreCase(userId)) {
                        allCookiesList.remove(i);
                        break;
                    }
                allCookiesList.add(model);
                SharePref.getInstance().setAllCookies(allCookiesList);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    String postEntity(String url, HttpEntity entity) {
        String result = "";
        try (CloseableHttpClient client = HttpClientBuilder.create().build()) {
            HttpContext httpContext = new BasicHttpContext();
            HttpPost httppost = new HttpPost(url);

            httppost.setHeader("User-Agent", getUserAgent());
            httppost.setEntity(entity);
            httppost.addHeader("Cookie", SharePref.getInstance().getSelectedUserCookie().simpleCookie);
            HttpResponse mHttpResponse = client.execute(httppost, httpContext);
            result = EntityUtils.toString(mHttpResponse.getEntity());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
