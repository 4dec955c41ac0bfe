// Stand-in for the interface Realm's annotation processor generates for TrackedInstagramPost:
// Realm's real runtime needs native Android libraries and a bytecode transformer, which can't run
// here. It declares the field accessors the model implements.
package io.realm;

import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramActivity;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramImage;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramUser;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramVideo;

import java.util.Date;

public interface com_cyladex_instareport_instagram_trackingmodel_TrackedInstagramPostRealmProxyInterface {
    String realmGet$postId();
    void realmSet$postId(String value);
    int realmGet$likeCount();
    void realmSet$likeCount(int value);
    int realmGet$commentCount();
    void realmSet$commentCount(int value);
    int realmGet$maxNumberOfVisibleComments();
    void realmSet$maxNumberOfVisibleComments(int value);
    int realmGet$engagementCount();
    void realmSet$engagementCount(int value);
    int realmGet$hasLiked();
    void realmSet$hasLiked(int value);
    int realmGet$mediaOfYou();
    void realmSet$mediaOfYou(int value);
    int realmGet$recencyConstantForLikedByMe();
    void realmSet$recencyConstantForLikedByMe(int value);
    int realmGet$mediaType();
    void realmSet$mediaType(int value);
    Date realmGet$createdAt();
    void realmSet$createdAt(Date value);
    TrackedInstagramImage realmGet$image();
    void realmSet$image(TrackedInstagramImage value);
    TrackedInstagramVideo realmGet$video();
    void realmSet$video(TrackedInstagramVideo value);
    TrackedInstagramImage realmGet$thumbnailImage();
    void realmSet$thumbnailImage(TrackedInstagramImage value);
    TrackedInstagramImage realmGet$mediumResolutionImage();
    void realmSet$mediumResolutionImage(TrackedInstagramImage value);
    TrackedInstagramUser realmGet$user();
    void realmSet$user(TrackedInstagramUser value);
    RealmList<TrackedInstagramActivity> realmGet$previewComments();
    void realmSet$previewComments(RealmList<TrackedInstagramActivity> value);
    TrackedInstagramActivity realmGet$caption();
    void realmSet$caption(TrackedInstagramActivity value);
}
