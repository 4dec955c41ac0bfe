/*
 * Lists users from getStalkerList, together with an upgrade banner whose visibility follows a
 * stored boolean preference. When the preference is false, the banner and divider are shown, the
 * banner text is set from an HTML string, and tapping the banner or any row sends MainActivity to
 * the purchase screen. When it is true, the banner is hidden and tapping a row looks up the
 * TrackedInstagramUser with the same userId, stores that id in DataManager and opens the profile
 * screen. The banner and the rows share one lastClickTime, so the 500 ms debounce covers both.
 */
package com.cyladex.instareport.fragments

import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyladex.instareport.R
import com.cyladex.instareport.activities.MainActivity
import com.cyladex.instareport.adapter.ViewerAdapter
import com.cyladex.instareport.instagram.TrackingEngines.RealmResultsManager
import com.cyladex.instareport.instagram.trackingmodel.StalkersInstagramUser
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramUser
import com.cyladex.instareport.ui.BoldTextView
import com.cyladex.instareport.utils.DataManager
import com.cyladex.instareport.utils.SharePref

import io.realm.RealmResults

class ViewersFragment : Fragment() {
    /**
     * A single instance is used both for the stalker query and, through its realm, for the user
     * lookup on click.
     */
    private val realmResultsManager = RealmResultsManager()
    private var mainActivity: MainActivity? = null
    private var stalkersInstagramUsers: RealmResults<StalkersInstagramUser>? = null
    /**
     * Shared by the banner and row handlers, so a banner tap also blocks a row tap within 500 ms.
     */
    private  var lastClickTime:Long=0

    /**
     * Html.fromHtml takes a mode flag from API 24 (N) on; older versions use the one-argument
     * form.
     */
    private fun changeInstaReportText() {
        val userProfileUpgrade = requireView().findViewById<LinearLayout>(R.id.layoutUpgrade)
        if (userProfileUpgrade.visibility == View.VISIBLE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                requireView().findViewById<BoldTextView>(R.id.regularTextView_in_viewers).text = Html.fromHtml(resources.getString(R.string.pro_title_0), Html.FROM_HTML_MODE_LEGACY)
            } else {
                requireView().findViewById<BoldTextView>(R.id.regularTextView_in_viewers).text = Html.fromHtml(resources.getString(R.string.pro_title_0))
            }
        }
    }

    /**
     * Must run after the RecyclerView is configured, because setData attaches the adapter through
     * requireView.
     */
    private fun getViewers() {
        stalkersInstagramUsers = realmResultsManager.getStalkerList()
        setData()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.layoutUpgrade).setOnClickListener {onLayoutUpgradeClick()}
        // True hides the banner and divider; false shows them.
        if (SharePref.getBooleanPreference("ksdhgodlghsdjlghladjksghlsjdhngjlshlgjshdjlgnljkdsfhjlsd")) {
            requireView().findViewById<LinearLayout>(R.id.layoutUpgrade).visibility = View.GONE
            requireView().findViewById<View>(R.id.lvViewers_divider).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.layoutUpgrade).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.lvViewers_divider).visibility = View.VISIBLE
            // This runs only after the banner is made visible, because changeInstaReportText does
            // nothing unless the banner is visible.
            changeInstaReportText()
        }
        val mLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.lvViewers).layoutManager = mLayoutManager
        val itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.lvViewers).itemAnimator = itemAnimator
        // scroll to zero
        requireView().findViewById<RecyclerView>(com.cyladex.instareport.R.id.lvViewers).scrollToPosition(0)
        getViewers()
    }

    private fun onLayoutUpgradeClick() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return
        }
        if (mainActivity != null)
            mainActivity!!.onDrawerItemSelected(resources.getString(R.string.tag_purchase))
        lastClickTime = SystemClock.elapsedRealtime()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_viewers, container, false)
        mainActivity = activity as MainActivity?
        return rootView
    }

    private fun setData() {
        // mainActivity!! throws if the host activity was null when onCreateView ran.
        val viewerAdapter = ViewerAdapter(stalkersInstagramUsers, mainActivity!!, onViewerClick@{ item: StalkersInstagramUser ->
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                    return@onViewerClick
                }
                if (!SharePref.getBooleanPreference("ksdhgodlghsdjlghladjksghlsjdhngjlshlgjshdjlgnljkdsfhjlsd")) {
                    mainActivity!!.onDrawerItemSelected(resources.getString(R.string.tag_purchase))
                } else {
                    // findFirst returns null when no tracked user has this userId;
                    // currentSelectedUser then becomes null, and the profile screen is still
                    // requested.
                    val trackedUser = realmResultsManager.realm.where(TrackedInstagramUser::class.java).equalTo("userId", item.getUserId()).findFirst()
                    DataManager.getInstance()!!.currentSelectedUser = trackedUser?.getUserId()
                    mainActivity!!.onDrawerItemSelected(resources.getString(R.string.user_profile_))
                }
                // Recorded for both branches, so either navigation starts the 500 ms window.
                lastClickTime = SystemClock.elapsedRealtime()
            })
        requireView().findViewById<RecyclerView>(R.id.lvViewers).adapter = viewerAdapter
    }
}
