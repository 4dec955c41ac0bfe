/*
 * Drives OpenTicketActivity under Robolectric and checks what it leaves behind: the stored email,
 * the Zendesk identity and the RequestActivity intent it starts. Each test builds the activity
 * with an "isReportAProblem" extra through open. It then either types an email and taps the button
 * through submit, or relies on a stored email. The started ticket is read once through
 * startedTicket and compared against whole expected lists built by fields. setUp clears the
 * identity first, because Zendesk.INSTANCE is a process-wide singleton.
 */
package com.cyladex.instareport.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import com.cyladex.instareport.R;
import com.cyladex.instareport.utils.SharePref;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import zendesk.core.Zendesk;
import zendesk.support.request.RequestActivity;

@RunWith(RobolectricTestRunner.class)
public class OpenTicketActivityTest {

    /**
     * Expected value of the fifth custom field; the tests fail if the app reports a different
     * version.
     */
    private static final String APP_VERSION = "1.0";

    @Before
    public void setUp() {
        // Without this reset, an identity set by an earlier test would survive into the next one
        // and break its assertNull checks.
        Zendesk.INSTANCE.setIdentity(null);
    }

    private static OpenTicketActivity open(boolean isReportAProblem) {
        // true yields the "help___support" category in the first field and false yields
        // "make_a_suggestion", as the tests below show.
        Intent intent = new Intent().putExtra("isReportAProblem", isReportAProblem);
        // setup() runs the whole create-to-resume lifecycle, so the activity may already have
        // started the ticket and be finishing when it is returned; the stored-email tests rely on
        // this.
        return Robolectric.buildActivity(OpenTicketActivity.class, intent).setup().get();
    }

    private static void submit(OpenTicketActivity activity, String email) {
        ((EditText) activity.findViewById(R.id.appCompatEditText)).setText(email);
        // The click runs validation and launching synchronously, so callers can assert immediately
        // afterwards.
        activity.findViewById(R.id.button).performClick();
    }

    /** The ticket's custom fields as "id: value", in the order the activity sends them. */
    private static List<String> fields(String category, String hasSubscription, String subscription, String device) {
        // assertEquals on lists compares element by element, so a field the activity sends in
        // another position fails even when its value is right. The OS field is built from
        // Build.VERSION, so it follows whatever SDK Robolectric runs.
        return Arrays.asList(
                "360000797060: " + category,
                "360000797080: android",
                "360000911779: " + hasSubscription,
                "360000923020: " + Build.VERSION.RELEASE + "_sdk_version_" + Build.VERSION.SDK_INT,
                "360000923040: " + APP_VERSION,
                "360000911839: ",
                "360000923340: " + subscription,
                "360001021720: " + device);
    }

    private static Intent startedTicket(OpenTicketActivity activity) {
        // getNextStartedActivity removes the intent from a queue, so a second call for the same
        // activity returns null and the next line throws.
        Intent ticket = shadowOf(activity).getNextStartedActivity();
        assertEquals(RequestActivity.class.getName(), ticket.getComponent().getClassName());
        return ticket;
    }

    @Test
    public void reportingAProblemWithAValidEmailStoresItAndOpensTheSupportTicket() {
        // The expected device string shows the manufacturer with its first letter capitalised,
        // placed before the model.
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G960F");
        OpenTicketActivity activity = open(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.appCompatEditText).getVisibility());

        submit(activity, "jane.doe@example.com");

        assertEquals("jane.doe@example.com", SharePref.getPreference(SharePref.USER_EMAIL));
        // A submitted email becomes an anonymous identity whose name is that email.
        assertEquals("anonymous, name jane.doe@example.com", Zendesk.INSTANCE.getIdentity().toString());
        Intent ticket = startedTicket(activity);
        assertEquals("Android ticket", ticket.getStringExtra(RequestActivity.EXTRA_SUBJECT));
        assertEquals(Arrays.asList("android", "mobile"), ticket.getStringArrayListExtra(RequestActivity.EXTRA_TAGS));
        assertEquals(fields("help___support", "false", "", "Samsung SM-G960F"),
                ticket.getStringArrayListExtra(RequestActivity.EXTRA_CUSTOM_FIELDS));
        assertEquals("anonymous, name jane.doe@example.com", ticket.getStringExtra(RequestActivity.EXTRA_IDENTITY));
        // After launching the ticket the activity closes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankOrMalformedEmailShowsTheToastAndStoresNothing() {
        OpenTicketActivity activity = open(true);
        // Two rejected inputs: whitespace only, and an address without a dot in its domain.
        // Resetting ShadowToast lets each pass check its own toast, and the email is used as the
        // assertion message so a failure names the input.
        for (String email : new String[]{"   ", "jane.doe@example"}) {
            ShadowToast.reset();
            submit(activity, email);
            assertEquals(email, activity.getString(R.string.please_check_your_email), ShadowToast.getTextOfLatestToast());
        }
        // After both rejections nothing was saved, no identity was set, no activity was started
        // and the screen stays open.
        assertEquals("", SharePref.getPreference(SharePref.USER_EMAIL));
        assertNull(Zendesk.INSTANCE.getIdentity());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void storedEmailSkipsTheFormAndASuggestionUsesTheSuggestionCategory() {
        // With an email already stored, the activity skips the form and starts the ticket during
        // setup on its own.
        SharePref.setPreference(SharePref.USER_EMAIL, "kept@example.com");
        // A model that already starts with the maker is not prefixed with it again.
        ShadowBuild.setManufacturer("Google");
        // The model begins with the maker in another case, and the expected string is the model
        // with its first letter capitalised and no repeated maker, so the prefix check ignores
        // case.
        ShadowBuild.setModel("google Pixel 8");
        OpenTicketActivity activity = open(false);

        assertTrue(activity.isFinishing());
        assertEquals(View.GONE, activity.findViewById(R.id.appCompatEditText).getVisibility());
        assertEquals(fields("make_a_suggestion", "false", "", "Google Pixel 8"),
                startedTicket(activity).getStringArrayListExtra(RequestActivity.EXTRA_CUSTOM_FIELDS));
        assertEquals("kept@example.com", SharePref.getPreference(SharePref.USER_EMAIL));
        // The identity is set only when the form is submitted; a stored email leaves it untouched.
        assertNull(Zendesk.INSTANCE.getIdentity());
    }

    @Test
    public void premiumTwelveMonthSubscriptionIsSentWithTheTicket() {
        SharePref.setPreference(SharePref.USER_EMAIL, "kept@example.com");
        // The premium flag and the product id together decide the third and seventh fields.
        SharePref.setBooleanPreference(SharePref.IS_PREMIUM, true);
        SharePref.setPreference(SharePref.PREMIUM_TYPE, "com.cyladex.instareport.in_app_sub12_month");
        OpenTicketActivity activity = open(true);

        List<String> sent = startedTicket(activity).getStringArrayListExtra(RequestActivity.EXTRA_CUSTOM_FIELDS);
        // Indices 2 and 6 are the has-subscription and subscription fields in fields() order. A
        // product id ending in "sub12_month" is sent as "12_months".
        assertEquals("360000911779: true", sent.get(2));
        assertEquals("360000923340: 12_months", sent.get(6));
    }
}
