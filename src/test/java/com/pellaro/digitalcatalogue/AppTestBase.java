package com.pellaro.digitalcatalogue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pellaro.dclist.ClientConfig;
import com.pellaro.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** Starts the backend stand-in for each test and points the app's hosts at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer();
        String url = server.start();
        ClientConfig.APP_HOSTNAME = url;
        ClientConfig.REST_HOSTNAME = url;
        ClientConfig.FILES_HOSTNAME = url;
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (background work posts back to it); fails after 10 s. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Signs in through the app's sign-in screen (Login), as a user would; AppProperty then holds the user. */
    protected void signIn(String user, String password) {
        org.robolectric.android.controller.ActivityController<Login> login = org.robolectric.Robolectric.buildActivity(Login.class).setup();
        ((android.widget.EditText) login.get().findViewById(R.id.et_login_id)).setText(user);
        ((android.widget.EditText) login.get().findViewById(R.id.et_password)).setText(password);
        login.get().findViewById(R.id.btn_sign_in).performClick();
        waitFor(() -> login.get().isFinishing());
        login.pause().stop().destroy();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Lets background work finish and the main looper run what it posted. */
    protected void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
