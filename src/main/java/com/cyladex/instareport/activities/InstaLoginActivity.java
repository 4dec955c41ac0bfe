/*
 * Runs the sign-in inside a WebView and turns the resulting browser cookies into the app's stored
 * session. After each finished page it reads CookieManager's cookies for the login URL. Once all
 * three session cookies are present, storeCookies saves them through SharePref, and fetchProfile
 * asks TrackingService for the user's details on an io thread. onProfileLoaded then saves the
 * profile, adds the user to DBAdapter and opens MainActivity. isLoggingIn is reset only when the
 * profile step fails.
 */
package com.cyladex.instareport.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cyladex.instareport.R;
import com.cyladex.instareport.adapter.InstaloginBottomTextAdapter;
import com.cyladex.instareport.databinding.ActivityLoginBinding;
import com.cyladex.instareport.db.DBAdapter;
import com.cyladex.instareport.instagram.api.TrackingService;
import com.cyladex.instareport.models.CookieModel;
import com.cyladex.instareport.utils.Constants;
import com.cyladex.instareport.utils.MyApplication;
import com.cyladex.instareport.utils.SharePref;
import com.newrelic.agent.android.instrumentation.Instrumented;

import cz.msebera.android.httpclient.cookie.Cookie;
import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Login through the login page in a WebView. When a finished page leaves the session cookies
 * (sessionid, ds_user_id, csrftoken) for the login host, the account's cookie and profile are
 * stored and the main screen opens.
 */
@Instrumented
public class InstaLoginActivity extends AppCompatActivity {

    private ActivityLoginBinding binding;
    // Set while a login is being completed, so pages finishing meanwhile do not start another.
    private boolean isLoggingIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through DataBinderMapperImpl's activity_login entry, which checks the root tag and
        // builds the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        // The shared toolbar: back closes the screen; the main screen's buttons are not used here.
        binding.toolbar.findViewById(R.id.btnDrawer).setVisibility(View.GONE);
        binding.toolbar.findViewById(R.id.btnReload).setVisibility(View.GONE);
        View btnBack = binding.toolbar.findViewById(R.id.btnBack);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(v -> finish());
        ((TextView) binding.toolbar.findViewById(R.id.toolBarTitle)).setText(R.string.login_with_instagram);

        binding.instaLoginPager.setAdapter(new InstaloginBottomTextAdapter(this, getResources().getStringArray(R.array.login_pager_texts)));
        binding.learnMoreBtn.setOnClickListener(v -> startActivity(new Intent(this, LearnMoreActivity.class)));

        binding.loginWebView.getSettings().setJavaScriptEnabled(true);
        binding.loginWebView.setWebViewClient(new LoginWebViewClient());
        // The overlay shows from the first load; LoginWebViewClient hides it only when a page
        // finishes without a login in progress.
        binding.progressBarLayout.setVisibility(View.VISIBLE);
        binding.loginWebView.loadUrl(Constants.LOGIN_URL);
    }

    private class LoginWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            binding.progressBarLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Map<String, String> cookies = loginHostCookies();
            // getOrDefault with "" treats a missing cookie and an empty one the same way. All
            // three cookies must be present before a login starts; sessionid on its own is not
            // enough.
            if (!isLoggingIn && !cookies.getOrDefault("sessionid", "").isEmpty()
                    && !cookies.getOrDefault("ds_user_id", "").isEmpty()
                    && !cookies.getOrDefault("csrftoken", "").isEmpty()) {
                isLoggingIn = true;
                // Cookies are stored before the profile request, because that request uses the
                // stored session.
                storeCookies(cookies, cookies.get("ds_user_id"));
                fetchProfile(cookies.get("ds_user_id"));
            }
            // While a login is in progress, every page that finishes leaves the overlay visible
            // until onProfileLoaded or onProfileFailed runs.
            binding.progressBarLayout.setVisibility(isLoggingIn ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The cookies CookieManager holds for the login host, by name, in the order it gives them.
     */
    private Map<String, String> loginHostCookies() {
        Map<String, String> cookies = new LinkedHashMap<>();
        // Returns a single header string such as "a=1; b=2", or null when the host has no cookies.
        String header = CookieManager.getInstance().getCookie(Constants.LOGIN_URL);
        if (header != null) {
            // For "sessionid=abc; ds_user_id=42; csrftoken=xyz" this gives three entries, with the
            // space before each name trimmed. Splitting at the first '=' keeps any '=' inside a
            // value. Parts without a name or without '=' are dropped. If a name repeats, the later
            // value wins but the entry keeps its first position.
            for (String part : header.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                }
            }
        }
        return cookies;
    }

    /**
     * Stores the session as BasicTask.postLogin does: the selected cookie, the cookie list, the
     * csrftoken and this account's entry in the all-cookies list. CookieManager gives no expiry
     * date, so that part of finalCookie is null.
     */
    private void storeCookies(Map<String, String> cookies, String userId) {
        // Every cookie is given the login URL's host as its domain and "/" as its path.
        String host = Uri.parse(Constants.LOGIN_URL).getHost();
        List<Cookie> cookieList = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        StringBuilder simpleBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : cookies.entrySet()) {
            BasicClientCookie cookie = new BasicClientCookie(entry.getKey(), entry.getValue());
            cookie.setDomain(host);
            cookie.setPath("/");
            cookieList.add(cookie);
            // finalCookie holds one "name=value;expiry=…;domain=host;path=/," group per cookie, in
            // the order of the map.
            builder.append(cookie.getName()).append("=").append(cookie.getValue()).append(";").append("expiry=").append(cookie.getExpiryDate()).append(";").append("domain=").append(cookie.getDomain()).append(";").append("path=").append(cookie.getPath()).append(",");
            // simpleCookie is a Cookie-header-style string, for example
            // "sessionid=abc;ds_user_id=42;csrftoken=xyz;".
            simpleBuilder.append(cookie.getName()).append("=").append(cookie.getValue()).append(";");
        }
        CookieModel model = new CookieModel();
        model.finalCookie = String.valueOf(builder);
        model.simpleCookie = String.valueOf(simpleBuilder);
        model.gui = cookies.get("csrftoken");
        model.userId = userId;
        SharePref.getInstance().setSelectedUserCookie(model);
        SharePref.getInstance().setCookies(cookieList);
        SharePref.getInstance().setCookie(model.gui);
        List<CookieModel> allCookiesList = SharePref.getInstance().getAllCookies();
        // Removes only the first entry whose userId matches, ignoring case, and then appends the
        // new model. Logging the same account in again therefore moves it to the end of the list
        // with its new cookie.
        for (int i = 0; i < allCookiesList.size(); i++)
            if (userId.equalsIgnoreCase(allCookiesList.get(i).userId)) {
                allCookiesList.remove(i);
                break;
            }
        allCookiesList.add(model);
        SharePref.getInstance().setAllCookies(allCookiesList);
    }

    /**
     * Fetches the profile with the stored cookie on a background thread; the answer is handled on
     * the UI thread.
     */
    private void fetchProfile(String userId) {
        // No observeOn is set, so both callbacks run on the io thread, which is why each one hops
        // to the UI thread. The failure path ignores the error's details.
        new TrackingService().queryUserDetailsWithId(userId)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> runOnUiThread(() -> onProfileLoaded(response)),
                        error -> runOnUiThread(this::onProfileFailed));
    }

    private void onProfileLoaded(JSONObject response) {
        JSONObject user = response.optJSONObject("user");
        // Any answer other than a user object together with status "ok" is treated as a failed
        // login.
        if (user == null || !MyApplication.getkeyValue_Str(response, "status").equalsIgnoreCase("ok")) {
            onProfileFailed();
            return;
        }
        // USER_ID is taken from the answer's pk, not from the ds_user_id cookie.
        String userId = MyApplication.getkeyValue_Str(user, "pk");
        String username = MyApplication.getkeyValue_Str(user, "username");
        String fullName = MyApplication.getkeyValue_Str(user, "full_name");
        String pic = MyApplication.getkeyValue_Str(user, "profile_pic_url");
        SharePref.setPreference(SharePref.USER_ID, userId);
        SharePref.setPreference(SharePref.USERNAME, username);
        SharePref.setPreference(SharePref.USER_PIC, pic);
        SharePref.setPreference(SharePref.FULL_NAME, fullName);
        SharePref.setBooleanPreference(SharePref.IS_LOGGED, true);

        DBAdapter db = new DBAdapter(this);
        db.open();
        // A user that already has a row is not updated here; that row keeps its earlier name and
        // picture.
        if (!db.isUserExist(userId)) {
            db.insertUserData(userId, username, fullName, pic, "");
        }
        db.close();

        startActivity(new Intent(this, MainActivity.class));
        // Also finishes the screens below this one (splash, or the main screen of another account).
        finishAffinity();
    }

    private void onProfileFailed() {
        // Clearing the flag lets the next finished page that still carries the session cookies try
        // the login again.
        isLoggingIn = false;
        binding.progressBarLayout.setVisibility(View.GONE);
        MyApplication.popErrorMsg(getString(R.string.err_login), this);
    }
}
