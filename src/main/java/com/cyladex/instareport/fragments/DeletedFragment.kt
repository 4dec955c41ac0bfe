/*
 * Shows a list of deleted comments and likes from a Realm query, switching between the
 * RecyclerView and a "no results" text depending on whether the query has rows. onCreateView
 * inflates the layout and keeps the host MainActivity, and onViewCreated prepares the RecyclerView
 * and then calls setData. setData runs the query, builds the adapter with click callbacks that
 * write the chosen item into the DataManager singleton before asking MainActivity to switch
 * screens, and attaches a change listener that re-runs the empty-state toggle. onDestroyView
 * removes that listener.
 */
package com.cyladex.instareport.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyladex.instareport.R
import com.cyladex.instareport.activities.MainActivity
import com.cyladex.instareport.adapter.DeletedAdapter
import com.cyladex.instareport.instagram.TrackingEngines.RealmResultsManager
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramActivity
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPostForTaggedPhoto
import com.cyladex.instareport.interfaces.OnDeletedItemClickListener
import com.cyladex.instareport.utils.DataManager

import io.realm.RealmChangeListener
import io.realm.RealmResults

class DeletedFragment : Fragment() {
    private var mainActivity: MainActivity? = null
    /**
     * Kept as a field so that onDestroyView detaches listeners from the same live results that
     * setData attached them to.
     */
    private var currentDeletedResults: RealmResults<TrackedInstagramActivity>? = null
    /**
     * Realm calls this with the updated results after a change, and it only re-evaluates which of
     * the two views is visible.
     */
    private val changeListener =
        RealmChangeListener<RealmResults<TrackedInstagramActivity>> { commentsAndLikes ->
            isRVHasItem(commentsAndLikes)
        }

    /**
     * At least one result shows the list and hides tvNoResults, and zero results does the reverse.
     * For example, size 3 gives list VISIBLE and text GONE. Null results leave both views
     * unchanged.
     */
    private fun isRVHasItem(results: RealmResults<TrackedInstagramActivity>?) {
        if (results != null) {
            if (results.size > 0) {
                requireView().findViewById<ViewGroup>(R.id.lvUsers)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvNoResults)?.visibility = View.GONE
            } else {
                requireView().findViewById<ViewGroup>(R.id.lvUsers)?.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvNoResults)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The layout manager and animator are set before setData attaches the adapter; setData needs
     * the view to exist because it calls requireView.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        val mLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.lvUsers)?.layoutManager = mLayoutManager
        val itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.lvUsers)?.itemAnimator = itemAnimator
        setData()
    }

    private fun setData() {
        currentDeletedResults = RealmResultsManager().getDeletedCommentsAndLikes()
        val deletedAdapter = DeletedAdapter(currentDeletedResults, false, activity, object : OnDeletedItemClickListener {
            override fun onItemClick(item: TrackedInstagramPostForTaggedPhoto) {
            }

            override fun onProfilePicItemClicked(item: TrackedInstagramActivity) {
                // The sender's user id is stored in DataManager before onDrawerItemSelected runs,
                // so it is already set when the screen switches; both !! throw if the singleton or
                // the sender is null.
                DataManager.getInstance()!!.currentSelectedUser = item.getFromUser()!!.getUserId()
                if (mainActivity != null)
                    mainActivity!!.onDrawerItemSelected(resources.getString(R.string.user_profile_))
            }

            override fun onPostItemClicked(item: TrackedInstagramActivity) {
                DataManager.getInstance()!!.currentActivity = item
                if (mainActivity != null)
                    mainActivity!!.onDrawerItemSelected(resources.getString(R.string.tag_post_details))
            }
        })
        // The first toggle is done directly because the change listener runs only on later
        // changes, not when it is attached.
        isRVHasItem(currentDeletedResults)
        currentDeletedResults?.addChangeListener(changeListener)
        requireView().findViewById<RecyclerView>(R.id.lvUsers)?.adapter = deletedAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_one_way, container, false)
        // The cast yields null when there is no activity and throws if the host is not a
        // MainActivity.
        mainActivity = activity as MainActivity?
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Remove listeners with the view they update; setData adds them again with a new view
        currentDeletedResults?.removeAllChangeListeners()
    }
}
