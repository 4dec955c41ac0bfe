/*
 * Opens the main screen's three list screens (deleted comments and likes, deleted tagged photos,
 * and viewers) over data written by tracking runs or stored straight into Realm. Main records
 * every drawer tag a screen navigates to, so taps are checked by tag. The helpers work together as
 * follows: reload taps the reload button and waits until it is enabled again; open switches
 * screens and clears the recorded tags; row finds a visible row by its first text; tapName fires
 * the clickable span on a row's name. The screens drop taps within 500 ms, so the clock is
 * advanced before any tap.
 */
package com.cyladex.instareport.fragments;

import static com.cyladex.instareport.AppDriver.idleUntil;
import static com.cyladex.instareport.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyladex.instareport.R;
import com.cyladex.instareport.AppDriver;
import com.cyladex.instareport.activities.MainActivity;
import com.cyladex.instareport.instagram.ApiModel.InstagramUser;
import com.cyladex.instareport.instagram.TrackingEngines.RealmResultsManager;
import com.cyladex.instareport.instagram.trackingmodel.StalkersInstagramUser;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramActivity;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramUser;
import com.cyladex.instareport.utils.DataManager;
import com.cyladex.instareport.utils.MyApplication;
import com.cyladex.instareport.utils.SharePref;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The three list screens, opened in the main screen over data stored by tracking runs. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /** Records the tags the screens navigate to. */
    public static class Main extends MainActivity {
        /**
         * Package-visible so tests read and clear it directly; it holds tags in call order.
         */
        final List<String> tags = new ArrayList<>();

        @Override
        public void onDrawerItemSelected(String tag) {
            tags.add(tag);
            super.onDrawerItemSelected(tag);
        }
    }

    private Main main;

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
        AppDriver.logIn();
        // Past the screens' 500 ms tap guards, which start at time 0.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        main = Robolectric.buildActivity(Main.class).setup().get();
    }

    /** Tracks the sample data, then sample-data-later.json: ana.banana (2001) unliked post 3001,
     *  dev.dan (2004) and carla.c (2003) unliked 3003, ben_rides (2002) deleted his comment on 3001
     *  and dev.dan's photo 3202 no longer tags the account. */
    private void trackDeletions() throws Exception {
        // The first reload stores a baseline. The second reload runs against the later data, and
        // comparing the two marks what disappeared.
        reload();
        AppDriver.serveLater();
        reload();
    }

    private void reload() {
        main.findViewById(R.id.btnReload).performClick();
        // idle runs the posted start of tracking; the button becoming enabled again is what
        // signals that the run has finished.
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> main.findViewById(R.id.btnReload).isEnabled());
    }

    private void open(int tag) {
        // The drawer handler is called directly, so the switch itself is recorded as a tag, and
        // the clear removes it so only navigation caused by later taps remains.
        main.onDrawerItemSelected(main.getString(tag));
        main.tags.clear();
        // 100 ms lets the fragment transaction and the list binding run before rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private View row(int list, String text) {
        RecyclerView rows = main.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // contains, not equals, because the name sits inside a longer sentence in the row's
            // first text.
            if (texts(rows.getChildAt(i)).get(0).contains(text)) return rows.getChildAt(i);
        }
        // The failure message lists every visible row's texts.
        throw new AssertionError(text + " not in " + texts(rows));
    }

    private static void tapName(View row) {
        TextView text = row.findViewById(R.id.tvDeleteText);
        ((Spanned) text.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(text);
    }

    @Test
    public void deletedLikesAndCommentsShowNameTextAndTime() throws Exception {
        trackDeletions();
        Realm realm = MyApplication.getRealm();
        // Indexed by sender id position: users 2001 to 2004 get 0, 30, 120 and 4320 minutes (3 ×
        // 24 × 60). The assertions below expect just now, today, yesterday and "3 days ago" for
        // them, in that order.
        long[] minutesAgo = {0, 30, 120, 3 * 24 * 60};
        realm.executeTransaction(r -> {
            // Only entries the second run marked as deleted are rewritten. A sender outside the
            // four ids would give index -1 and throw.
            for (TrackedInstagramActivity a : r.where(TrackedInstagramActivity.class).notEqualTo("deletedAt", (Date) null).findAll()) {
                int k = List.of("2001", "2002", "2003", "2004").indexOf(a.getFromUser().getUserId());
                a.setDeletedAt(new Date(System.currentTimeMillis() - minutesAgo[k] * 60_000), r);
            }
        });
        open(R.string.tag_deleted_comments_likes);
        String unliked = " " + main.getString(R.string.unliked_your_photo);
        assertEquals(List.of("ana.banana" + unliked, main.getString(R.string._just_now)), texts(row(R.id.lvUsers, "ana.banana")));
        assertEquals(List.of("ben_rides " + main.getString(R.string.deleted_comment_on_photo), main.getString(R.string._today)),
                texts(row(R.id.lvUsers, "ben_rides")));
        assertEquals(List.of("carla.c" + unliked, main.getString(R.string._yesterday)), texts(row(R.id.lvUsers, "carla.c")));
        assertEquals(List.of("dev.dan" + unliked, "3 " + main.getString(R.string._days_ago)), texts(row(R.id.lvUsers, "dev.dan")));
        RecyclerView list = main.findViewById(R.id.lvUsers);
        // Exactly four rows, one for each loss in the later data.
        assertEquals(4, list.getAdapter().getItemCount());
        // The days-old row, bound again to a recent entry, shows its time row again.
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row(R.id.lvUsers, "dev.dan"));
        // A days-old entry hides its time row.
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.topTimeLayout).getVisibility());
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(holder, list.getChildAdapterPosition(row(R.id.lvUsers, "ana.banana")));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.topTimeLayout).getVisibility());
    }

    @Test
    public void deletedTapOnTheNameSelectsTheUser() throws Exception {
        trackDeletions();
        // The first entry becomes the oldest: the live results move, the rows stay as bound.
        MyApplication.getRealm().executeTransaction(r ->
                RealmResultsManager.getInstance().getDeletedCommentsAndLikes().get(0).setDeletedAt(new Date(0), r));
        shadowOf(Looper.getMainLooper()).idle();
        tapName(row(R.id.lvUsers, "ben_rides"));
        assertEquals("2002", DataManager.getInstance().getCurrentSelectedUser());
        // Exactly one navigation: to the profile screen.
        assertEquals(List.of(main.getString(R.string.user_profile_)), main.tags);
    }

    @Test
    public void deletedEmptyShowsNoResults() {
        // No tracking ran, so the list is hidden and the no-results text is shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvNoResults).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lvUsers).getVisibility());
    }

    @Test
    public void listsLeftForAnotherScreenFollowChangesWhenShownAgain() throws Exception {
        // Both screens are opened in turn so that both sit on the back stack.
        open(R.string.tag_deleted_tagged_photos);
        open(R.string.tag_viewers);
        // Both lists are on the back stack without their views while tracking changes them.
        trackDeletions();
        // The first back returns to the tagged-photos list, which must show the loss made while
        // its view did not exist.
        main.findViewById(R.id.btnBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("dev.dan " + main.getString(R.string.xx_deleted_tag)), texts(main.findViewById(R.id.lvUsers)));
        main.findViewById(R.id.btnBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second back reaches the deleted comments and likes list, now with its four entries.
        assertEquals(View.VISIBLE, main.findViewById(R.id.lvUsers).getVisibility());
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.lvUsers)).getAdapter().getItemCount());
    }

    @Test
    public void deletedTaggedPhotosShowUserAndImageAndTapSelectsOnce() throws Exception {
        trackDeletions();
        open(R.string.tag_deleted_tagged_photos);
        View row = row(R.id.lvUsers, "dev.dan");
        // Only dev.dan's photo 3202, once.
        assertEquals(List.of("dev.dan " + main.getString(R.string.xx_deleted_tag)), texts(main.findViewById(R.id.lvUsers)));
        ImageView image = row.findViewById(R.id.ivMedia);
        // The image loads asynchronously, so the test waits until a bitmap has arrived before
        // tapping.
        idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        tapName(row);
        assertEquals("2004", DataManager.getInstance().getCurrentSelectedUser());
        // A second tap within 500 ms is dropped; after that it counts again.
        DataManager.getInstance().setCurrentSelectedUser(null);
        tapName(row);
        assertNull(DataManager.getInstance().getCurrentSelectedUser());
        // Once 500 ms have passed, the guard lets the next tap through.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        tapName(row);
        assertEquals("2004", DataManager.getInstance().getCurrentSelectedUser());
        // Two tags, not three: the dropped tap did not navigate either.
        assertEquals(2, main.tags.size());
    }

    private void storeViewers() {
        MyApplication.getRealm().executeTransaction(r -> {
            String[][] viewers = {{"2001", "ana.banana", "Ana Banana"}, {"2002", "ben_rides", "Ben Rides"}};
            for (int i = 0; i < viewers.length; i++) {
                StalkersInstagramUser viewer = new StalkersInstagramUser(viewers[i][0], viewers[i][1], viewers[i][2], "", null);
                // createdAt values 0 and 1 set the order. The newest, with 1, is listed first,
                // which puts 2002 at child 0 and 2001 at child 1.
                viewer.setCreatedAt(i);
                r.insertOrUpdate(viewer);
                InstagramUser user = new InstagramUser();
                user.setUserId(viewers[i][0]);
                user.setUsername(viewers[i][1]);
                new TrackedInstagramUser().createOrUpdateWithUser(user, r);
            }
        });
        open(R.string.tag_viewers);
    }

    @Test
    public void viewersWithoutPremiumAreBlurredAndTapsGoToPurchase() {
        storeViewers();
        // Without premium the upgrade banner is shown above the list.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutUpgrade).getVisibility());
        assertTrue(texts(main.findViewById(R.id.layoutUpgrade)).get(0).startsWith("Upgrade to Pro"));
        RecyclerView rows = main.findViewById(R.id.lvViewers);
        // Newest first, numbered from 1.
        assertEquals(List.of("1.", "Ben Rides", "ben_rides"), texts(rows.getChildAt(0)));
        assertEquals(List.of("2.", "Ana Banana", "ana.banana"), texts(rows.getChildAt(1)));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.profile_pic_list_blur).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.realtime_blur_view).getVisibility());
        // Without premium, a tap goes to the purchase screen and selects no user.
        rows.getChildAt(0).performClick();
        assertEquals(List.of(main.getString(R.string.tag_purchase)), main.tags);
        assertNull(DataManager.getInstance().getCurrentSelectedUser());
    }

    @Test
    public void viewersWithPremiumShowAndTapSelects() {
        SharePref.setBooleanPreference(SharePref.IS_PREMIUM, true);
        storeViewers();
        assertEquals(View.GONE, main.findViewById(R.id.layoutUpgrade).getVisibility());
        RecyclerView rows = main.findViewById(R.id.lvViewers);
        // With premium the blur is hidden. Child 1 is user 2001 in the newest-first order.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.realtime_blur_view).getVisibility());
        rows.getChildAt(1).performClick();
        assertEquals("2001", DataManager.getInstance().getCurrentSelectedUser());
        assertEquals(List.of(main.getString(R.string.user_profile_)), main.tags);
    }
}
