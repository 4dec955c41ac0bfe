/*
 * Launches SplashActivity under different login, connectivity and launch-count states and checks
 * which activity, dialog or toast results. AppDriver.setUp prepares shared app state before each
 * test. logIn writes the pair of preferences the splash treats as a logged-in user, and launch
 * builds the activity through its whole lifecycle.
 */
package com.cyladex.instareport.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.cyladex.instareport.R;
import com.cyladex.instareport.AppDriver;
import com.cyladex.instareport.utils.SharePref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
    }

    private static SplashActivity launch(Intent intent) {
        // The intent may be null, in which case Robolectric supplies a default one.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static void logIn() {
        SharePref.setPreference(SharePref.USER_ID, AppDriver.USER_ID);
        // Both the user id and the flag are written; the tests treat this pair together as the
        // logged-in state.
        SharePref.setBooleanPreference(SharePref.IS_LOGGED, true);
    }

    @Test
    public void notLoggedInShowsTheLoginButtonWhichOpensLogin() {
        SplashActivity splash = launch(null);
        View login = splash.findViewById(R.id.layoutLogin);
        assertTrue(login.isShown());
        // The button animates in after two seconds; taps count from 500 ms on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        login.performClick();
        assertEquals(InstaLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInOpensMainPassingStalkersOn() {
        logIn();
        // The "openFragment" extra is expected on MainActivity unchanged.
        SplashActivity splash = launch(new Intent().putExtra("openFragment", "stalkers"));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("stalkers", main.getStringExtra("openFragment"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noConnectionShowsTheErrorDialog() {
        logIn();
        ConnectivityManager cm = AppDriver.context().getSystemService(ConnectivityManager.class);
        // A null active network is how the shadow reports that there is no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch(null);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.err_no_internet), dialog.getTitleText());
        // While offline the splash stops at the dialog and starts nothing.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void firstLaunchShowsAToastTheNextNone() {
        launch(null);
        // The toast count accumulates across both launches in this test. It staying at 1 proves
        // the second launch showed none, so the first launch leaves stored state behind.
        assertEquals(1, ShadowToast.shownToastCount());
        launch(null);
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
