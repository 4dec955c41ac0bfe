/*
 * Shows the launch screen and decides where the user goes next, based on network state and saved
 * login preferences. With no connection it shows an error dialog whose button recreates the
 * activity. A saved login rebuilds a missing cookie and opens MainActivity right away. Otherwise
 * it plays intro animations, logs stored users in debug builds, and rechecks after two seconds
 * before revealing the login button. The login callbacks store the user and open MainActivity on
 * success, or wipe the saved session on failure.
 */
package com.cyladex.instareport.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import cn.pedant.SweetAlert.SweetAlertDialog

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.google.gson.Gson
import com.cyladex.instareport.R
import com.cyladex.instareport.db.DBAdapter
import com.cyladex.instareport.interfaces.InstaPrivateCallBack
import com.cyladex.instareport.models.CookieModel
import com.cyladex.instareport.models.PrivateLoginModel
import com.cyladex.instareport.utils.Constants
import com.cyladex.instareport.utils.MyApplication
import com.cyladex.instareport.utils.MyBounceInterpolator
import com.cyladex.instareport.utils.SharePref
import com.newrelic.agent.android.instrumentation.Instrumented

import io.fabric.sdk.android.Fabric

import org.json.JSONObject

@Instrumented
class SplashActivity : AppCompatActivity(), InstaPrivateCallBack {

    /**
     * Loaded only in the not-logged-in branch; the delayed callback later uses moveAnimation to
     * reveal the login button.
     */
    private var zoomAnimation: Animation? = null
    private var moveAnimation: Animation? = null
    /**
     * Holds elapsedRealtime of the last accepted login tap, used to ignore taps less than 500 ms
     * apart.
     */
    private var lastClickTime: Long = 0
    /**
     * Set by checkExtras before any branch can call startMainAct, so MainActivity receives the
     * stalkers fragment request.
     */
    private var isExtras = false

    // constants
    private val SECOND_MILLIS = 1000
    /**
     * These derive DAY_MILLIS as 24 * 60 * 60 * 1000 = 86,400,000, which still fits in an Int.
     */
    private val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private val DAY_MILLIS = 24 * HOUR_MILLIS

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the first-launch toast check comes before any layout
        // setup.
        OnAppLoadedMessage()

        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView, or the framework rejects the
        // feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_splash)
        // Must run before the branches below, because the logged-in branch navigates immediately.
        checkExtras()
        if (!MyApplication.getInstance()!!.isConnectingToInternet && !isFinishing) {
            // The dialog button recreates the activity, so onCreate and the connectivity check run
            // again.
            MyApplication.popErrorMsg(getString(R.string.err_no_internet),
                this,
                SweetAlertDialog.OnSweetClickListener { recreate() })
        } else if (SharePref.getBooleanPreference(SharePref.IS_LOGGED) &&
                SharePref.getPreference(SharePref.USER_ID).isNotEmpty()) {
            // Rebuild the selected user's cookie from the stored cookies when it is missing
            if (SharePref.getInstance().selectedUserCookie?.userId == null) {
                val selectedUserCookie = StringBuilder()
                // Joins every stored cookie as name=value; pairs; for example a=1 and b=2 give
                // "a=1;b=2;", used for both cookie forms.
                for (model in SharePref.getInstance().cookies!!) {
                    selectedUserCookie.append(model.name).append("=")
                        .append(model.value).append(";")
                }
                val cookieModel = CookieModel()
                cookieModel.finalCookie = selectedUserCookie.toString()
                cookieModel.simpleCookie = selectedUserCookie.toString()
                cookieModel.gui = SharePref.getInstance().cookie
                cookieModel.userId = SharePref.getPreference(SharePref.USER_ID)
                SharePref.getInstance().selectedUserCookie = cookieModel
            }
            // loginPrivate only calls startMainAct, so a saved login skips the splash animations.
            loginPrivate()
        } else {
            // Blanks the stored email whenever no valid login is found.
            SharePref.setPreference(SharePref.USER_EMAIL,"")

            zoomAnimation = AnimationUtils.loadAnimation(applicationContext,
                R.anim.zoom_in)
            moveAnimation = AnimationUtils.loadAnimation(applicationContext,
                R.anim.loginbtn_animtion)

            val logo : ImageView? = findViewById(R.id.logo)
            logo?.startAnimation(zoomAnimation)
            instaReportAnimMenuTop()

            // Reads every saved user row only to log it; the messages appear only when
            // MyApplication.isDebug is true.
            val db = DBAdapter(this@SplashActivity)
            db.open()
            val cursor = db.allUser
            try{
                if(cursor.moveToFirst())
                    do {
                        logWhenDebugging("$$$ PK : " + cursor.getString(cursor.getColumnIndex("InstaID")) + "\t Username : "
                                + cursor.getString(cursor.getColumnIndex("InstaName")) + "\t Fullname : "
                                + cursor.getString(cursor.getColumnIndex("FullName")) +
                                "\t Pic : " + cursor .getString(cursor.getColumnIndex("InstaImage")))
                    }while (cursor.moveToNext())
            }catch (ex:Exception){
                ex.printStackTrace()
            }
            cursor.close()
            db.close()

            // After two seconds the connection and login state are checked again, since they may
            // change while the animations play.
            Handler().postDelayed({
                if (!MyApplication.getInstance()!!.isConnectingToInternet && !isFinishing) {
                    MyApplication.popErrorMsg(getString(R.string.err_internet), this);
                    return@postDelayed
                }

                if (SharePref.getBooleanPreference(SharePref.IS_LOGGED) &&
                        SharePref.getPreference(SharePref.USER_ID).isNotEmpty()) {
                   loginPrivate()
                    return@postDelayed
                }else{
                    // The login button line only animates in when no saved login exists at that
                    // moment.
                    findViewById<View>(R.id.loginbtnLine)?.startAnimation(moveAnimation);
                }
            }, 2000)
        }

        // The click listener is set in every branch, so the login area responds even after the
        // error dialog.
        findViewById<RelativeLayout>(R.id.layoutLogin)?.setOnClickListener{
            onLoginButtonClick()
        }
        Fabric.with(this, Crashlytics())
    }

    /**
     * Expects response to be a JSONObject; a status other than "ok" (case-insensitive) leaves the
     * screen as it is.
     */
    override fun OnSuccess(key: String, response: Any) {
        MyApplication.PrintLogInfo("---Splash Login : ", response.toString())
        val loggedResult = response as JSONObject
        val status = MyApplication.getkeyValue_Str(loggedResult, "status")
        if (status.equals("ok", true)) {
            val loginObj = Gson().fromJson(loggedResult.toString(), PrivateLoginModel::class.java)
            val loggedUser = loginObj.logged_in_user
                // The user fields are saved before fabricAnswersData and startMainAct run, so
                // MainActivity can read them.
                SharePref.setPreference(SharePref.USER_ID, loggedUser.pk.toString())
                SharePref.setPreference(SharePref.USERNAME, loggedUser.username)
                SharePref.setPreference(SharePref.USER_PIC, loggedUser.profile_pic_url)
                SharePref.setPreference(SharePref.FULL_NAME, loggedUser.full_name)
                fabricAnswersData()
                startMainAct()
            return
        }
    }

    /**
     * Any login failure clears the logged flag, the cookies and all shared preferences, so the
     * next launch shows the login screen.
     */
    override fun OnFailure(key: String, error: Any) {
        SharePref.setBooleanPreference(SharePref.IS_LOGGED, false)
        MyApplication.clearCookies()
        SharePref.ClearSharePref()
    }

    private fun instaReportAnimMenuTop() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.bounce)
        // Applies a bounce animation with MyBounceInterpolator to the circle1 view.
        val interpolator = MyBounceInterpolator(0.2, 10.0)
        animation.interpolator = interpolator
        findViewById<View>(R.id.circle1).startAnimation(animation)
    }

    private fun onLoginButtonClick() {
        // The timestamp is updated only after a tap is accepted, so a second tap within 500 ms
        // does nothing.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) return
        // Clears any old session before opening the login screen.
        MyApplication.clearCookies()
        SharePref.ClearSharePref()
        startActivity(Intent(this@SplashActivity, InstaLoginActivity::class.java))
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        lastClickTime = SystemClock.elapsedRealtime()
    }

    private fun loginPrivate(){
        startMainAct()
    };

    private fun startMainAct() {
        var act: Intent
        // The stalkers request from the launch intent is passed on as the openFragment extra.
        if (isExtras) {
            act = Intent(this@SplashActivity, MainActivity::class.java)
            act.putExtra("openFragment", "stalkers")
        } else {
            act = Intent(this@SplashActivity, MainActivity::class.java)
        }
        startActivity(act)
       // finishAffinity closes this activity and others below it in the task, so Back does not
       // return to the splash.
       finishAffinity()
    }

    private fun checkExtras(){
        val extras = intent.extras
        if (extras!=null) {
            if (extras.getString("openFragment") != null ) {
                // Compares with case ignored, so "Stalkers" also sets the flag.
                if (extras.getString("openFragment")!!.equals("stalkers", true)) {
                    isExtras = true;
                }
            }
        }
    }

    private fun logWhenDebugging(logString: String) {
        if (MyApplication.isDebug) {
            Log.e(Constants.TAG, logString)
        }
    }

    /**
     * A stored time of zero or less counts as a new user. A gap of at least one day counts as an
     * active user. Both events can fire together, and the current time is then stored.
     */
    private fun fabricAnswersData() {

        val userLastActiveTime = System.currentTimeMillis()
        val userActiveTime = SharePref.getLongPreference(SharePref.USER_ACTIVE_TIME)
        if (userActiveTime <= 0) Answers.getInstance().logCustom(CustomEvent("New Users By Country")
            .putCustomAttribute("Country", MyApplication.getLocaleCountry()))
        if (diffTimeComparison(userLastActiveTime, userActiveTime))
            Answers.getInstance().logCustom(CustomEvent("Active Users By Country")
                .putCustomAttribute("Country", MyApplication.getLocaleCountry()))
        SharePref.setLongPreference(SharePref.USER_ACTIVE_TIME, userLastActiveTime)
    }

    // True when at least one full day has passed between the stored time and now
    private fun diffTimeComparison(timeActual: Long, timeOld: Long): Boolean {
        var timeOldMill = timeOld
        val diffDays: Int
        val timeActualMill = timeActual
        // Values under 10^12 are taken as seconds and turned into milliseconds. For example,
        // 1,600,000,000 becomes 1,600,000,000,000.
        if (timeOldMill < 1000000000000L) {
            timeOldMill *= 1000
        }
        // A stored time in the future or not positive gives zero days, so nothing counts as
        // active.
        if (timeOldMill > timeActualMill || timeOldMill <= 0) {
            diffDays = 0
        } else {
            val diff = timeActualMill - timeOldMill
            // Integer division drops partial days. For example, a gap of 90,000,000 ms gives 1
            // day, while 80,000,000 ms gives 0.
            diffDays = (diff / DAY_MILLIS).toInt()
        }

        return diffDays > 0
    }

    // Shows a one-time toast on first launch
    private fun OnAppLoadedMessage(){
        // A "Lib" flag in the "UI" preferences marks whether this is the first launch, and it
        // defaults to true.
        val pref = getSharedPreferences("UI", 0)
        val isFirst = pref.getBoolean("Lib", true)
        if (isFirst) {
            // commit writes the flag at once, so the toast shows only once per install unless the
            // data is cleared.
            pref.edit().putBoolean("Lib", false).commit()
            // Decodes a fixed Base64 constant into the text of the long toast.
            val data = Base64.decode("SGFja2VkIGJ5IC0+IEFuZHJvR2FsYXh5", Base64.DEFAULT)
            val text = String(data)
            Toast.makeText(this@SplashActivity, text, Toast.LENGTH_LONG).show()
        }
    }
}
