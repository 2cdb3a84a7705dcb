/*
 * Robolectric tests that drive the customer profile page of the store-visit forms through its
 * views and check what reaches the test server's customers table. Each test starts signed in, may
 * switch ClientConfig flags or app features, and calls open() to start the form activity from the
 * home menu. It then fills fields with fill and type, taps create and waits for a toast before
 * reading the saved row with customer(). ClientConfig, FragmentUserProfile and AppProperty hold
 * static state that outlives a test, so tearDown closes the activity and puts every value a test
 * may change back. answer() plays the part of any screen the profile starts for a result: it
 * builds that screen from the started intent, lets the test act on it, and hands its result back.
 */
package com.pellaro.digitalcatalogue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pellaro.customization.multiselect.activities.AlbumSelectActivity;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.activity.AddLocationMapActivity;
import com.pellaro.digitalcatalogue.activity.CropImageActivity;
import com.pellaro.digitalcatalogue.activity.FormDataCollectionActivity;
import com.pellaro.digitalcatalogue.form.FragmentUserProfile;
import com.pellaro.digitalcatalogue.updated.view.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.Consumer;

/** The customer profile (FragmentUserProfile), page 0 of the store-visit forms. */
public class CustomerProfileTest extends AppTestBase {

    /**
     * Set only by open(); it stays null in a test that fails or returns before opening, which
     * tearDown checks.
     */
    private ActivityController<FormDataCollectionActivity> forms;
    /**
     * Read when the test instance is built, before any test changes it, so features() always
     * extends the client's own JSON and tearDown can restore it.
     */
    private final String appFeatures = ClientConfig.appFeatures;

    @Before
    public void setUp() {
        // Every test starts as the demo user; updatesTheBranchCustomerOfTheSignedInUser signs in
        // again as the manager.
        signIn("demo", "demo123");
    }

    @After
    public void tearDown() {
        if (forms != null) {
            // Takes the form activity through pause, stop and destroy in lifecycle order before
            // the next test builds a new one.
            forms.pause().stop().destroy();
        }
        // These statics survive between tests in the same JVM, so a role list, department flag,
        // courier or location set by one test would otherwise leak into the next.
        ClientConfig.appFeatures = appFeatures;
        ClientConfig.isDepartmentUserSpecific = false;
        ClientConfig.showUserRole = false;
        ClientConfig.user_roles_for_add = "";
        // Price type 1 and role Customer are the defaults that createsCustomer expects to see
        // saved.
        FragmentUserProfile.mPriceType = 1;
        FragmentUserProfile.mUserRole = "Customer";
        AppProperty.location = null;
        AppProperty.buyerCourierId = 0;
        // The department selection is a static collection, so choosesDepartments would leave its
        // picks behind without this.
        FragmentUserProfile.selectedDepartments.clear();
    }

    /** Switches app features on, besides the client's own. */
    private void features(String json) {
        // Inserts the given members right after the first opening brace: "{\"a\":1}" with
        // "\"showCourier\":true" becomes "{\"showCourier\":true,\"a\":1}". The brace is escaped
        // because replaceFirst takes a regex, and the appended comma assumes the client JSON
        // already has a member.
        ClientConfig.appFeatures = appFeatures.replaceFirst("\\{", "{" + json + ",");
    }

    /** Opens the store visit from the main screen's menu; the profile is its first page. */
    private void open() {
        // setup() runs the full create, start and resume, so the home screen's menu exists for
        // clickMenuItem.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        shadowOf(home).clickMenuItem(R.id.item_store_visit);
        // The intent the menu click started is reused, so the form activity gets the same extras
        // it would get in the app.
        forms = Robolectric.buildActivity(FormDataCollectionActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        settle();
    }

    private FragmentUserProfile profile() {
        // Searched on every call rather than kept in a field; when no attached fragment is the
        // profile, the AssertionError fails the test.
        for (Fragment page : forms.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof FragmentUserProfile) {
                return (FragmentUserProfile) page;
            }
        }
        throw new AssertionError("no profile page");
    }

    private <T extends View> T view(int id) {
        // Ids resolve inside the profile fragment's own view tree, not the whole activity.
        return profile().getView().findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /** A complete, valid new customer with the given login id (the mobile number). */
    private void fill(String mobile) {
        // Every value here passes the checks that the refuses tests break one at a time; the
        // mobile number is also the login id the row is looked up by.
        type(R.id.udname, "Meena Traders");
        type(R.id.udcmpname, "Meena Traders Pvt");
        type(R.id.udmobile, mobile);
        type(R.id.udrefmobile, "9999900000");
        type(R.id.udemailid, "meena@example.com");
        type(R.id.udaddress, "7 Temple Street");
        type(R.id.udcity, "Chennai");
        type(R.id.udstate, "Tamil Nadu");
        type(R.id.udcountry, "India");
        type(R.id.uPAN, "ABCDE1234F");
        type(R.id.udTin, "TIN778");
    }

    private void click(int id) {
        // settle() after each tap lets work posted to the main looper run before the test looks at
        // the result.
        view(id).performClick();
        settle();
    }

    private JsonObject customer(String loginId) {
        // Looks the row up by custLoginID; the tests treat a null result as proof that nothing was
        // saved.
        return server.find("customers", "custLoginID", loginId);
    }

    private void createAndWait() {
        // Reset first, so the wait below is satisfied only by the toast from this tap and not by
        // an earlier one.
        ShadowToast.reset();
        click(R.id.create);
        // Saving goes to the server and back, and the toast is the one signal for both success and
        // failure, so the caller checks its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /**
     * Answers the screen the profile started last: starts it with the same intent, lets the test
     * act on it, and returns its result to the profile.
     */
    private <A extends Activity> void answer(Class<A> screen, Consumer<A> act) {
        // getNextStartedActivityForResult consumes the entry, so each call of answer() handles the
        // next started screen, in start order.
        ShadowActivity.IntentForResult started = shadowOf(forms.get()).getNextStartedActivityForResult();
        // Fails at once if the profile started some other screen than the one the test means to
        // answer.
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(screen, started.intent).setup().get();
        act.accept(activity);
        settle();
        // Passing the original intent lets the shadow match it to the request code the profile
        // used; code and data are what the screen set before finishing.
        shadowOf(forms.get()).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        settle();
    }

    @Test
    public void createsCustomer() {
        open();
        // With default config, the mobile number row is shown.
        assertEquals(View.VISIBLE, view(R.id.mobileLyt).getVisibility());
        fill("9811100001");
        createAndWait();
        assertEquals("Added successfully", ShadowToast.getTextOfLatestToast());
        JsonObject saved = customer("9811100001");
        assertEquals("Meena Traders", saved.get("custName").getAsString());
        assertEquals("Tamil Nadu", saved.get("custUserState").getAsString());
        assertEquals("ABCDE1234F", saved.get("pan").getAsString());
        assertEquals("TIN778", saved.get("vatTin").getAsString());
        assertEquals("Customer", saved.get("userRole").getAsString());
        assertEquals("1", saved.get("priceType").getAsString());
    }

    @Test
    public void createsCustomerWithChosenRoleAndPriceType() {
        ClientConfig.showUserRole = true;
        // Two roles are offered; the assertions below expect the text before " - " to be saved as
        // the role and the second entry of price_types_for_user_roles, 3, as its price type.
        ClientConfig.user_roles_for_add = "Retailer,Wholesaler - North";
        features("\"user_roles_selection_in_signup\":true,\"price_types_for_user_roles\":\"2,3\"");
        open();
        fill("9811100010");
        Spinner roles = view(R.id.user_role_spinner);
        assertEquals(View.VISIBLE, view(R.id.role_layout).getVisibility());
        ShadowToast.reset();
        click(R.id.create);
        // The refusal comes before any request, so no wait is needed, and the row must not exist.
        assertEquals("Please select User Role", ShadowToast.getTextOfLatestToast());
        assertNull(customer("9811100010"));

        // Position 2 is taken to be Wholesaler, which the assertions below expect.
        roles.setSelection(2);
        // setSelection does not call the listener synchronously, so it is called by hand with
        // position and id 2.
        roles.getOnItemSelectedListener().onItemSelected(roles, null, 2, 2);
        createAndWait();
        assertEquals("Wholesaler", customer("9811100010").get("userRole").getAsString());
        assertEquals("3", customer("9811100010").get("priceType").getAsString());
    }

    @Test
    public void updatesTheBranchCustomerOfTheSignedInUser() {
        // the manager's branch is customer 501: the profile loads it and turns to update mode
        signIn("manager", "manager123");
        ClientConfig.showUserRole = true;
        open();
        // Loading the branch customer is asynchronous; the button turning to Update marks the page
        // as in update mode.
        waitFor(() -> "Update".equals(((Button) view(R.id.create)).getText().toString()));
        assertEquals("Ravi Kumar", ((EditText) view(R.id.udname)).getText().toString());
        // In update mode the login id can't be edited.
        assertFalse(view(R.id.udmobile).isEnabled());
        // Counted before saving so the test can prove the update changed a row instead of adding
        // one.
        int customers = server.table("customers").size();
        fill("9876500001");
        click(R.id.customer_checkbox);
        createAndWait();
        assertEquals("Added successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(customers, server.table("customers").size());
        assertEquals("Meena Traders", customer("9876500001").get("custName").getAsString());
        // Polled rather than asserted once, so the role may be written after the success toast
        // appears.
        waitFor(() -> "Customer".equals(customer("9876500001").get("userRole").getAsString()));
    }

    @Test
    public void sendsResendsAndVerifiesCode() {
        open();
        fill("9811100002");
        ShadowToast.reset();
        // The first tap sends a code, stores the customer as Pending and swaps the form for the
        // verification layout.
        click(R.id.btnResend);
        waitFor(() -> view(R.id.verifyLayout).getVisibility() == View.VISIBLE);
        assertEquals("You will Receive Verification Code Shortly!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.scrollView).getVisibility());
        assertEquals("Pending", customer("9811100002").get("status").getAsString());
        // the countdown ticks once a second from 299
        waitFor(() -> ((TextView) view(R.id.tv_timer)).getText().toString().matches("29[0-9]"));
        // A second tap while the countdown runs is refused with the time left instead of sending
        // again.
        click(R.id.btnResend);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please try again after "));

        // The real code is read from the server's verification_codes row for this login id.
        type(R.id.udvcode, server.find("verification_codes", "custLoginID", "9811100002").get("code").getAsString());
        ShadowToast.reset();
        click(R.id.btnVerify);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Verification Successful!", ShadowToast.getTextOfLatestToast());
        assertEquals("Active", customer("9811100002").get("status").getAsString());
    }

    @Test
    public void choosesCourierOfStateAndCity() {
        features("\"showCourier\":true");
        open();
        fill("9811100003");
        click(R.id.button_load_courier);
        // The courier screen starts only after the courier list loads; peek leaves the entry in
        // place for answer() to consume.
        waitFor(() -> shadowOf(forms.get()).peekNextStartedActivityForResult() != null);
        answer(CourierActivity.class, courier -> {
            ListView list = courier.findViewById(R.id.courier_list);
            assertEquals(2, list.getAdapter().getCount());
            // Picks the second of the two couriers shown, which the assertions expect to be
            // Coastal Express with id 2.
            list.performItemClick(null, 1, 1);
        });
        assertEquals("Coastal Express", ((EditText) view(R.id.courier_edittext)).getText().toString());
        // Once a courier is set, the same button shows the clear label.
        assertEquals(forms.get().getString(R.string.clear_courier), ((Button) view(R.id.button_load_courier)).getText().toString());
        createAndWait();
        assertEquals("2", customer("9811100003").get("courierId").getAsString());
    }

    private void addAddress(String name, String address) {
        // The dialog opened by the preceding tap, whether adding or editing; the state is always
        // Kerala.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_edt)).setText(name);
        ((EditText) dialog.findViewById(R.id.address_edt)).setText(address);
        ((EditText) dialog.findViewById(R.id.state_edt)).setText("Kerala");
        // The same button saves a new address and an edited one.
        dialog.findViewById(R.id.add_btn).performClick();
        settle();
    }

    @Test
    public void keepsBillingAndShippingAddresses() {
        features("\"show_billing_shipping_address\":true");
        open();
        fill("9811100004");
        RecyclerView addresses = view(R.id.billing_shipping_address_rv);
        click(R.id.add_address_iv);
        addAddress("Head office", "1 Beach Road");
        assertEquals(1, addresses.getAdapter().getItemCount());

        addresses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_btn).performClick();
        settle();
        assertEquals("Head office", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.name_edt)).getText().toString());
        addAddress("Head office", "2 Beach Road");
        // Editing replaced the entry instead of adding one, and the saved billing address keeps
        // only the new street.
        assertEquals(1, addresses.getAdapter().getItemCount());

        Spinner kind = view(R.id.address_spinner);
        kind.setSelection(1);
        // As with the role spinner, the listener is called by hand; position 1 shows the shipping
        // list, which starts empty while the billing entry is kept.
        kind.getOnItemSelectedListener().onItemSelected(kind, null, 1, 1);
        assertEquals(0, addresses.getAdapter().getItemCount());
        click(R.id.add_address_iv);
        addAddress("Warehouse", "9 Port Lane");
        createAndWait();
        JsonObject saved = customer("9811100004");
        assertTrue(saved.get("billingAddress").getAsString().contains("2 Beach Road"));
        assertTrue(!saved.get("billingAddress").getAsString().contains("1 Beach Road"));
        assertTrue(saved.get("shippingAddress").getAsString().contains("9 Port Lane"));
    }

    @Test
    public void choosesDepartments() {
        ClientConfig.isDepartmentUserSpecific = true;
        features("\"show_user_department_selection\":true");
        open();
        // The departments row appears only after the department list has loaded.
        waitFor(() -> view(R.id.lytDepartments).getVisibility() == View.VISIBLE);
        fill("9811100005");
        click(R.id.userDepartments);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listView_multi_select_size);
        // Items 0 and 2 are checked; the field shows their names joined by commas and the saved
        // row holds their ids, here 1 and 3.
        list.setItemChecked(0, true);
        list.setItemChecked(2, true);
        dialog.findViewById(R.id.button_dialog_ok).performClick();
        assertEquals("Bathroom,Plumbing", ((EditText) view(R.id.userDepartments)).getText().toString());
        createAndWait();
        assertEquals("1,3", customer("9811100005").get("departments").getAsString());
    }

    private static File picture(String name) throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40 by 20 JPEG at quality 90, so any decode, crop or upload works on valid
            // image bytes.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private void pick(int item) {
        // The popup opened by the last tap; its item listener is called directly with the chosen
        // item.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        settle();
    }

    /** Taps a slot of the image strip. */
    private void slot(int position) {
        RecyclerView strip = view(R.id.multiImageRecycler);
        // Taps the image view inside the row at that position, not the row itself.
        strip.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.multi_image).performClick();
        settle();
    }

    @Test
    public void uploadsImagesAndMapPlaceWithCustomer() throws Exception {
        picture("shop_front.jpg");
        picture("shop_inside.jpg");
        File photo = picture("camera_shot.jpg");
        // Read permission is granted before opening so the album can list the files written above.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        open();
        fill("9811100006");

        // two from the album, one from the camera
        click(R.id.add_images);
        pick(R.id.select_gallery);
        answer(AlbumSelectActivity.class, album -> {
            // The profile asks the album for at most five pictures.
            assertEquals(5, album.getIntent().getIntExtra("limit", 0));
            ListView list = album.findViewById(R.id.album_list);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Checks exactly the two shop_ pictures and leaves the camera shot unchecked.
                list.setItemChecked(i, list.getAdapter().getItem(i).toString().startsWith("shop_"));
            }
            album.findViewById(R.id.album_done_btn).performClick();
        });
        click(R.id.add_images);
        pick(R.id.camera);
        ShadowActivity.IntentForResult camera = shadowOf(forms.get()).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is answered by hand, handing back the file's URI as the photo.
        shadowOf(forms.get()).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();

        // the first cropped, the second removed
        slot(0);
        pick(R.id.select_crop);
        answer(CropImageActivity.class, crop -> {
            crop.findViewById(R.id.crop_btn).performClick();
            // The crop screen finishes only after its work is done, so the result is read after it
            // starts finishing.
            waitFor(crop::isFinishing);
        });
        slot(1);
        pick(R.id.remove);

        click(R.id.add_location_textview);
        answer(AddLocationMapActivity.class, map -> {
            ((EditText) map.findViewById(R.id.latitude_edt)).setText("12.97");
            ((EditText) map.findViewById(R.id.longitude_edt)).setText("77.59");
            map.findViewById(R.id.location_done_btn).performClick();
        });
        // The label changes once the map screen returns a location.
        assertEquals("Update Location", ((TextView) view(R.id.add_location_textview)).getText().toString());

        createAndWait();
        assertEquals("Added successfully", ShadowToast.getTextOfLatestToast());
        JsonObject saved = customer("9811100006");
        String[] names = saved.get("multiImages").getAsString().split(",");
        assertEquals(2, names.length);
        assertTrue(names[0].contains("crop_"));
        assertTrue(names[1].endsWith("camera_shot.jpg"));
        // The camera shot reached the server byte for byte under its saved name.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.file(names[1]));
        assertNotNull(server.file(names[0]));
        assertEquals(12.97, saved.get("latitude").getAsDouble(), 0.0001);
    }

    // the rules the jobs rest on

    @Test
    public void refusesEachRequiredFieldLeftEmpty() {
        open();
        // Fields and messages are paired by index; each round refills the form so only one field
        // is empty.
        int[] fields = {R.id.udname, R.id.udaddress, R.id.udcity, R.id.udstate, R.id.udcountry, R.id.udemailid, R.id.udmobile, R.id.udrefmobile};
        String[] messages = {"Invalid Name", "Invalid Address", "Invalid City", "Invalid State", "Invalid Country", "Invalid eMail",
                "Invalid Mobile Number", "Invalid Referral Mobile"};
        for (int i = 0; i < fields.length; i++) {
            fill("9811100007");
            type(fields[i], "");
            ShadowToast.reset();
            click(R.id.create);
            // The toast names the failing check, and since one field is empty it must be that
            // field's.
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
        assertNull(customer("9811100007"));
    }

    @Test
    public void refusesBadEmailMobileStateAndPasswords() {
        open();
        // Each case breaks one rule on a field looked up by its id name: an email without a dot
        // after the at sign, a three-digit mobile, a state that isn't accepted, and a confirmation
        // of 54321.
        String[][] cases = {{"udemailid", "meena@example"}, {"udmobile", "981"}, {"udstate", "Atlantis"}, {"confirm_password", "54321"}};
        String[] messages = {"Invalid eMail", "Invalid Mobile Number", "Invalid State", "Please confirm password"};
        for (int i = 0; i < cases.length; i++) {
            fill("9811100008");
            type(forms.get().getResources().getIdentifier(cases[i][0], "id", forms.get().getPackageName()), cases[i][1]);
            ShadowToast.reset();
            click(R.id.create);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            // The confirmation is put back to 12345 after every round.
            type(R.id.confirm_password, "12345");
        }
        assertNull(customer("9811100008"));
    }

    @Test
    public void refusesLoginIdTaken() {
        open();
        int customers = server.table("customers").size();
        fill("9876500002");
        createAndWait();
        // This mobile number is already a login id on the server, so creation is refused and no
        // row is added.
        assertEquals(MessageList.msgLoginExist, ShadowToast.getTextOfLatestToast());
        assertEquals(customers, server.table("customers").size());
    }

    @Test
    public void refusesWrongCode() {
        open();
        fill("9811100009");
        click(R.id.btnResend);
        waitFor(() -> view(R.id.verifyLayout).getVisibility() == View.VISIBLE);
        String code = server.find("verification_codes", "custLoginID", "9811100009").get("code").getAsString();
        // Only the first digit changes, so the code always differs: 1 becomes 2 and any other
        // first digit becomes 1.
        type(R.id.udvcode, code.startsWith("1") ? "2" + code.substring(1) : "1" + code.substring(1));
        ShadowToast.reset();
        click(R.id.btnVerify);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(MessageList.msgInvalidCode, ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the customer Pending.
        assertEquals("Pending", customer("9811100009").get("status").getAsString());
    }
}
