/*
 * Callbacks a deleted-items list raises to its host screen. Both activity methods take the same
 * item type, so the method called, not the argument, tells a name tap from a post tap.
 */
package com.cyladex.instareport.interfaces;

import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramActivity;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPostForTaggedPhoto;

/**
 * Taps in the deleted lists: a tagged photo row, or the user name or post of a deleted like or
 * comment.
 */
public interface OnDeletedItemClickListener {
    void onItemClick(TrackedInstagramPostForTaggedPhoto item);

    void onProfilePicItemClicked(TrackedInstagramActivity item);

    void onPostItemClicked(TrackedInstagramActivity item);
}
