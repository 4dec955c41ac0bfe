/*
 * Hosts one list screen at a time in container_body, plus an accounts panel, and starts tracking
 * runs from btnReload. updateToolbar runs on every back-stack change and once at creation, so the
 * toolbar always follows the back stack. Switching accounts rewrites the active cookie and profile
 * preferences, then rebuilds the visible screen; a successful tracking run ends with the same
 * rebuild. loadAccounts fills accountIds and the adapter rows from one cursor pass, which keeps
 * row positions and ids in step.
 */
package com.cyladex.instareport.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.cyladex.instareport.R;
import com.cyladex.instareport.db.DBAdapter;
import com.cyladex.instareport.fragments.DeletedFragment;
import com.cyladex.instareport.fragments.DeletedTaggedPhotoFragment;
import com.cyladex.instareport.fragments.ViewersFragment;
import com.cyladex.instareport.instagram.TrackingEngines.PostTrackingEngine;
import com.cyladex.instareport.instagram.TrackingEngines.TrackingListener;
import com.cyladex.instareport.models.CookieModel;
import com.cyladex.instareport.ui.ExpandableHeightListView;
import com.cyladex.instareport.ui.RegularTextView;
import com.cyladex.instareport.utils.MyApplication;
import com.cyladex.instareport.utils.SharePref;
import com.newrelic.agent.android.instrumentation.Instrumented;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a toolbar over one list screen at a time (container_body), and the accounts
 * panel that opens below the toolbar. Screens are opened by tag (onDrawerItemSelected); each one
 * goes on the back stack, which btnBack pops. The fragment's tag is its title.
 */
@Instrumented
public class MainActivity extends BaseActivity implements TrackingListener {

    ImageButton btnDrawer;
    ImageButton btnBack;
    RegularTextView title;
    ImageButton btnReload;
    RelativeLayout MainLayout;
    DrawerLayout drawerLayout;
    ExpandableHeightListView lvAccounts;
    RelativeLayout btnAddAccount;
    LinearLayout profilelistLayout;
    LinearLayout topDrawer;
    RelativeLayout profilesBg;
    RelativeLayout containerToolbar;
    ImageView imgArrow;
    RegularTextView action_bar_item_select;

    private Unbinder unbinder;
    // The run btnReload started; null when none is running.
    private PostTrackingEngine trackingEngine;
    // User ids of the rows of lvAccounts, in row order.
    private final List<String> accountIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        // The binding sends btnBack, btnReload, profilesBg and the title here; these three too.
        btnDrawer.setOnClickListener(this::onClick);
        imgArrow.setOnClickListener(this::onClick);
        btnAddAccount.setOnClickListener(this::onClick);
        // Selection mode belongs to list screens that are not in the app.
        action_bar_item_select.setVisibility(View.GONE);
        lvAccounts.setExpanded(true);
        lvAccounts.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // position can index accountIds directly because loadAccounts adds ids and usernames in
        // the same order.
        lvAccounts.setOnItemClickListener((parent, view, position, id) -> selectAccount(accountIds.get(position)));
        // An initial replace without addToBackStack does not fire this listener, which is why
        // updateToolbar is also called directly at the end of onCreate.
        getSupportFragmentManager().addOnBackStackChangedListener(this::updateToolbar);

        // Only on a fresh start; after recreation the fragment manager restores the screen itself,
        // and another replace would rebuild it for nothing.
        if (savedInstanceState == null) {
            // The home dashboard is not in the app, so the deleted comments and likes come first.
            String tag = getString("stalkers".equalsIgnoreCase(getIntent().getStringExtra("openFragment"))
                    ? R.string.tag_viewers : R.string.tag_deleted_comments_likes);
            // Uses commitNow so updateToolbar below already finds the screen. The first screen
            // gets no back-stack entry, so btnBack stays hidden until another screen opens.
            getSupportFragmentManager().beginTransaction().replace(R.id.container_body, newScreen(tag), tag).commitNow();
        }
        updateToolbar();
    }

    /**
     * Shows the screen of the tag on top of the current one. Tags without a screen in the app
     * (purchase, user profile, post details) change nothing.
     */
    public void onDrawerItemSelected(String tag) {
        Fragment screen = newScreen(tag);
        if (screen == null) {
            return;
        }
        showAccounts(false);
        // commit is asynchronous; the back-stack listener updates the title and buttons once the
        // transaction applies.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_body, screen, tag).addToBackStack(tag).commit();
    }

    private Fragment newScreen(String tag) {
        // Tags are compared against the string resources, the same strings used as titles; any
        // other tag gets null.
        if (tag.equals(getString(R.string.tag_viewers))) return new ViewersFragment();
        if (tag.equals(getString(R.string.tag_deleted_comments_likes))) return new DeletedFragment();
        if (tag.equals(getString(R.string.tag_deleted_tagged_photos))) return new DeletedTaggedPhotoFragment();
        return null;
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            getSupportFragmentManager().popBackStack();
        } else if (id == R.id.btnReload) {
            startTracking();
        } else if (id == R.id.profilesBg) {
            showAccounts(false);
        } else if (id == R.id.btnDrawer || id == R.id.titleLinearLayout || id == R.id.imgArrow) {
            // The drawer button, the title and the arrow all toggle the panel based on its current
            // visibility.
            showAccounts(topDrawer.getVisibility() != View.VISIBLE);
        } else if (id == R.id.btnAddAccount) {
            // Otherwise the login page would find the current session and log that account in again.
            MyApplication.clearCookies();
            startActivity(new Intent(this, InstaLoginActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open accounts panel; only when the panel is closed does it pop a
        // screen or leave.
        if (topDrawer.getVisibility() == View.VISIBLE) {
            showAccounts(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Title of the current screen; btnBack takes btnDrawer's place while there is a screen to go
     * back to.
     */
    private void updateToolbar() {
        Fragment screen = getSupportFragmentManager().findFragmentById(R.id.container_body);
        if (screen != null) {
            title.setText(screen.getTag());
        }
        // Example: after one onDrawerItemSelected the count is 1, so btnBack shows and btnDrawer
        // hides; popping brings the count back to 0 and reverses that.
        boolean canGoBack = getSupportFragmentManager().getBackStackEntryCount() > 0;
        btnBack.setVisibility(canGoBack ? View.VISIBLE : View.GONE);
        btnDrawer.setVisibility(canGoBack ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the current screen's view again, so it shows what is stored now.
     */
    private void refreshScreen() {
        Fragment screen = getSupportFragmentManager().findFragmentById(R.id.container_body);
        // After onSaveInstanceState no transaction may run; the screen is then left as it is.
        if (screen != null && !getSupportFragmentManager().isStateSaved()) {
            // Detaching and then attaching, each with commitNow, destroys and recreates the
            // fragment's view while keeping the same fragment instance.
            getSupportFragmentManager().beginTransaction().detach(screen).commitNow();
            getSupportFragmentManager().beginTransaction().attach(screen).commitNow();
        }
    }

    // ***************************************************
    // ACCOUNTS
    // ***************************************************

    private void showAccounts(boolean show) {
        if (show) {
            // Reloads every time the panel opens, so accounts added by a login since the last
            // opening appear.
            loadAccounts();
        }
        topDrawer.setVisibility(show ? View.VISIBLE : View.GONE);
        profilesBg.setVisibility(show ? View.VISIBLE : View.GONE);
        imgArrow.setRotation(show ? 180 : 0);
    }

    /**
     * Lists the accounts of DBAdapter by username, the active one checked.
     */
    private void loadAccounts() {
        accountIds.clear();
        List<String> usernames = new ArrayList<>();
        DBAdapter db = new DBAdapter(this);
        db.open();
        Cursor cursor = db.getAllUser();
        while (cursor.moveToNext()) {
            accountIds.add(cursor.getString(cursor.getColumnIndex("InstaID")));
            usernames.add(cursor.getString(cursor.getColumnIndex("InstaName")));
        }
        cursor.close();
        db.close();
        lvAccounts.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, usernames));
        // Checks the row whose id equals the stored USER_ID.
        lvAccounts.setItemChecked(accountIds.indexOf(SharePref.getPreference(SharePref.USER_ID)), true);
    }

    /**
     * Makes the account active with the cookie stored at its login. An account without one logs in
     * again.
     */
    private void selectAccount(String userId) {
        showAccounts(false);
        CookieModel accountCookie = null;
        // Scans the whole list, so if more than one entry matches, the last one is used.
        for (CookieModel cookie : SharePref.getInstance().getAllCookies()) {
            if (userId.equalsIgnoreCase(cookie.userId)) {
                accountCookie = cookie;
            }
        }
        if (accountCookie == null) {
            MyApplication.clearCookies();
            startActivity(new Intent(this, InstaLoginActivity.class));
            return;
        }
        // The cookie is switched even when the user row is missing; in that case the profile
        // preferences below keep the previous account's values.
        SharePref.getInstance().setSelectedUserCookie(accountCookie);
        SharePref.getInstance().setCookie(accountCookie.gui);
        DBAdapter db = new DBAdapter(this);
        db.open();
        Cursor cursor = db.getSingleUser(userId);
        if (cursor.moveToFirst()) {
            SharePref.setPreference(SharePref.USER_ID, userId);
            SharePref.setPreference(SharePref.USERNAME, cursor.getString(cursor.getColumnIndex("InstaName")));
            SharePref.setPreference(SharePref.FULL_NAME, cursor.getString(cursor.getColumnIndex("FullName")));
            SharePref.setPreference(SharePref.USER_PIC, cursor.getString(cursor.getColumnIndex("InstaImage")));
        }
        cursor.close();
        db.close();
        // Rebuilds the current screen so it shows the data for the newly selected account.
        refreshScreen();
    }

    // ***************************************************
    // TRACKING
    // ***************************************************

    private void startTracking() {
        // Only one run at a time: taps are ignored while an engine is set, and the button is also
        // disabled until the run ends.
        if (trackingEngine != null) {
            return;
        }
        btnReload.setEnabled(false);
        trackingEngine = new PostTrackingEngine(this);
        trackingEngine.startTracking();
    }

    // The engine calls these on its background thread.
    @Override
    public void OnTrackingProcessSuccess(String message) {
        // The success message is not shown; a successful run only refreshes the screen.
        runOnUiThread(() -> onTrackingEnded(null));
    }

    @Override
    public void OnTrackingProcessFailure(String message) {
        runOnUiThread(() -> onTrackingEnded(message));
    }

    private void onTrackingEnded(String failure) {
        // Cleared before the isDestroyed check, so the field ends up empty whatever the state of
        // the activity.
        trackingEngine = null;
        if (isDestroyed()) {
            return;
        }
        btnReload.setEnabled(true);
        if (failure == null) {
            refreshScreen();
        } else {
            MyApplication.popErrorMsg(failure, this);
        }
    }

    @Override
    protected void onDestroy() {
        if (trackingEngine != null) {
            // Any callback that still arrives after this posts onTrackingEnded, which finds
            // isDestroyed true and leaves the views alone.
            trackingEngine.stop();
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
