/*
 * Runs as a single Robolectric test with native graphics so that views really draw. The order is
 * fixed: the server starts, the three hosts are set, credentials are optionally stored, and only
 * then is the launcher resolved and followed through up to five started screens. After a final
 * settling period, the last screen's texts are printed and it is rendered at a fixed 480x800. The
 * server is stopped in the finally block, so a failing step still shuts it down.
 */
package com.pellaro.digitalcatalogue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.milalor.util.PreferenceManager;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.stub.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The app's start under Robolectric, its host here (README: "Start the app"): starts the backend stand-in,
 * points the app's hosts at it, launches the manifest's launcher activity as Android would, follows the
 * screens it starts, then prints the screen shown with its visible texts and saves a screenshot to
 * target/start-screen.png. With -Dapp.user=NAME -Dapp.password=PASS the credentials are stored first, so
 * the start signs in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer();
        // start returns the base URL, and all three hosts are pointed at it before any activity
        // reads the static ClientConfig.
        String url = server.start();
        ClientConfig.APP_HOSTNAME = url;
        ClientConfig.REST_HOSTNAME = url;
        ClientConfig.FILES_HOSTNAME = url;
        Application app = RuntimeEnvironment.getApplication();
        String user = System.getProperty("app.user", "");
        // Without app.user nothing is stored, so the run shows whatever an unsigned launch shows.
        if (!user.isEmpty()) {
            PreferenceManager.setUserPreference(app, "loginid", user);
            PreferenceManager.setUserPreference(app, "password", System.getProperty("app.password", ""));
        }
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // found.get(0) throws IndexOutOfBoundsException if no launcher activity is declared;
            // with several, the first one returned is used.
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
            Intent intent = new Intent(launcher).setClassName(app, found.get(0).activityInfo.name);
            Activity shown = null;
            // At most five screens are followed, so activities that keep starting each other still
            // end the loop; shown is the last one built.
            for (int screens = 0; intent != null && screens < 5; screens++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup() drives create, start, post-create, resume and visible, as a real launch
                // would.
                shown = Robolectric.buildActivity(type, intent).setup().get();
                intent = null;
                // Polls up to 100 times at 30 ms, about 3 s, for this screen to start another;
                // each idle runs what background work posted to the main looper, and an intent
                // still null after the wait means this screen stays.
                for (int i = 0; i < 100 && intent == null; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(30);
                    intent = shadowOf(app).getNextStartedActivity();
                }
            }
            // About 0.9 s more of idling lets the last screen's loads land before its texts are
            // read.
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(30);
            }
            System.out.println("Screen shown: " + shown.getClass().getName());
            View root = shown.getWindow().getDecorView();
            printTexts(root);
            // The decor view is measured and laid out explicitly at 480x800, giving the drawing a
            // size that does not depend on the emulated display.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory, and FileOutputStream
            // throws FileNotFoundException if target does not exist.
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped along with all its children; a visible view is
        // printed even if it lies off screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so empty input fields print their prompt.
            CharSequence value = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (value != null && value.length() > 0) {
                System.out.println("  text: " + value);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
