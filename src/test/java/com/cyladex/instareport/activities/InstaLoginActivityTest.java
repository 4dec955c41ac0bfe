package com.cyladex.instareport.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.cyladex.instareport.R;
import com.cyladex.instareport.AppDriver;
import com.cyladex.instareport.db.DBAdapter;
import com.cyladex.instareport.models.CookieModel;
import com.cyladex.instareport.utils.Constants;
import com.cyladex.instareport.utils.SharePref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Robolectric's WebView loads nothing: the tests post the login form and finish the page. */
@RunWith(RobolectricTestRunner.class)
public class InstaLoginActivityTest {

    private InstaLoginActivity login;
    private WebView web;

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
        login = Robolectric.buildActivity(InstaLoginActivity.class).setup().get();
        web = login.findViewById(R.id.loginWebView);
    }

    private void finishPage(List<String> setCookies) {
        // Cookies are stored under LOGIN_URL, the same URL the finished page reports.
        for (String cookie : setCookies) CookieManager.getInstance().setCookie(Constants.LOGIN_URL, cookie);
        shadowOf(web).getWebViewClient().onPageFinished(web, Constants.LOGIN_URL);
    }

    @Test
    public void sessionCookiesLogTheAccountInAndOpenMain() throws Exception {
        assertEquals(Constants.LOGIN_URL, shadowOf(web).getLastLoadedUrl());
        // The screen also has a three-page pager.
        assertEquals(3, ((ViewPager) login.findViewById(R.id.insta_login_pager)).getAdapter().getCount());
        // An earlier login of the same account is replaced, not added.
        AppDriver.addAccount(AppDriver.USER_ID, AppDriver.USERNAME);
        // Sets the stored list to one old cookie for 1001; after login it must hold one entry with
        // the new cookie.
        SharePref.getInstance().setAllCookies(List.of(AppDriver.cookie(AppDriver.USER_ID, "sessionid=old;")));

        finishPage(AppDriver.postLogin(AppDriver.USERNAME, AppDriver.PASSWORD));
        // The progress overlay shows as soon as the page finishes, before the next screen starts.
        assertEquals(View.VISIBLE, login.findViewById(R.id.progress_bar_layout).getVisibility());
        AppDriver.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("1001", SharePref.getPreference(SharePref.USER_ID));
        assertEquals("cyla.tester", SharePref.getPreference(SharePref.USERNAME));
        assertEquals("Cyla Tester", SharePref.getPreference(SharePref.FULL_NAME));
        assertEquals("https://example.com/u1001.jpg", SharePref.getPreference(SharePref.USER_PIC));
        assertTrue(SharePref.getBooleanPreference(SharePref.IS_LOGGED));
        // getCookie gives the csrftoken value from the session cookie string.
        assertEquals("csrf1001sample", SharePref.getInstance().getCookie());
        CookieModel selected = SharePref.getInstance().getSelectedUserCookie();
        assertEquals("1001", selected.userId);
        assertEquals("csrf1001sample", selected.gui);
        for (String c : new String[]{"sessionid=sess1001sample;", "ds_user_id=1001;", "csrftoken=csrf1001sample;"}) {
            assertTrue(selected.simpleCookie.contains(c));
        }
        // Three stored cookies, matching the three parts checked above.
        assertEquals(3, SharePref.getInstance().getCookies().size());
        List<CookieModel> all = SharePref.getInstance().getAllCookies();
        assertEquals(1, all.size());
        // The single entry is the new cookie, not "sessionid=old;".
        assertEquals(selected.simpleCookie, all.get(0).simpleCookie);
        DBAdapter db = new DBAdapter(login);
        db.open();
        Cursor users = db.getAllUser();
        // Still one user row although addAccount inserted 1001 before the login.
        assertEquals(1, users.getCount());
        users.close();
        db.close();
    }

    @Test
    public void pageWithoutSessionCookiesKeepsTheLoginScreen() throws Exception {
        List<String> cookies = AppDriver.postLogin(AppDriver.USERNAME, "wrong");
        // A wrong password brings no Set-Cookie header, so the page finishes without session
        // cookies.
        assertTrue(cookies.isEmpty());
        finishPage(cookies);
        // A condition that is already true just runs the main looper once.
        AppDriver.idleUntil(() -> true);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals(View.GONE, login.findViewById(R.id.progress_bar_layout).getVisibility());
        // USER_ID stays at the empty value of a cleared preference.
        assertEquals("", SharePref.getPreference(SharePref.USER_ID));
    }

    @Test
    public void learnMoreOpensAndItsCloseFinishesIt() {
        login.findViewById(R.id.learn_more_btn).performClick();
        // Builds Learn More from the intent the button fired.
        LearnMoreActivity more = Robolectric.buildActivity(LearnMoreActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertTrue(more.scrollView.isShown());
        // imageView14 acts as the close control.
        more.findViewById(R.id.imageView14).performClick();
        assertTrue(more.isFinishing());
    }
}
