package com.cyladex.instareport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyladex.instareport.db.DBAdapter;
import com.cyladex.instareport.instagram.TrackingEngines.RealmResultsManager;
import com.cyladex.instareport.models.CookieModel;
import com.cyladex.instareport.utils.Constants;
import com.cyladex.instareport.utils.DataManager;
import com.cyladex.instareport.utils.SharePref;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

/**
 * Drives the app in the screen tests (and StartApp): the data the API stand-in serves
 * (StandInServer, one per test JVM), the sample account's login, and running the main looper
 * while background work ends.
 */
public final class AppDriver {
    public static final String USER_ID = "1001";
    public static final String USERNAME = "cyla.tester";
    public static final String PASSWORD = "cyla-pass";

    private static Path dataFile;
    /**
     * Counts serve calls so each one stamps a later modification time than the one before.
     */
    private static long version;
    /**
     * Guards the Picasso singleton, which Picasso accepts only once per JVM.
     */
    private static boolean picassoSet;

    private AppDriver() {
    }

    /** Serves the sample data changed by edit (on its text). */
    public static void serve(UnaryOperator<String> edit) throws IOException {
        // Always starts from the untouched sample file, so edits from earlier serve calls do not
        // pile up.
        serve(dataFile, edit.apply(Files.readString(StandInServer.SAMPLE)));
    }

    /** Serves sample-data-later.json: some likes, a comment and a tag of the sample are gone. */
    public static void serveLater() throws IOException {
        serve(dataFile, Files.readString(StandInServer.SAMPLE.resolveSibling("sample-data-later.json")));
    }

    public static void serve(Path file, String data) throws IOException {
        Files.writeString(file, data);
        // The server reloads when the modification time changes.
        Files.setLastModifiedTime(file, FileTime.fromMillis(System.currentTimeMillis() + ++version * 1000));
    }

    /** Starts the stand-in with the sample data and clears what tests leave in static caches. */
    public static void setUp() throws IOException {
        // Also copies the sample back over the data file, undoing what the previous test served.
        dataFile = StandInServer.start();
        // Resets statics that outlive a single test, so one test's results or selected user cannot
        // leak into the next.
        RealmResultsManager.instance = null;
        DataManager.getInstance().setCurrentSelectedUser(null);
        // Registers Picasso's provider, through which Picasso gets its context, anew for each
        // test's application.
        Robolectric.setupContentProvider(PicassoProvider.class);
        if (!picassoSet) {
            // Images of the sample data (example.com) load as a small bitmap, without network.
            Picasso.setSingletonInstance(new Picasso.Builder(context()).addRequestHandler(new RequestHandler() {
                @Override
                public boolean canHandleRequest(Request data) {
                    // Other hosts are left to Picasso's built-in handlers.
                    return "example.com".equals(data.uri.getHost());
                }

                @Override
                public Result load(Request request, int networkPolicy) {
                    // A 2×2 bitmap is enough for ImageViews to get an image; MEMORY is only the
                    // reported source.
                    return new Result(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), Picasso.LoadedFrom.MEMORY);
                }
            }).build());
            picassoSet = true;
        }
    }

    /** Stores the sample account as logged in, as the login screen leaves it. */
    public static void logIn() {
        // The cookie string carries the session id, user id and csrf token the login screen checks
        // for.
        CookieModel cookie = cookie(USER_ID, "sessionid=sess1001sample;ds_user_id=1001;csrftoken=csrf1001sample;");
        SharePref.getInstance().setSelectedUserCookie(cookie);
        // Appends to whatever list is stored; an earlier entry for the same user stays in it.
        List<CookieModel> all = SharePref.getInstance().getAllCookies();
        all.add(cookie);
        SharePref.getInstance().setAllCookies(all);
        SharePref.setPreference(SharePref.USER_ID, USER_ID);
        SharePref.setPreference(SharePref.USERNAME, USERNAME);
        SharePref.setBooleanPreference(SharePref.IS_LOGGED, true);
        // Passes empty strings for the remaining user fields.
        addAccount(USER_ID, USERNAME);
    }

    public static CookieModel cookie(String userId, String simpleCookie) {
        CookieModel cookie = new CookieModel();
        cookie.userId = userId;
        cookie.simpleCookie = simpleCookie;
        // gui is "csrf" plus the id, e.g. "csrf1001" for user 1001.
        cookie.gui = "csrf" + userId;
        return cookie;
    }

    /**
     * Opens and closes its own DBAdapter on the application context, so no activity is needed.
     */
    public static void addAccount(String userId, String username) {
        DBAdapter db = new DBAdapter(context());
        db.open();
        db.insertUserData(userId, username, "", "", "");
        db.close();
    }

    /** Posts the login form as the login page would; returns the Set-Cookie headers. */
    public static List<String> postLogin(String username, String password) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(Constants.LOGIN_URL).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The body is URL-encoded, so names or passwords with & or = arrive intact.
            out.write(("username=" + URLEncoder.encode(username, "UTF-8") + "&password="
                    + URLEncoder.encode(password, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the body to its end completes the exchange before the headers are inspected.
        c.getInputStream().readAllBytes();
        List<String> cookies = new ArrayList<>();
        // Names are compared ignoring case; the status line's entry has a null name, which
        // equalsIgnoreCase rejects. No Set-Cookie header yields an empty list.
        c.getHeaderFields().forEach((name, values) -> {
            if ("Set-Cookie".equalsIgnoreCase(name)) cookies.addAll(values);
        });
        return cookies;
    }

    /** Runs the main looper until done holds (work of background threads posts to it). */
    public static void idleUntil(BooleanSupplier done) {
        // Gives up with an AssertionError after 30 seconds of wall time.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Advances the clock too: background loopers (Picasso's) wait on it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                // The real sleep lets background threads progress between looper runs.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs what was posted as the condition turned true; with a condition already
        // true this is all the method does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view hides its whole subtree, so nothing under it is collected.
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are walked depth-first in index order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * The application Robolectric created for the current test.
     */
    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
