/*
 * Shows deleted tagged photos from a Realm query in a RecyclerView, or a "no results" text when
 * the query is empty. The view is prepared in onViewCreated, and then setData builds the adapter,
 * attaches a change listener that re-runs the empty check, and runs that check once. Tapping an
 * item stores the tagged user's id in DataManager and asks MainActivity to open the profile
 * screen, with taps less than 500 ms after the last accepted one ignored. Listeners are removed in
 * onDestroyView.
 */
package com.cyladex.instareport.fragments

import android.os.Bundle
import android.os.SystemClock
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
import com.cyladex.instareport.adapter.DeletedAdapterForTaggedPhoto
import com.cyladex.instareport.instagram.TrackingEngines.RealmResultsManager
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramActivity
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPostForTaggedPhoto
import com.cyladex.instareport.interfaces.OnDeletedItemClickListener
import com.cyladex.instareport.utils.DataManager

import io.realm.RealmChangeListener
import io.realm.RealmResults

class DeletedTaggedPhotoFragment : Fragment() {
    private var mainActivity: MainActivity? = null
    private var currentDeletedResults: RealmResults<TrackedInstagramPostForTaggedPhoto>? = null
    /**
     * Holds the elapsedRealtime of the last accepted tap. The starting value 0 lets the first tap
     * through, since time since boot is normally far above 500 ms.
     */
    private  var lastClickTime:Long=0
    /**
     * The results argument is ignored; isDataEmpty reads the field, which points at the same live
     * results.
     */
    private val changeListener =
        RealmChangeListener<RealmResults<TrackedInstagramPostForTaggedPhoto>> { _ ->
            isDataEmpty()
        }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        val mLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.lvUsers)?.layoutManager = mLayoutManager
        val itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.lvUsers)?.itemAnimator = itemAnimator
        setData()
    }

    private fun setData() {
        currentDeletedResults = RealmResultsManager().getDeletedTaggedPhotos()
        val deletedAdapter = DeletedAdapterForTaggedPhoto(currentDeletedResults,
            true, activity!!, object : OnDeletedItemClickListener {
            override fun onItemClick(item: TrackedInstagramPostForTaggedPhoto) {
                // Debounce: a tap at 10,300 ms after one accepted at 10,000 ms gives 300 < 500 and
                // is dropped.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                    return
                }
                DataManager.getInstance()!!.currentSelectedUser = item.getTrackedInstagramUser()!!.getUserId()
                mainActivity!!.onDrawerItemSelected(resources.getString(R.string.user_profile_))
                // The time is recorded only for accepted taps, so dropped taps do not extend the
                // 500 ms window.
                lastClickTime = SystemClock.elapsedRealtime()
            }

            override fun onProfilePicItemClicked(item: TrackedInstagramActivity) {
            }

            override fun onPostItemClicked(item: TrackedInstagramActivity) {
            }
        })
        requireView().findViewById<RecyclerView>(R.id.lvUsers)?.adapter = deletedAdapter
        // The listener is added after the adapter is set, and the check below sets the first state
        // because the listener fires only on later changes.
        currentDeletedResults?.addChangeListener(changeListener)
        isDataEmpty()
    }

    private fun isDataEmpty() {
        // Requires setData to have assigned the results first; !! throws if they are null.
        if (currentDeletedResults!!.size > 0) {
            requireView().findViewById<ViewGroup>(R.id.lvUsers)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvNoResults)?.visibility = View.GONE
        } else {
            requireView().findViewById<ViewGroup>(R.id.lvUsers)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvNoResults)?.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_one_way, container, false)
        mainActivity = activity as MainActivity?
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Remove listeners with the view they update; setData adds them again with a new view
        currentDeletedResults?.removeAllChangeListeners()
    }
}
