/*
 * Checks that the Realm from MyApplication is written to default.realm in the app's files
 * directory, read back after a restart, and migrated when the file is older. restart re-runs
 * onCreate and takes MyApplication.getRealm() again, so objects come from the file rather than
 * from the open store. writeFile builds the JSON layout of that file: schemaVersion, packages,
 * each class's field types under schema, and its rows under classes, where a link is an index into
 * the target class's row array. One test round-trips live objects, one migrates a file at
 * Constants.RealmsShemaVersion that still uses the RLMBool, RLMFloat and RLMArray wrapper classes,
 * and one opens a file already at the next version.
 */
package com.cyladex.instareport.utils;

import com.cyladex.instareport.Realm.RLMBool;
import com.cyladex.instareport.instagram.ApiModel.InstagramPost;
import com.cyladex.instareport.instagram.ApiModel.InstagramUser;
import com.cyladex.instareport.instagram.trackingmodel.StalkersInstagramUser;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramActivity;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramImage;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPost;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramUser;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramVideo;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.*;

/** The Realm stand-in's file under MyApplication's configuration (RealmMigrations). */
@RunWith(RobolectricTestRunner.class)
public class RealmMigrationsTest {
    /**
     * Robolectric's application is MyApplication, so onCreate and getFilesDir act on the same
     * object that MyApplication.getRealm relies on.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    /**
     * The store file that MyApplication's configuration uses; tests read it, overwrite it and
     * check its version prefix.
     */
    private final File file = new File(app.getFilesDir(), "default.realm");

    /** A new application start: onCreate runs again, and Realm.init forgets the open stores. */
    private Realm restart() {
        // Re-running onCreate makes the next getRealm open the store again from the file.
        app.onCreate();
        return MyApplication.getRealm();
    }

    private void writeFile(long version, String schema, String classes) throws Exception {
        String json = "{'schemaVersion':" + version + ",'packages':['com.cyladex.instareport.instagram.trackingmodel',"
                + "'com.cyladex.instareport.Realm'],'schema':{" + schema + "},'classes':{" + classes + "}}";
        // Every apostrophe becomes a double quote, so values written through writeFile cannot
        // contain one.
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void storedDataIsReadBackFromTheFile() throws Exception {
        Realm realm = MyApplication.getRealm();
        // org.json accepts single-quoted strings, so this JSON needs no escaping; get(0) takes the
        // only parsed post.
        InstagramPost ig = new InstagramPost().fromArray(new JSONArray("[{'id':'p1','user':{'pk':'1','username':'me'},"
                + "'taken_at':'1000','like_count':'1','comment_count':'0','preview_comments':[]}]")).get(0);
        InstagramUser fan = new InstagramUser().fromArray(new JSONArray("[{'pk':'2','username':'fan'}]")).get(0);
        TrackedInstagramPost post = new TrackedInstagramPost().createOrUpdateWithPost(ig, realm);
        TrackedInstagramActivity like = new TrackedInstagramActivity().createOrUpdateInstagramLikeFromUser(fan, post, realm);
        like.setDeletedAt(new Date(5000), realm);
        // Ends the write before the restart, which must see these rows.
        realm.commitTransaction();
        assertTrue(file.exists());

        Realm again = restart();
        TrackedInstagramActivity like2 = again.where(TrackedInstagramActivity.class).equalTo("activityType", "like").findFirst();
        TrackedInstagramPost post2 = again.where(TrackedInstagramPost.class).equalTo("postId", "p1").findFirst();
        assertNotSame(like, like2);   // made anew from the file, not the stored instance
        assertNotSame(post, post2);
        assertEquals(new Date(5000), like2.getDeletedAt());
        assertEquals(like.getPk(), like2.getPk());
        assertSame(post2, like2.getToPost());   // links come back as the same stored objects
        assertEquals("me", post2.getUser().getUsername());
        assertEquals("fan", like2.getFromUser().getUsername());
        // The link resolves to the same object a query returns, not a separate copy.
        assertSame(like2.getFromUser(), again.where(TrackedInstagramUser.class).equalTo("userId", "2").findFirst());
        // Two users exist: the post's owner "1" and the liker "2".
        assertEquals(2, again.where(TrackedInstagramUser.class).findAll().size());
        // Only the like carries a deletedAt after the epoch, so one row matches.
        assertEquals(1, again.where(TrackedInstagramActivity.class).greaterThan("deletedAt", new Date(0)).findAll().size());
    }

    @Test
    public void oldSchemaIsMigrated() throws Exception {
        // The file is at the constant's version, one below the version the app now opens (the
        // check at the end expects RealmsShemaVersion + 1), so opening it runs the migration.
        writeFile(Constants.RealmsShemaVersion,
                "'TrackedInstagramUser':{'userId':'String','isPrivate':'RLMBool','outgoingRequest':'boolean'},"
                        + "'RLMBool':{'val':'boolean'},'RLMFloat':{'val':'Float'},"
                        + "'RLMArray':{'trackedInstagramActivity':'TrackedInstagramActivity[]'},"
                        + "'TrackedInstagramImage':{'pk':'String','width':'RLMFloat','height':'RLMFloat'},"
                        + "'TrackedInstagramVideo':{'pk':'String','width':'RLMFloat','height':'RLMFloat'},"
                        + "'TrackedInstagramActivity':{'pk':'String','text':'String','toPost':'TrackedInstagramPost'},"
                        + "'TrackedInstagramPost':{'postId':'String','image':'TrackedInstagramImage',"
                        + "'video':'TrackedInstagramVideo','previewComments':'RLMArray','user':'TrackedInstagramUser'}",
                "'TrackedInstagramUser':[{'userId':'u1','isPrivate':0,'outgoingRequest':true},{'userId':'u2','isPrivate':null}],"
                        + "'RLMBool':[{'val':true}],'RLMFloat':[{'val':640.5},{'val':480},{}],"
                        + "'RLMArray':[{'trackedInstagramActivity':[1,0]}],"
                        + "'TrackedInstagramImage':[{'pk':'i1','width':0,'height':1},{'pk':'i2','width':2}],"
                        + "'TrackedInstagramVideo':[{'pk':'v1','width':1,'height':0}],"
                        + "'TrackedInstagramActivity':[{'pk':'c1','text':'hi','toPost':0},{'pk':'c2','text':'yo','toPost':0}],"
                        + "'TrackedInstagramPost':[{'postId':'p1','image':0,'video':0,'previewComments':0,'user':0},"
                        + "{'postId':'p2','image':1,'user':1}]");
        Realm realm = restart();

        TrackedInstagramUser u1 = realm.where(TrackedInstagramUser.class).equalTo("userId", "u1").findFirst();
        TrackedInstagramUser u2 = realm.where(TrackedInstagramUser.class).equalTo("userId", "u2").findFirst();
        // isPrivate 0 points to RLMBool row 0, whose val is true; outgoingRequest was a plain
        // boolean and is kept.
        assertTrue(u1.getIsPrivate() && u1.getOutgoingRequest());
        // Both a null wrapper link and a missing field come back as false.
        assertFalse(u2.getIsPrivate() || u2.getOutgoingRequest());
        TrackedInstagramImage i1 = realm.where(TrackedInstagramImage.class).equalTo("pk", "i1").findFirst();
        TrackedInstagramImage i2 = realm.where(TrackedInstagramImage.class).equalTo("pk", "i2").findFirst();
        // i1's width 0 and height 1 index RLMFloat rows 640.5 and 480.
        assertEquals(640.5f, i1.getWidth(), 0);
        assertEquals(480f, i1.getHeight(), 0);
        // i2's width points to a wrapper row with no val, and it has no height at all; both give
        // 0.
        assertEquals(0f, i2.getWidth() + i2.getHeight(), 0);   // wrapper without val; no wrapper
        TrackedInstagramVideo v1 = realm.where(TrackedInstagramVideo.class).findFirst();
        // The video's indexes are swapped (width 1, height 0), so the values swap too.
        assertEquals(480f, v1.getWidth(), 0);
        assertEquals(640.5f, v1.getHeight(), 0);
        TrackedInstagramPost p1 = realm.where(TrackedInstagramPost.class).equalTo("postId", "p1").findFirst();
        TrackedInstagramPost p2 = realm.where(TrackedInstagramPost.class).equalTo("postId", "p2").findFirst();
        // p1's previewComments 0 is RLMArray row 0, listing activities [1,0], that is c2 then c1,
        // so the first text is "yo".
        assertEquals(2, p1.getPreviewComments().size());
        assertEquals("yo", p1.getPreviewComments().get(0).getText());
        // c1's toPost 0 resolves to p1 itself, and p1's user 0 to u1.
        assertSame(p1, p1.getPreviewComments().get(1).getToPost());
        assertSame(u1, p1.getUser());
        // A post without previewComments gets an empty list.
        assertTrue(p2.getPreviewComments().isEmpty());
        assertEquals(1, realm.where(RLMBool.class).findAll().size());   // left-over wrapper rows still load

        // StalkersInstagramUser is not in the old file's schema, yet after migration it is written
        // and read back across a restart.
        realm.executeTransaction(r -> r.insertOrUpdate(new StalkersInstagramUser("s1", "stalker", "S", null, null)));
        assertEquals("stalker", restart().where(StalkersInstagramUser.class).findFirst().getUsername());
        // After the migration the file is saved at the next schema version.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                .startsWith("{\"schemaVersion\":" + (Constants.RealmsShemaVersion + 1)));
    }

    @Test
    public void currentVersionOpensWithoutMigration() throws Exception {
        String schema = "'StalkersInstagramUser':{'userId':'String','username':'String','createdAt':'Long'},"
                + "'TrackedInstagramUser':{'userId':'String','isPrivate':'boolean'}";
        String classes = "'StalkersInstagramUser':[{'userId':'s1','username':'kept','createdAt':7}],"
                + "'TrackedInstagramUser':[{'userId':'u1','isPrivate':true}]";
        // Written at the version the app opens, so no migration should run.
        writeFile(Constants.RealmsShemaVersion + 1, schema, classes);
        Realm realm = restart();
        StalkersInstagramUser s = realm.where(StalkersInstagramUser.class).findFirst();
        assertEquals("kept", s.getUsername());
        // A stored Long createdAt comes back unchanged.
        assertEquals(7, s.getCreatedAt());
        assertTrue(realm.where(TrackedInstagramUser.class).findFirst().getIsPrivate());

        // RealmMigrations does nothing at the current version, so a spy on a configuration like
        // MyApplication's shows the migration is not run then, and is run for an older file.
        List<Long> runs = new ArrayList<>();
        // Same version as the app's, with a migration that only records the version it migrates
        // from.
        RealmConfiguration spied = new RealmConfiguration.Builder().schemaVersion(Constants.RealmsShemaVersion + 1)
                .migration((dynamicRealm, from, to) -> runs.add(from)).build();
        // Each onCreate resets the open stores so that getInstance reads the file again.
        app.onCreate();
        // The file is already at this version, so the recorded list stays empty.
        Realm.getInstance(spied);
        assertTrue(runs.isEmpty());
        // Writing the same data one version lower makes the spied configuration migrate it.
        writeFile(Constants.RealmsShemaVersion, schema, classes);
        app.onCreate();
        assertEquals("kept", Realm.getInstance(spied).where(StalkersInstagramUser.class).findFirst().getUsername());
        // The migration ran exactly once, from RealmsShemaVersion, and the data survived.
        assertEquals(Collections.singletonList(Constants.RealmsShemaVersion), runs);
    }
}
