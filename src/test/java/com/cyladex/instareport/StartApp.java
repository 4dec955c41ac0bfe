/*
 * Walks the app through splash, login and main screens in one Robolectric run against an ApiServer
 * on a fixed port, printing each screen's visible texts to the saved console. start() sets the URL
 * properties, copies the sample data to a temp file and starts the server; run() then builds each
 * activity from the intent the previous one fired, stopping after the login page unless login is
 * asked for. The server is stopped and the console restored whatever happens.
 */
package com.cyladex.instareport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.cyladex.instareport.activities.InstaLoginActivity;
import com.cyladex.instareport.activities.MainActivity;
import com.cyladex.instareport.activities.SplashActivity;
import com.cyladex.instareport.utils.Constants;
import com.squareup.picasso.PicassoProvider;

import instagramapi.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Starts the app as its host runs it (README, "Start"); not a test, so run by name only:
 * mvn -B -o test -Dtest=StartApp -Dinstareport.api.url=http://127.0.0.1:8088/api/v1/ ...
 * Starts the API stand-in on the port of instareport.api.url (a copy of
 * stubs/instagram-api/sample-data.json), then SplashActivity, and prints what each screen it
 * reaches shows. -Dinstareport.start.login=true logs the sample account in on the login page and
 * refreshes; -Dinstareport.start.then=FILE then serves FILE and refreshes again. The app's own
 * console output is left out unless -Dinstareport.start.verbose=true.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * The real console, captured before start() may swap System.out for a null stream; all screen
     * output goes here.
     */
    private final PrintStream out = System.out;

    @Test
    public void start() throws Exception {
        // Without a given URL the port is ApiServer.DEFAULT_PORT; the port of this URI is the one
        // the server binds.
        URI api = URI.create(System.getProperty("instareport.api.url", "http://127.0.0.1:" + ApiServer.DEFAULT_PORT + "/api/v1/"));
        // Written back so Constants reads the same URL, default or not.
        System.setProperty("instareport.api.url", api.toString());
        // A login URL given on the command line wins; otherwise it is built from the API port.
        System.setProperty("instareport.login.url", System.getProperty("instareport.login.url",
                "http://127.0.0.1:" + api.getPort() + "/accounts/login/"));
        // A temp copy keeps the sample file untouched when a later step serves other data.
        Path data = Files.createTempFile("instagram-api", ".json");
        Files.copy(StandInServer.SAMPLE, data, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        ApiServer server = new ApiServer(data);
        server.start(api.getPort());
        out.println("== Instagram API stand-in: " + server.apiUrl() + " (sample data), login page " + Constants.LOGIN_URL);
        if (!Boolean.getBoolean("instareport.start.verbose")) {
            System.setOut(new PrintStream(OutputStream.nullOutputStream()));
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
        try {
            run(data);
        } finally {
            System.setOut(out);
            server.stop();
        }
    }

    private void run(Path data) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper time let the splash screen's delayed work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        print("Splash" + (ShadowToast.shownToastCount() > 0 ? " (a toast was shown)" : ""), splash);
        splash.findViewById(R.id.layoutLogin).performClick();
        // next() takes the intent the click fired, so the login screen starts as the app would
        // start it.
        InstaLoginActivity login = Robolectric.buildActivity(InstaLoginActivity.class, next(splash)).setup().get();
        WebView web = login.findViewById(R.id.loginWebView);
        print("Login (WebView: " + shadowOf(web).getLastLoadedUrl() + ")", login);
        if (!Boolean.getBoolean("instareport.start.login")) {
            return;
        }
        // The login page's part, which Robolectric's WebView does not do: post the form, keep the cookies.
        for (String cookie : AppDriver.postLogin("cyla.tester", "cyla-pass")) {
            CookieManager.getInstance().setCookie(Constants.LOGIN_URL, cookie);
        }
        shadowOf(web).getWebViewClient().onPageFinished(web, Constants.LOGIN_URL);
        // Waits until the login screen has asked for its next screen.
        AppDriver.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(login)).setup().get();
        print("Main", main);
        refresh(main);
        // An empty value, the default, skips the second data set.
        String then = System.getProperty("instareport.start.then", "");
        if (!then.isEmpty()) {
            AppDriver.serve(data, Files.readString(Paths.get(then)));
            refresh(main);
        }
        // Visits two more drawer screens and prints each.
        for (int tag : new int[]{R.string.tag_deleted_tagged_photos, R.string.tag_viewers}) {
            main.onDrawerItemSelected(main.getString(tag));
            print("Main", main);
        }
    }

    private void refresh(MainActivity main) {
        main.findViewById(R.id.btnReload).performClick();
        // Runs what the click posted, then waits for the reload button to be enabled again, which
        // marks the reload as done.
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.idleUntil(() -> main.findViewById(R.id.btnReload).isEnabled());
        print("Main after refresh", main);
    }

    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails with the screen's name when it fired no intent, instead of building the next
        // activity from null.
        if (intent == null) throw new AssertionError(activity.getClass().getSimpleName() + " opened no screen");
        return intent;
    }

    private void print(String screen, Activity activity) {
        // Lets pending UI work settle before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        out.println("== " + screen + ": " + activity.getClass().getSimpleName());
        for (String text : AppDriver.texts(activity.getWindow().getDecorView())) {
            // Continuation lines of multi-line texts get the same indent.
            out.println("   " + text.replace("\n", "\n   "));
        }
    }
}
