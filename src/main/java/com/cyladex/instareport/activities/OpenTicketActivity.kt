/*
 * Gathers what is needed to open a support request and then hands off to the Zendesk support
 * screens. onCreate checks for a stored email. With none, it shows an email form, and a valid
 * submission stores the address and sets it as an anonymous Zendesk identity. With one, it goes
 * straight on. enterTicket then fills custom fields from Build, the package manager and SharePref,
 * opens the request list with that configuration and closes this activity.
 */
package com.cyladex.instareport.activities

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText

import com.cyladex.instareport.R
import com.cyladex.instareport.ui.RegularTextView
import com.cyladex.instareport.utils.SharePref

import java.util.Locale
import java.util.regex.Pattern

import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.Zendesk
import zendesk.support.CustomField
import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

/**
 * Both paths read the boolean extra "isReportAProblem" through extras!!, so the launching intent
 * must carry extras.
 */
class OpenTicketActivity : AppCompatActivity() {

    companion object {
        fun isEmailValid(email: String): Boolean {
            val pattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(email)
            return matcher.matches()
        }
    }

    // Category field: "help___support" when reporting a problem, "make_a_suggestion" otherwise.
    private fun enterTicket(
        isReportAProblem: Boolean

    ) {
        // create custom field
        val customFieldCategory = CustomField(
            360000797060L,
            if (isReportAProblem) "help___support" else "make_a_suggestion"
        )


        // Each CustomField pairs a ticket-form field id with a value computed when this method
        // runs. The subscription flag below is concatenated with "", so it is sent as the text
        // "true" or "false".
        val customFieldPlatformRelated = CustomField(
            360000797080L,
            "android"
        )



        // whether the user has a subscription

        val customFieldHasFreeTrail = CustomField(
            360000911779L,
            "" + SharePref.getBooleanPreference("ksdhgodlghsdjlghladjksghlsjdhngjlshlgjshdjlgnljkdsfhjlsd")
        )

        // Android OS and SDK version

        val customFieldAndroidOSVersion = CustomField(
            360000923020L,
            Build.VERSION.RELEASE + "_sdk_version_" + Build.VERSION.SDK_INT
        )

        // app version

        val customFieldAppVersion = CustomField(
            360000923040L,
            versionName
        )

        val customFieldDeviceName = CustomField(
            360001021720L,
            "" + deviceName
        )

        val customFieldIAPType = CustomField(
            360000911839L,
            SharePref.getPreference(SharePref.USERNAME)
        )


        // Default value, left empty when the stored flag is false or when the stored string names
        // none of the product ids tested below.
        var subscriptionCustomField = CustomField(360000923340L, "");

        // The branches look for product ids as substrings of a second stored string, and the first
        // match wins. If several ids are present, the longer term is reported, since 12-month ids
        // are tested before 6-month ids and 6-month ids before 1-month ids.
        if (SharePref.getBooleanPreference("ksdhgodlghsdjlghladjksghlsjdhngjlshlgjshdjlgnljkdsfhjlsd")) {
            //user has subscription
            if (SharePref.getPreference("ksdhgodlghsdjlghladjksghlsjdhngjlshlgjshdjlgnljkdsfhjlsdasdasdsa").contains("com.cyladex.instareport.reports_in_app_sub12_month")) {
                //12 months sub
                subscriptionCustomField = CustomField(360000923340L, "12_months");

            } else if (SharePref.getPreference("ksdhgodlghsdjlghladjksghlsjdhngjlshlgjshdjlgnljkdsfhjlsdasdasdsa").contains("com.cyladex.instareport.in_app_sub12_month")) {
                //12 months sub
                subscriptionCustomField = CustomField(360000923340L, "12_months");

            } else if (SharePref.getPreference("ksdhgodlghsdjlghladjksghlsjdhngjlshlgjshdjlgnljkdsfhjlsdasdasdsa").contains("com.cyladex.instareport.reports_in_app_sub6_month")) {
                //6 months sub.
                subscriptionCustomField = CustomField(360000923340L, "6_months");

            } else if (SharePref.getPreference("ksdhgodlghsdjlghladjksghlsjdhngjlshlgjshdjlgnljkdsfhjlsdasdasdsa").contains("com.cyladex.instareport.in_app_sub6_month")) {
                //6 months sub.
                subscriptionCustomField = CustomField(360000923340L, "6_months");

            } else if (SharePref.getPreference("ksdhgodlghsdjlghladjksghlsjdhngjlshlgjshdjlgnljkdsfhjlsdasdasdsa").contains("com.cyladex.instareport.in_app_sub1_month")) {
                subscriptionCustomField = CustomField(360000923340L, "1_month");

            }
        }


        //now open ticket page with custom fields

        val uiConfig = RequestActivity
            .builder()
            .withRequestSubject("Android ticket")
            .withTags("android", "mobile")
            .withCustomFields(
                listOf(
                    customFieldCategory,
                    customFieldPlatformRelated,
                    customFieldHasFreeTrail,
                    customFieldAndroidOSVersion,
                    customFieldAppVersion,
                    customFieldIAPType,
                    subscriptionCustomField,
                    customFieldDeviceName

                )
            )
            .config()


        // Hands the request configuration built above to the request list screen, so the subject,
        // tags and custom fields travel with it.
        RequestListActivity.builder().show(this, uiConfig)
        // Closes this activity, so leaving the support screens returns to whatever opened it
        // rather than to the email form.
        finish()

    }


    /**
     * Drops the brand when the model already starts with it, compared case-insensitively.
     * "samsung" with "SM-G960F" gives "Samsung SM-G960F", and "HTC" with "HTC One" gives "HTC
     * One".
     */
    private val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
                capitalize(model)
            } else {
                capitalize(manufacturer) + " " + model
            }
        }

    private val versionName: String
        get() {
            // Starts empty, so a failed package lookup leaves "" as the app-version value.
            var versionName: String? = ""
            try {
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                versionName = packageInfo.versionName

            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return versionName!!
        }

    /**
     * Uppercases only the first character: "xiaomi" becomes "Xiaomi", and null or empty input
     * gives "".
     */
    private fun capitalize(str: String?): String {
        if (str.isNullOrEmpty()) {
            return ""
        }
        val first = str[0]
        return if (Character.isUpperCase(first)) {
            str
        } else {
            val upperFirst = Character.toUpperCase(first)
            val rest = str.substring(1)
            upperFirst.toString() + rest
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_open_ticket)

        // With an email stored, the ticket opens at once and the form is never used.
        if (SharePref.getPreference(SharePref.USER_EMAIL).isEmpty()) {
            findViewById<AppCompatEditText>(R.id.appCompatEditText).visibility = View.VISIBLE
            findViewById<ImageButton?>(R.id.btnDrawer)?.visibility = View.GONE
            findViewById<ImageButton?>(R.id.btnReload)?.visibility = View.GONE
            findViewById<ImageButton?>(R.id.btnBack)?.visibility = View.VISIBLE
            findViewById<ImageButton?>(R.id.btnBack)?.setOnClickListener {
                onBackPressed()
            }

            findViewById<RegularTextView?>(R.id.toolBarTitle)?.text = getString(R.string.report_problem)

            val adapter = ArrayAdapter(
                this,
                R.layout.custom_spinner_item,
                resources.getStringArray(R.array.reasons)
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            findViewById<Spinner>(R.id.spinner).adapter = adapter
            findViewById<RegularTextView>(R.id.button).setOnClickListener {
                // Reads the preference again at click time, so validation is skipped if an email
                // has been stored since the form appeared.
                if (SharePref.getPreference(SharePref.USER_EMAIL).isEmpty()) {
                    // Stops on input that is blank after trimming or that fails isEmailValid. The
                    // untrimmed text is the one validated, so surrounding spaces also fail.
                    if (findViewById<AppCompatEditText>(R.id.appCompatEditText).text!!.toString().trim { it <= ' ' }.isEmpty() || !isEmailValid(
                            findViewById<AppCompatEditText>(R.id.appCompatEditText).text!!.toString()
                        )
                    ) {
                        Toast.makeText(
                            this@OpenTicketActivity,
                            getString(R.string.please_check_your_email),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        // Leaves only the click lambda, so the form stays open for another try.
                        return@setOnClickListener
                    }
                }

                if (SharePref.getPreference(SharePref.USER_EMAIL).isEmpty()) {
                    SharePref.setPreference(
                        SharePref.USER_EMAIL,
                        findViewById<AppCompatEditText>(R.id.appCompatEditText).text!!.toString()
                    )
                    // The entered email becomes the anonymous identity's name identifier, and it
                    // is set before enterTicket opens the support screens.
                    val identity: Identity = AnonymousIdentity.Builder()
                        .withNameIdentifier(
                            findViewById<AppCompatEditText>(R.id.appCompatEditText).text!!.toString()
                        )
                        .build()
                    Zendesk.INSTANCE.setIdentity(identity)
                }

                // getBoolean returns false when the key is absent, which selects the
                // "make_a_suggestion" category.
                enterTicket(intent!!.extras!!.getBoolean("isReportAProblem"))

            }
        } else {
            enterTicket(intent!!.extras!!.getBoolean("isReportAProblem"))

        }
    }
}
