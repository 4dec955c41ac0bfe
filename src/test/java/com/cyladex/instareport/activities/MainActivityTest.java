package com.cyladex.instareport.activities;

import static com.cyladex.instareport.AppDriver.idleUntil;
import static com.cyladex.instareport.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.cyladex.instareport.R;
import com.cyladex.instareport.AppDriver;
import com.cyladex.instareport.fragments.DeletedFragment;
import com.cyladex.instareport.fragments.DeletedTaggedPhotoFragment;
import com.cyladex.instareport.fragments.ViewersFragment;
import com.cyladex.instareport.utils.SharePref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
        // logIn comes after setUp, since setUp clears the selected user.
        AppDriver.logIn();
    }

    static MainActivity open(Intent intent) {
        // A null intent opens the default screen.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static Fragment screen(MainActivity main) {
        // The fragment now in container_body, i.e. the screen shown.
        return main.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    /** Clicks and runs what the click posted (ButterKnife takes one click per frame). */
    static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void reload(MainActivity main) {
        click(main, R.id.btnReload);
        // Waits until the button is enabled again, which marks the reload as done.
        idleUntil(() -> main.findViewById(R.id.btnReload).isEnabled());
    }

    @Test
    public void opensDeletedCommentsAndLikes() {
        MainActivity main = open(null);
        // With no extra the default is the deleted comments and likes screen, without back button
        // or select action.
        assertTrue(screen(main) instanceof DeletedFragment);
        assertEquals(main.getString(R.string.tag_deleted_comments_likes), main.title.getText().toString());
        assertEquals(View.GONE, main.btnBack.getVisibility());
        assertEquals(View.GONE, main.action_bar_item_select.getVisibility());
    }

    @Test
    public void stalkersExtraOpensViewers() {
        // The "stalkers" extra picks the viewers screen instead.
        MainActivity main = open(new Intent().putExtra("openFragment", "stalkers"));
        assertTrue(screen(main) instanceof ViewersFragment);
        assertEquals(main.getString(R.string.tag_viewers), main.title.getText().toString());
    }

    @Test
    public void tagsOpenTheListsAndBackReturns() {
        MainActivity main = open(null);
        // Each row: the drawer tag to select and the fragment class it must show.
        Object[][] screens = {{R.string.tag_viewers, ViewersFragment.class},
                {R.string.tag_deleted_tagged_photos, DeletedTaggedPhotoFragment.class},
                {R.string.tag_deleted_comments_likes, DeletedFragment.class}};
        for (Object[] s : screens) {
            main.onDrawerItemSelected(main.getString((Integer) s[0]));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(s[1], screen(main).getClass());
            assertEquals(main.getString((Integer) s[0]), main.title.getText().toString());
        }
        // Three switches leave screens behind, so back is offered.
        assertEquals(View.VISIBLE, main.btnBack.getVisibility());
        click(main, R.id.btnBack);
        // Back returns to the screen before the last, tagged photos, and to its title.
        assertTrue(screen(main) instanceof DeletedTaggedPhotoFragment);
        assertEquals(main.getString(R.string.tag_deleted_tagged_photos), main.title.getText().toString());
    }

    @Test
    public void tagWithoutScreenChangesNothing() {
        MainActivity main = open(null);
        Fragment before = screen(main);
        // Tags with no screen of their own: purchase, user profile and post details.
        for (int tag : new int[]{R.string.tag_purchase, R.string.user_profile_, R.string.tag_post_details}) {
            main.onDrawerItemSelected(main.getString(tag));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, screen(main));
        // Nothing was pushed on the back stack either.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void reloadTracksAndTheListShowsWhatWasDeleted() throws Exception {
        MainActivity main = open(null);
        reload(main);
        // The first reload against unchanged data shows the no-results text.
        assertEquals(main.getString(R.string.no_results), texts(screen(main).requireView()).get(0));
        // ana.banana (2001) unlikes post 3001.
        AppDriver.serve(s -> s.replace("\"likers\": [\"2001\", \"2002\", \"2003\"]", "\"likers\": [\"2002\", \"2003\"]"));
        reload(main);
        // The second reload lists the missing like first: the liker's name plus the unliked text.
        assertEquals("ana.banana " + main.getString(R.string.unliked_your_photo), texts(screen(main).requireView()).get(0));
    }

    @Test
    public void reloadWithoutSessionShowsTheFailure() {
        // A selected cookie with an expired session and no csrf token, so the reload must fail.
        SharePref.getInstance().setSelectedUserCookie(AppDriver.cookie("1001", "sessionid=expired;ds_user_id=1001;"));
        MainActivity main = open(null);
        reload(main);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void accountsPanelListsAccountsAndSwitches() {
        AppDriver.addAccount("1002", "second.acct");
        // Stored cookies for both accounts, the logged-in one first.
        SharePref.getInstance().setAllCookies(java.util.Arrays.asList(SharePref.getInstance().getSelectedUserCookie(),
                AppDriver.cookie("1002", "sessionid=s2;ds_user_id=1002;")));
        MainActivity main = open(null);
        click(main, R.id.btnDrawer);
        assertEquals(View.VISIBLE, main.topDrawer.getVisibility());
        assertEquals(View.VISIBLE, main.profilesBg.getVisibility());
        ListView accounts = main.lvAccounts;
        assertEquals(2, accounts.getAdapter().getCount());
        // Row 1 is the second account.
        assertEquals("second.acct", accounts.getAdapter().getItem(1));
        // Selecting it switches USER_ID, USERNAME and the selected cookie to 1002 and closes the
        // panel.
        accounts.performItemClick(accounts, 1, 1);
        assertEquals("1002", SharePref.getPreference(SharePref.USER_ID));
        assertEquals("second.acct", SharePref.getPreference(SharePref.USERNAME));
        assertEquals("sessionid=s2;ds_user_id=1002;", SharePref.getInstance().getSelectedUserCookie().simpleCookie);
        assertEquals(View.GONE, main.topDrawer.getVisibility());
        // The title opens the panel too; the backdrop closes it.
        click(main, R.id.titleLinearLayout);
        assertEquals(View.VISIBLE, main.topDrawer.getVisibility());
        click(main, R.id.profilesBg);
        // isShown is false when the panel or any parent is hidden.
        assertFalse(main.topDrawer.isShown());
    }

    @Test
    public void addAccountOpensLogin() {
        MainActivity main = open(null);
        click(main, R.id.btnDrawer);
        click(main, R.id.btnAddAccount);
        // Add account goes to the login screen.
        assertEquals(InstaLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
