/*
 * Lets the viewers list hand the tapped row's user back to its host screen.
 */
package com.cyladex.instareport.interfaces;

import com.cyladex.instareport.instagram.trackingmodel.StalkersInstagramUser;

/**
 * Tap on a row of the viewers list.
 */
public interface OnOneWayItemClickListener {
    void onItemClick(StalkersInstagramUser item);
}
