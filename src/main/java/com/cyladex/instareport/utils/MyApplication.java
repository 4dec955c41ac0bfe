/*
 * onCreate runs once per process before any screen and sets the state the static helpers rely on:
 * the instance, the preferences and Realm's default configuration. The remaining methods are
 * independent helpers for JSON, dates, dialogs, logging, cookies and connectivity.
 */
package com.cyladex.instareport.utils;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.webkit.CookieManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The application: sets up the preferences and Realm, and holds small helpers the screens share.
 */
public class MyApplication extends Application {

    // Turns on PrintLogInfo and the screens' debug logs.
    public static boolean isDebug = false;

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        SharePref.getInstance().InitizeSharePref(this);

        // Realm must be initialised before a configuration is built or getRealm is called.
        Realm.init(this);
        // With RealmsShemaVersion at 1, the store opens at version 2, and RealmMigrations upgrades
        // any older file.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(Constants.RealmsShemaVersion + 1)
                .migration(new RealmMigrations())
                .build();
        Realm.setDefaultConfiguration(config);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Realm getRealm() {
        // Each call hands out an instance the caller must close, as both page subscribers do.
        return Realm.getDefaultInstance();
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the result is null, which is reported as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    // Error dialog with an OK button that closes it.
    public static void popErrorMsg(String msg, Context context) {
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(msg)
                .show();
    }

    // Error dialog whose OK button closes it and then runs the given listener, e.g. a retry.
    public static void popErrorMsg(String msg, Context context, SweetAlertDialog.OnSweetClickListener listener) {
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(msg)
                .setConfirmClickListener(sweetAlertDialog -> {
                    // The dialog is closed before the listener runs, and the listener receives it
                    // already closed.
                    sweetAlertDialog.dismiss();
                    listener.onClick(sweetAlertDialog);
                })
                .show();
    }

    public static void PrintLogInfo(String title, String msg) {
        if (isDebug) {
            // Title and message are joined with no separator; for example, "Login:" and "ok" log
            // as "Login:ok".
            Log.i(Constants.TAG, title + msg);
        }
    }

    /**
     * The value of key as a string, or "" when the key is missing.
     */
    public static String getkeyValue_Str(JSONObject jsonObject, String key) {
        // Values that are not strings come back in text form; for example, true comes back as
        // "true".
        return jsonObject.optString(key, "");
    }

    // Removes the cookies of the login WebView, so the next login starts a new session.
    public static void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        // No callback is passed, and flush writes the removal to storage right away.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    // Two-letter country code of the default locale, e.g. "US".
    public static String getLocaleCountry() {
        return Locale.getDefault().getCountry();
    }

    /**
     * Whole minutes from the given time to now; negative when the time lies in the future.
     */
    public int getRemainingMinutes(long timeInMillis) {
        // Integer division truncates toward zero: 150,000 ms ago gives 2, and 90,000 ms in the
        // future gives -1.
        return (int) ((System.currentTimeMillis() - timeInMillis) / (60 * 1000));
    }

    /**
     * Parses a date written by Date.toString(), e.g. "Tue Jun 04 10:15:00 UTC 2024"; 0 when it
     * cannot be parsed.
     */
    public static long getTimeInMillis(String date) {
        // Locale.US lets English day and month names parse whatever the device language.
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
