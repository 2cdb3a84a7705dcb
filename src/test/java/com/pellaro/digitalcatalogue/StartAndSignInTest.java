/*
 * Drives the splash, sign-in and home screens under Robolectric and checks where start-up sends
 * the user and what shared state it leaves behind. A test seeds stored credentials through
 * PreferenceManager and starts SplashActivity through splashMovesTo, which waits for the splash to
 * finish and reads the next started intent. It then asserts the target class and the static fields
 * on ClientConfig and AppProperty. Those fields are static, so setUp resets the ones asserted on
 * before every test. Offline tests stop the server and clear the active network, which forces the
 * code onto what an earlier online start cached through DatabaseHelper.
 */
package com.pellaro.digitalcatalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.milalor.util.PreferenceManager;
import com.pellaro.caching.DatabaseHelper;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.updated.SplashActivity;
import com.pellaro.digitalcatalogue.updated.view.HomeActivity;
import com.pellaro.digitalcatalogue.updated.view.fragment.CategoryFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start-up routing, the client config, the auto-login, the sign-in screen and the home shell. */
public class StartAndSignInTest extends AppTestBase {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // noUserRegistration starts true so that reading false after a start proves the served
        // config was applied; buyerUserID 0 is the no-user value that the refused-login test
        // expects to survive.
        ClientConfig.noUserRegistration = true;
        ClientConfig.hideDC = false;
        ClientConfig.brandName = "Acme";
        AppProperty.buyerUserID = 0;
    }

    /**
     * Writes the credentials the splash reads for auto-login; a second call overwrites the pair,
     * which lets one test try two logins in a row.
     */
    private void storeLogin(String user, String password) {
        PreferenceManager.setUserPreference(app, "loginid", user);
        PreferenceManager.setUserPreference(app, "password", password);
    }

    /** Starts the splash and returns the screen it moves to. */
    private Class<?> splashMovesTo() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Routing happens only after the splash's work completes, so reading the next intent
        // before it finishes could find nothing.
        waitFor(() -> splash.get().isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        // Yields null when nothing was started or the intent names no component, so a following
        // assertEquals fails instead of throwing.
        return next == null ? null : next.getComponent() == null ? null : classOf(next);
    }

    /**
     * Turns ClassNotFoundException into an AssertionError, so a bad component fails the test
     * without a checked exception in every caller.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees no connection, which is what sends the splash
        // down its cached path.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void noStoredLoginGoesToLoginWithTheServedConfigApplied() {
        assertEquals(Login.class, splashMovesTo());
        // the served config (noUserRegistration false) was applied before routing, and stored
        assertFalse(ClientConfig.noUserRegistration);
        // Finding the key in the stored config text shows the config was kept for later offline
        // starts.
        assertTrue(new DatabaseHelper(app).getConfig().contains("noUserRegistration"));
    }

    @Test
    public void storedLoginAcceptedGoesHomeAndFillsTheUser() {
        storeLogin("demo", "demo123");
        assertEquals(HomeActivity.class, splashMovesTo());
        // 101 is the user id filled in for this login; buyerstatus and a non-empty session show
        // that the whole login response was unpacked.
        assertEquals(101, AppProperty.buyerUserID);
        assertEquals("Active", AppProperty.buyerstatus);
        assertFalse(com.milalor.util.Util.getSession().isEmpty());
    }


    @Test
    public void refusedOrInactiveStoredLoginGoesToLogin() {
        storeLogin("demo", "wrong");
        assertEquals(Login.class, splashMovesTo());
        // The second pair is a different account that must also end on Login; buyerUserID staying
        // 0 shows that neither attempt filled in a user.
        storeLogin("blocked", "blocked123");
        assertEquals(Login.class, splashMovesTo());
        assertEquals(0, AppProperty.buyerUserID);
    }

    @Test
    public void brandBlockFollowsHideDc() {
        ClientConfig.hideDC = true;
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // No wait is needed, because the brand block's visibility is already set once setup has
        // returned.
        assertEquals(View.GONE, splash.get().findViewById(R.id.dcLayout).getVisibility());
    }

    @Test
    public void offlineStartAppliesCachedConfigAndSignsInFromTheCache() {
        storeLogin("demo", "demo123");
        assertEquals(HomeActivity.class, splashMovesTo());
        // The first, online start has cached both the config and the login; these fields are reset
        // so the checks after the offline start can pass only through that cache.
        ClientConfig.noUserRegistration = true;
        AppProperty.buyerUserID = 0;
        server.stop();
        goOffline();
        assertEquals(HomeActivity.class, splashMovesTo());
        assertFalse("cached config applied", ClientConfig.noUserRegistration);
        assertEquals(101, AppProperty.buyerUserID);
        // This status marks a sign-in served from the local cache rather than the server.
        assertEquals("offline", AppProperty.loginStatus);
    }

    @Test
    public void offlineWithoutCachedLoginGoesToLogin() {
        // There is no earlier online start, so nothing is cached, and stored credentials alone do
        // not sign in offline.
        storeLogin("demo", "demo123");
        goOffline();
        assertEquals(Login.class, splashMovesTo());
    }

    @Test
    public void networkFailureShowsErrorAndGoesToLogin() {
        storeLogin("demo", "demo123");
        // The network is still up but the server is stopped, so the request fails instead of being
        // skipped, and that failure is what shows the error toast.
        server.stop();
        assertEquals(Login.class, splashMovesTo());
        assertEquals(MessageList.error_fetching_data, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills both fields, taps sign in and settles pending work; the controller is returned so the
     * caller can check whether Login finished.
     */
    private ActivityController<Login> typeLogin(String user, String password) {
        ActivityController<Login> login = Robolectric.buildActivity(Login.class).setup();
        ((EditText) login.get().findViewById(R.id.et_login_id)).setText(user);
        ((EditText) login.get().findViewById(R.id.et_password)).setText(password);
        login.get().findViewById(R.id.btn_sign_in).performClick();
        settle();
        return login;
    }

    @Test
    public void signInStoresTheLoginAndOpensHome() {
        Login login = typeLogin("demo", "demo123").get();
        waitFor(login::isFinishing);
        // A sign-in is kept in two places: preferences for the next auto-login, and the database
        // for offline sign-in.
        assertEquals(HomeActivity.class, classOf(shadowOf(app).getNextStartedActivity()));
        assertEquals("demo", PreferenceManager.getUserPreference(app, "loginid", ""));
        assertEquals("demo123", PreferenceManager.getUserPreference(app, "password", ""));
        assertNotNull(new DatabaseHelper(app).GetLoginCredenetials("demo", "demo123"));
    }

    @Test
    public void signInRefusedOrEmptyStaysWithAMessage() {
        Login login = typeLogin("demo", "nope").get();
        assertFalse(login.isFinishing());
        assertEquals("Invalid login ID or password", ShadowToast.getTextOfLatestToast());
        // An empty login id gets its own message from a string resource; the final assertNull
        // shows that neither refusal started another screen.
        login = typeLogin("", "demo123").get();
        assertFalse(login.isFinishing());
        assertEquals(app.getString(R.string.enter_login_and_password), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void homeShellShowsToolbarMenuAndCategoryFragment() {
        // HomeActivity is built directly rather than through the splash, so the session has to be
        // filled first.
        signIn("demo", "demo123");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        Activity activity = home.get();
        // The fragment container must hold CategoryFragment, and the options menu and support
        // action bar show the toolbar was set up.
        assertTrue(((HomeActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof CategoryFragment);
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertNotNull(menu);
        assertNotNull(((HomeActivity) activity).getSupportActionBar());
    }
}
