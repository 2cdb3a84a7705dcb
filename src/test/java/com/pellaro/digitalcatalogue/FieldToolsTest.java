/*
 * Robolectric tests for field tools reached mostly from the home screen's menu: the attendance
 * punch dialog, the web product editor, the dynamic form, the permission dialog, the outstanding
 * report, cart promo codes and rubber-stamp positions. Whatever lies outside the app, such as
 * camera photos, location fixes, gallery picks and the web view's traffic, is produced by the test
 * and delivered through Robolectric shadows. Outcomes are checked in the test server's tables and
 * stored files as well as on screen. PostingWebView, a WebView shadow, records the form the editor
 * posts so the test can replay that sign-in over HTTP.
 */
package com.pellaro.digitalcatalogue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milalor.util.CheckPermission;
import com.pellaro.digitalcatalogue.activity.DynamicFormActivity;
import com.pellaro.digitalcatalogue.activity.OutstandingReportActivity;
import com.pellaro.digitalcatalogue.activity.UpdateProductActivityWeb;
import com.pellaro.digitalcatalogue.dialog.AttendanceDialog;
import com.pellaro.digitalcatalogue.updated.view.HomeActivity;
import com.pellaro.views.rubberstamp.PositionCalculator;
import com.pellaro.views.rubberstamp.RubberStampPosition;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** Attendance, the web product editor, the dynamic form, the permission dialog, the outstanding report, stamps. */
public class FieldToolsTest extends AppTestBase {

    private HomeActivity home() {
        // Signs in as the demo user; settle() lets the home screen's startup work finish before
        // the test uses it.
        signIn("demo", "demo123");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        return home;
    }

    private static void grantAll(Activity activity) {
        // Granted together so no permission prompt comes between a test's steps.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Taps a punch button; the location fix and the camera photo come back from the host. */
    private void punch(HomeActivity home, Dialog dialog, int button) throws Exception {
        dialog.findViewById(button).performClick();
        settle();
        // The punch starts the camera for a result, naming in EXTRA_OUTPUT where the photo must
        // go.
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 4 by 4 red PNG; the final step reads pixel 0,0 back as red after the server round
        // trip.
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Reading the output URI through the content resolver now yields the PNG bytes.
        shadowOf(home.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(png.toByteArray()));
        // the camera also writes the photo to the file its picture row names
        try (Cursor row = home.getContentResolver().query(output, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            // The DATA column of the picture row gives the file path; missing parent folders are
            // created before writing.
            File file = new File(row.getString(0));
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), png.toByteArray());
        }
        // The result carries no data; the photo is found through the output URI and its file.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, new Intent());
        settle();
    }

    @Test
    public void punchInThenOutThenBothDone() throws Exception {
        HomeActivity home = home();
        grantAll(home);
        LocationManager lm = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        // GPS starts off so the first punch has to go through the location settings request.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        shadowOf(home).clickMenuItem(R.id.item_attendance);
        settle();
        AttendanceDialog attendance = (AttendanceDialog) home.getSupportFragmentManager().findFragmentByTag("attendance");
        Dialog dialog = attendance.getDialog();
        // At the start, only punch in is enabled.
        assertTrue(dialog.findViewById(R.id.punch_in_button).isEnabled());
        assertFalse(dialog.findViewById(R.id.punch_out_button).isEnabled());

        // location off: punching in asks for the location settings first
        dialog.findViewById(R.id.punch_in_button).performClick();
        settle();
        // The settings request goes out as an IntentSender with REQUEST_CHECK_SETTINGS; sending it
        // opens the location source settings.
        ShadowActivity.IntentSenderRequest settings = shadowOf(home).getLastIntentSenderRequest();
        assertEquals(AttendanceDialog.REQUEST_CHECK_SETTINGS, settings.requestCode);
        settings.send();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        // GPS comes back on and a fix at 19.07, 72.87 is posted, which the punch then records.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(19.07);
        fix.setLongitude(72.87);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);

        punch(home, dialog, R.id.punch_in_button);
        // Punches are filed under user 101; one row after punching in, two after punching out.
        waitFor(() -> server.findAll("punches", "userId", 101).size() == 1);
        waitFor(() -> !dialog.findViewById(R.id.punch_in_button).isEnabled());
        assertTrue(dialog.findViewById(R.id.punch_out_button).isEnabled());
        JsonObject in = server.findAll("punches", "userId", 101).get(0);
        // The latitude of the simulated fix is stored as given.
        assertEquals("19.07", in.get("latitude").getAsString());

        punch(home, dialog, R.id.punch_out_button);
        waitFor(() -> server.findAll("punches", "userId", 101).size() == 2);
        waitFor(() -> !dialog.findViewById(R.id.punch_out_button).isEnabled());
        // After punching out, both buttons are disabled.
        assertFalse(dialog.findViewById(R.id.punch_in_button).isEnabled());
        assertTrue(((TextView) dialog.findViewById(R.id.date_checkout_textview)).getText().toString().startsWith("Date : "));

        // opened again, the dialog shows the uploaded punch-out photo from the server
        attendance.dismiss();
        shadowOf(home).clickMenuItem(R.id.item_attendance);
        settle();
        // A new dialog instance after dismiss; its photo loads asynchronously, hence the wait.
        ImageView shown = ((AttendanceDialog) home.getSupportFragmentManager().findFragmentByTag("attendance")).getDialog().findViewById(R.id.profile_pic);
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable);
        // A red pixel shows the picture is the photo uploaded at punch out, not a placeholder.
        assertEquals(Color.RED, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(0, 0));
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies in 4096-byte chunks until read returns -1 at end of stream, then decodes once so
        // multibyte characters split across chunks stay whole.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** The web view's shadow, keeping what the screen posts to it. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Both stay null until the screen calls postUrl.
         */
        String postedUrl;
        byte[] postData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            this.postedUrl = url;
            this.postData = postData;
        }
    }

    @Test
    @Config(shadows = PostingWebView.class)
    public void webEditorSignsInSavesTheProductAndClosesWithThePageMessage() throws Exception {
        signIn("admin", "admin123");
        UpdateProductActivityWeb editor = Robolectric.buildActivity(UpdateProductActivityWeb.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdateProductActivityWeb.class).putExtra("product_id", 1)).setup().get();
        // Shadow.extract returns the PostingWebView instance behind the editor's web view.
        PostingWebView web = Shadow.extract(editor.findViewById(R.id.payment_webview));
        // the sign-in goes in the posted form, not in the address
        String url = web.postedUrl;
        // The target page and product id travel URL-encoded in the redirect parameter:
        // update-product.jsp?productId=1&source=Android.
        assertTrue(url, url.endsWith("/kindle/loginvalidation.jsp?source=app&redirect=update-product.jsp%3FproductId%3D1%26source%3DAndroid"));
        assertEquals("username=admin&password=admin123", new String(web.postData, StandardCharsets.UTF_8));
        // what the web view does with that page: sign in, follow the redirect, post the form
        CookieHandler.setDefault(new CookieManager());
        HttpURLConnection login = (HttpURLConnection) new URL(url).openConnection();
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        login.getOutputStream().write(web.postData);
        String form = read(login.getInputStream());
        assertTrue(form, form.contains("Update product"));
        // The form is posted straight to the update page using the session cookie from the
        // sign-in.
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "kindle/update-product.jsp?productId=1").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write("name=Brass+Tap+XL&itemCode=BT-200".getBytes(StandardCharsets.UTF_8));
        // The page's answer asks the app to close with a message; the next step delivers that
        // message to the editor.
        assertTrue(read(post.getInputStream()).contains("Android.close('Product updated')"));
        assertEquals("Brass Tap XL", server.find("products", "productId", 1).get("name").getAsString());
        editor.setIntent("Product updated");
        assertTrue(editor.isFinishing());
        assertEquals("Product updated", ShadowToast.getTextOfLatestToast());
        // The editor's window is marked FLAG_SECURE.
        assertTrue((editor.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // The default cookie handler is cleared again so later tests send no session cookie.
        CookieHandler.setDefault(null);
    }

    @Test
    public void dynamicFormNeedsItsRequiredFieldsThenSendsAnswersAndPicture() throws Exception {
        HomeActivity home = home();
        grantAll(home);
        shadowOf(home).clickMenuItem(R.id.item_form);
        Intent started = shadowOf(home).getNextStartedActivity();
        DynamicFormActivity form = Robolectric.buildActivity(DynamicFormActivity.class, started).setup().get();
        LinearLayout fields = form.findViewById(R.id.form_parent);
        // Submitting an untouched form is refused without closing it.
        form.findViewById(R.id.submit_button).performClick();
        assertEquals("Please complete the form", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // the name alone: the required city is still empty
        ((EditText) fields.getChildAt(0).findViewById(R.id.editText_from_normal)).setText("Asha");
        form.findViewById(R.id.submit_button).performClick();
        assertEquals("Enter all details correctly", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // Each text field gets x plus its child index, so the City field at child 2 answers x2.
        for (int i = 0; i < fields.getChildCount(); i++) {
            EditText text = fields.getChildAt(i).findViewById(R.id.editText_from_normal);
            if (text != null) {
                text.setText("x" + i);
            }
        }
        // a receipt picked from the gallery for the last field: the required payment screenshot is still missing
        pickPicture(form, fields.getChildAt(fields.getChildCount() - 1), new byte[]{1, 2, 3});
        form.findViewById(R.id.submit_button).performClick();
        assertEquals("Enter all details correctly", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        pickPicture(form, fields.getChildAt(6), new byte[]{4});
        form.findViewById(R.id.submit_button).performClick();
        waitFor(form::isFinishing);
        assertEquals("Data submitted successfully", ShadowToast.getTextOfLatestToast());
        // Answers are title and result pairs; picture answers hold a stored file name that
        // server.file reads back.
        JsonArray answers = server.find("formresults", "userId", 101).getAsJsonArray("answers");
        assertTrue(answers.toString(), answers.contains(JsonParser.parseString("{\"title\":\"City\",\"result\":\"x2\"}")));
        for (JsonElement answer : answers) {
            if (answer.getAsJsonObject().get("title").getAsString().equals("Upload Receipt")) {
                assertArrayEquals(new byte[]{1, 2, 3}, server.file(answer.getAsJsonObject().get("result").getAsString()));
                // Passes once Upload Receipt is found; the fail below runs only if no such answer
                // exists.
                return;
            }
        }
        fail(answers.toString());
    }

    private static void pickPicture(DynamicFormActivity form, View field, byte[] content) throws Exception {
        field.findViewById(R.id.upload_image_view).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The gallery item is chosen by calling the popup's listener directly.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.select_gallery));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A temporary file holding the given bytes is returned as the picked picture's URI.
        File picture = File.createTempFile("picture", ".png");
        Files.write(picture.toPath(), content);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void permissionDialogShowsBeforeAskingAndAsksForTheMissingOne() {
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.item_form);
        // No screen starts; the permission dialog is shown first.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button write = dialog.findViewById(R.id.btnWriteStorage);
        assertEquals(home.getString(R.string.permission_show), write.getText().toString());
        write.performClick();
        // The write button asks for write storage alone, and the permission flag stays false.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(CheckPermission.isGranted);
        // granting all asks for every missing one in one request, which the system does not refuse
        CheckPermission.grantAllPermissions(home);
        // containsAll allows the single request to hold further permissions besides these three.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)));
    }

    @Test
    public void outstandingReportShowsTotalsBalanceAndBills() {
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.item_outstanding);
        OutstandingReportActivity report = Robolectric.buildActivity(OutstandingReportActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = report.findViewById(R.id.report_list);
        waitFor(() -> list.getAdapter() != null);
        // Measuring and laying out creates the item views, since findViewByPosition returns only
        // laid-out rows; 2000 pixels is tall enough for all four.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals(4, list.getAdapter().getItemCount());
        View header = list.getLayoutManager().findViewByPosition(0);
        // endsWith ignores whatever label comes before the amount.
        assertTrue(((TextView) header.findViewById(R.id.balance_amount_textview)).getText().toString().endsWith("1920.00"));
        View bill = list.getLayoutManager().findViewByPosition(1);
        assertEquals("INV-1001", ((TextView) bill.findViewById(R.id.name_textview)).getText().toString());
    }

    @Test
    public void promoCodesListedFromTheCartAndOnePicked() {
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.item_cart);
        settle();
        home.findViewById(R.id.promo_codes_btn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The promo list is searched for inside the dialog's decor view.
        RecyclerView list = findRecycler(dialog.getWindow().getDecorView());
        list.measure(0, 0);
        list.layout(0, 0, 480, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("BULK5", ((TextView) row.findViewById(R.id.promo_tv)).getText().toString());
        row.findViewById(R.id.select_promo_btn).performClick();
        // the tap's handler re-enables taps from the main looper
        settle();
        assertEquals(home.getString(R.string.promo_code_picked, "BULK5"), ((TextView) home.findViewById(R.id.promo_code_tv)).getText().toString());
        assertFalse(dialog.isShowing());
    }

    private static RecyclerView findRecycler(View view) {
        // Depth-first, children in order; the first RecyclerView found wins and null means none.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void stampCoordinatesForEachPosition() {
        // For a 1000 by 800 picture and a 200 by 50 stamp, x is 0, (1000-200)/2=400 or
        // 1000-200=800, and y is 50, (800+50)/2=425 or 800; rows follow the enum's declared order.
        int[][] expected = {{0, 50}, {400, 50}, {800, 50}, {0, 425}, {400, 425}, {800, 425}, {0, 800}, {400, 800}, {800, 800}};
        RubberStampPosition[] positions = RubberStampPosition.values();
        for (int i = 0; i < positions.length; i++) {
            // The calculator is called with the picture's width and height and the stamp's width
            // and height.
            Pair<Integer, Integer> xy = PositionCalculator.getCoordinates(positions[i], 1000, 800, 200, 50);
            assertEquals(positions[i].name(), expected[i][0], (int) xy.first);
            assertEquals(positions[i].name(), expected[i][1], (int) xy.second);
        }
    }
}
