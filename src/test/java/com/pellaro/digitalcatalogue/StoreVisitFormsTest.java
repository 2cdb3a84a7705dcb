/*
 * Exercises the store-visit screen, FormDataCollectionActivity, and its pager pages under
 * Robolectric, driving each page through its views and checking what it shows and what reaches the
 * server. Every test signs in first. open then sets ClientConfig.merchantPath and starts the
 * screen from HomeActivity's menu, because the merchant path decides which pages the pager holds.
 * Helpers find a page by fragment class and click, type or read views inside it. Submissions are
 * confirmed by polling the server's tables with waitFor, since they land later. Static state that
 * outlives a screen (merchantPath, user_additional_data, the cart and the stock-update map) is put
 * back in tearDown.
 */
package com.pellaro.digitalcatalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellaro.customlistviewswipe.ItemRow;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.activity.FormDataCollectionActivity;
import com.pellaro.digitalcatalogue.databinding.FragmentFormPromotersItemTclBinding;
import com.pellaro.digitalcatalogue.dialog.ImageSelectionDialogForAll;
import com.pellaro.digitalcatalogue.form.FormAffordabilityFragment;
import com.pellaro.digitalcatalogue.form.FormDisplayFragment;
import com.pellaro.digitalcatalogue.form.FormFixtureFragment;
import com.pellaro.digitalcatalogue.form.FormFixtureFragmentTcl;
import com.pellaro.digitalcatalogue.form.FormPromotersFragment;
import com.pellaro.digitalcatalogue.form.FormPromotersTclFragment;
import com.pellaro.digitalcatalogue.form.FormSalesDataABMFragment;
import com.pellaro.digitalcatalogue.form.FormSalesDataTclFragment;
import com.pellaro.digitalcatalogue.form.FormSchemeFragment;
import com.pellaro.digitalcatalogue.form.FormShopBoyFragment;
import com.pellaro.digitalcatalogue.form.FormVisibilityFragment;
import com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment;
import com.pellaro.digitalcatalogue.form.FragmentUserProfile;
import com.pellaro.digitalcatalogue.form.ProductListActivity;
import com.pellaro.digitalcatalogue.form.ProductSearchActivity;
import com.pellaro.digitalcatalogue.form.TclStockFragment;
import com.pellaro.digitalcatalogue.form.UserAdditionalFieldsFragment;
import com.pellaro.digitalcatalogue.fragment.QueryCartFragment;
import com.pellaro.digitalcatalogue.updated.view.HomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The store visit (FormDataCollectionActivity) and its form pages, against the stand-in. */
public class StoreVisitFormsTest extends AppTestBase {

    /** The device's geocoder: answers the address a test gives. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Shared by every test that uses this shadow and empty until deviceAt replaces it, so
         * until then getFromLocation answers with no address.
         */
        static List<Address> answer = new ArrayList<>();

        /**
         * Returning true makes any check for a geocoder pass, so the app goes on to ask it for an
         * address.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the coordinates and maxResults and hands back the prepared list as it is.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return answer;
        }
    }

    /**
     * Read when the test instance is created, before any open call changes the global, so tearDown
     * can restore it.
     */
    private final String merchantPath = ClientConfig.merchantPath;
    /**
     * Held so the helpers can reach the running screen and tests can destroy it before opening the
     * next one.
     */
    private ActivityController<FormDataCollectionActivity> forms;

    @Before
    public void setUp() {
        signIn("demo", "demo123");
    }

    @After
    public void tearDown() {
        ClientConfig.merchantPath = merchantPath;
        AppProperty.user_additional_data = "";
        // The cart and the stock-update map are static, so entries left by one test would
        // otherwise show up in the next.
        QueryCartFragment.itemData.clear();
        TclStockFragment.stockUpdateList.clear();
    }

    /** Opens the store visit from the main screen's menu, for the given merchant. */
    private FormDataCollectionActivity open(String merchant) {
        // Has to be set before HomeActivity is built, because the menu action and the pages that
        // follow depend on it.
        ClientConfig.merchantPath = merchant;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        shadowOf(home).clickMenuItem(R.id.item_store_visit);
        // Under Robolectric the menu click only records the intent; building the activity from
        // that intent runs it with the extras the app itself passes.
        Intent next = shadowOf(home).getNextStartedActivity();
        forms = Robolectric.buildActivity(FormDataCollectionActivity.class, next).setup();
        settle();
        return forms.get();
    }

    /** The device is at a place whose address has these lines. */
    private void deviceAt(String... lines) {
        Context app = RuntimeEnvironment.getApplication();
        // Granting the permission, enabling GPS and setting a last known fix let the app read a
        // location with no live provider; the coordinates only need to exist, because the geocoder
        // shadow ignores them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(18.52);
        location.setLongitude(73.85);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.getDefault());
        for (int i = 0; i < lines.length; i++) {
            address.setAddressLine(i, lines[i]);
        }
        DeviceGeocoder.answer = Arrays.asList(address);
    }

    /** The pages in pager order (each page carries its title). */
    private List<Class<?>> pages() {
        // Walks the titles in mTitles order and collects, for each one, every fragment whose title
        // argument matches. The result follows pager order and repeats a class that serves two
        // titles, as one merchant's expected list does with FragmentUserProfile.
        List<Class<?>> classes = new ArrayList<>();
        for (String title : FormDataCollectionActivity.mTitles) {
            for (Fragment f : forms.get().getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && title.equals(f.getArguments().getString("title"))) {
                    classes.add(f.getClass());
                }
            }
        }
        return classes;
    }

    /**
     * Matches the exact class, not subclasses, and returns the first hit, so when one class serves
     * two pages only the first is reachable here.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : forms.get().getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) {
                return f.getView();
            }
        }
        // Fails with the page's name when the current merchant's page set does not include it.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private void click(Class<? extends Fragment> type, int id) {
        page(type).findViewById(id).performClick();
        // Settles after each click because buttons may post work or send requests whose effects
        // the next step reads.
        settle();
    }

    /**
     * No settle here: the typed text is only read when a later click submits it.
     */
    private void type(Class<? extends Fragment> type, int id, String text) {
        ((EditText) page(type).findViewById(id)).setText(text);
    }

    private String text(Class<? extends Fragment> type, int id) {
        return ((TextView) page(type).findViewById(id)).getText().toString();
    }

    private int checked(Class<? extends Fragment> type, int id) {
        // RadioGroup reports -1 when nothing is checked, so an unexpectedly empty selection fails
        // the equality check.
        return ((RadioGroup) page(type).findViewById(id)).getCheckedRadioButtonId();
    }

    /** The screen (class name) or device action (intent action) started for a result; the other starts are passed over. */
    private Intent startedForResult(String screenOrAction) {
        ShadowActivity.IntentForResult next;
        // Drains the recorded starts in order and drops those that do not match, so a later call
        // cannot see starts consumed here; a start matches by its action or by its component's
        // class name.
        while ((next = shadowOf(forms.get()).getNextStartedActivityForResult()) != null) {
            Intent intent = next.intent;
            if (screenOrAction.equals(intent.getAction()) || (intent.getComponent() != null && screenOrAction.equals(intent.getComponent().getClassName()))) {
                return intent;
            }
        }
        throw new AssertionError(screenOrAction + " not started");
    }

    /** A field of the demo user's store info on the server. */
    private String stored(String field) {
        JsonObject row = server.find("storeinfo", "userId", 101);
        // Gives null for a missing row and for a missing field alike, so waitFor can poll until
        // the submission lands.
        return row == null || !row.has(field) ? null : row.get(field).getAsString();
    }

    /** The demo user's order line on the server of the given kind (display, scheme, sales) and brand. */
    private JsonObject orderLine(String kind, String brand) {
        // Searches each of user 101's orders and each line in its quoteDetails; itemCode holds the
        // kind, productName holds the brand, and the first match wins.
        for (JsonObject order : server.findAll("orders", "registeredClientId", 101)) {
            for (JsonElement e : order.getAsJsonArray("quoteDetails")) {
                JsonObject line = e.getAsJsonObject();
                if (kind.equals(line.get("itemCode").getAsString()) && brand.equals(line.get("productName").getAsString())) {
                    return line;
                }
            }
        }
        return null;
    }

    private JsonObject row(String table, String field, String value) {
        for (JsonObject row : server.findAll(table, "userId", 101)) {
            // Compares case-insensitively and returns the first of user 101's rows that matches,
            // or null when none does.
            if (value.equalsIgnoreCase(row.get(field).getAsString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void eachMerchantHasItsPageSet() {
        // Each merchant path must give its own page list in pager order; the screen is destroyed
        // before the next path is opened.
        open("kindle");
        assertEquals(Arrays.asList(FragmentUserProfile.class, UserAdditionalFieldsFragment.class, TclStockFragment.class,
                FormSalesDataTclFragment.class, FormDisplayFragment.class), pages());
        forms.pause().stop().destroy();
        open("ABM");
        assertEquals(Arrays.asList(FragmentUserProfile.class, FormSalesDataABMFragment.class, FormFixtureFragment.class,
                FormPromotersFragment.class, FormShopBoyFragment.class, FormVisibilityFragment.class, FormAffordabilityFragment.class), pages());
        forms.pause().stop().destroy();
        open("TCL");
        assertEquals(Arrays.asList(FragmentUserProfile.class, FragmentUserProfile.class, FormSalesDataTclFragment.class, FormDisplayFragment.class,
                FormSchemeFragment.class, FormFixtureFragmentTcl.class, FormPromotersTclFragment.class, FormVisibilityTclFragment.class), pages());
    }

    @Test
    public void storePagesShowTheStoredInfo() {
        open("ABM");
        // These selections come from store info the server already holds for the demo user, before
        // anything is submitted.
        assertEquals(R.id.pine_yes, checked(FormAffordabilityFragment.class, R.id.pinlabs_group));
        assertEquals(R.id.bajaj_no, checked(FormAffordabilityFragment.class, R.id.bajaj_group));
        assertEquals(R.id.samsung_yes, checked(FormFixtureFragment.class, R.id.samsung_group));
        assertEquals("Size(6ft)", text(FormFixtureFragment.class, R.id.samsung_size_tv));
        assertEquals("Count(2)", text(FormPromotersFragment.class, R.id.samsung_size_tv));
        assertEquals("Count(1)", text(FormShopBoyFragment.class, R.id.xiomi_size_tv));
        assertEquals(R.id.xiaomi_yes, checked(FormVisibilityFragment.class, R.id.xiomo_group));
        assertEquals(R.id.apple_no, checked(FormVisibilityFragment.class, R.id.apple_group));
    }

    @Test
    public void storePagesAreSubmittedAndShownOnTheNextVisit() {
        open("ABM");
        click(FormAffordabilityFragment.class, R.id.bajaj_yes);
        click(FormAffordabilityFragment.class, R.id.affordability_button);
        click(FormFixtureFragment.class, R.id.apple_yes);
        type(FormFixtureFragment.class, R.id.editText_apple_size, "5ft");
        click(FormFixtureFragment.class, R.id.fixture_button);
        type(FormShopBoyFragment.class, R.id.edittext_apple_count, "2");
        click(FormShopBoyFragment.class, R.id.shop_boy_button);
        // Polls on the shop-boy count and then checks the other fields directly.
        waitFor(() -> "2".equals(stored("appleshopboycount")));
        assertEquals("Y", stored("competitionbajajaffordability"));
        assertEquals("Y", stored("applefixture"));
        assertEquals("5ft", stored("applefixturesize"));
        assertEquals("Store info submitted", ShadowToast.getTextOfLatestToast());

        forms.pause().stop().destroy();
        // After the screen is destroyed and opened again, the pages must show the values just
        // saved, so they outlive the screen.
        open("ABM");
        assertEquals(R.id.bajaj_yes, checked(FormAffordabilityFragment.class, R.id.bajaj_group));
        assertEquals("Size(5ft)", text(FormFixtureFragment.class, R.id.apple_size_tv));
        assertEquals("Count(2)", text(FormShopBoyFragment.class, R.id.apple_size_tv));
    }

    @Test
    public void tclStorePagesAreSubmittedWithTheirImages() {
        FormDataCollectionActivity activity = open("TCL");
        click(FormFixtureFragmentTcl.class, R.id.tcl_yes);
        type(FormFixtureFragmentTcl.class, R.id.editText_tcl_size, "8ft");
        // The image button is found by its brand tag; tapping it opens ImageSelectionDialogForAll
        // under the tag "dialog".
        page(FormFixtureFragmentTcl.class).findViewWithTag("TCL").performClick();
        settle();
        View dialog = ((ImageSelectionDialogForAll) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        dialog.findViewById(R.id.image_dialog_camera).performClick();
        // The camera start is answered with RESULT_OK and a 4x4 bitmap in the data extra, and add
        // then attaches that image to the page.
        Intent camera = startedForResult(MediaStore.ACTION_IMAGE_CAPTURE);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        dialog.findViewById(R.id.image_dialog_add).performClick();
        click(FormFixtureFragmentTcl.class, R.id.save);
        click(FormVisibilityTclFragment.class, R.id.tcl_yes);
        click(FormVisibilityTclFragment.class, R.id.submit);
        waitFor(() -> "Y".equals(stored("tclVisibility")));
        assertEquals("Y", stored("tclFixture"));
        assertEquals("8ft", stored("tclFixtureSize"));
        // The stored image value must be the path of an existing file.
        assertTrue(new File(stored("tclFixtureImage")).isFile());

        // promoter counts survive the screen being made again, each brand in its own box
        type(FormPromotersTclFragment.class, R.id.edittext_samsung_sec_count, "5");
        type(FormPromotersTclFragment.class, R.id.edittext_sansui_count, "3");
        // recreate tears the activity down and builds it again, so the typed counts have to come
        // back from saved state or from the bound model.
        forms.recreate();
        settle();
        assertEquals("3", text(FormPromotersTclFragment.class, R.id.edittext_sansui_count));
        click(FormPromotersTclFragment.class, R.id.save);
        waitFor(() -> "3".equals(stored("sansuiPromotersUnits")));
        assertEquals("5", stored("samsungPromotersUnits"));
        // a change of the sansui count alone is shown in its box
        FragmentFormPromotersItemTclBinding promoters = DataBindingUtil.getBinding(page(FormPromotersTclFragment.class));
        // Changing one count on the bound model and running the pending bindings must update just
        // that count's box.
        promoters.getMPromoterTcl().setSansuiPromotersUnits(4);
        promoters.executePendingBindings();
        assertEquals("4", text(FormPromotersTclFragment.class, R.id.edittext_sansui_count));
    }

    @Test
    public void displayModelPickFillsTheBrandAndBecomesAnOrder() {
        FormDataCollectionActivity activity = open("kindle");
        page(FormDisplayFragment.class).findViewWithTag("Samsung").performClick();
        Intent pick = startedForResult(ProductListActivity.class.getName());
        assertEquals("display", pick.getStringExtra("type"));

        // the product list's cart holds two pieces worth 5000; Done hands its totals back
        ItemRow line = new ItemRow();
        line.setItemQty("2");
        line.setItemAmount("5000");
        line.setBrand("Samsung");
        // The line goes into the static cart before the list is built, so Done sends back these
        // totals.
        QueryCartFragment.itemData.add(line);
        ActivityController<ProductListActivity> list = Robolectric.buildActivity(ProductListActivity.class, pick).setup();
        settle();
        list.get().findViewById(R.id.done_button).performClick();
        // Hands the list's result code and intent to the form, as returning from the list would.
        shadowOf(activity).receiveResult(pick, shadowOf(list.get()).getResultCode(), shadowOf(list.get()).getResultIntent());
        settle();
        // The amount comes back as a double, so 5000 is shown as 5000.0.
        assertEquals("5000.0", text(FormDisplayFragment.class, R.id.editText_amount_samsung));
        assertEquals("2", text(FormDisplayFragment.class, R.id.editText_quantity_samsung));

        click(FormDisplayFragment.class, R.id.save);
        waitFor(() -> orderLine("display", "Samsung") != null);
        assertEquals(2, orderLine("display", "Samsung").get("quantity").getAsInt());
        // price1 is the price of one piece: 5000 / 2 = 2500.
        assertEquals(2500, orderLine("display", "Samsung").get("price1").getAsDouble(), 0.001);
    }

    /** Display: the brand's Model, one piece of the first product listed, Done; the form gets the list's result. */
    private void pickModel(FormDataCollectionActivity activity, String brand) {
        page(FormDisplayFragment.class).findViewWithTag(brand).performClick();
        Intent pick = startedForResult(ProductListActivity.class.getName());
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, pick).setup().get();
        RecyclerView products = list.findViewById(R.id.product_rv);
        // Products load after the list starts, so the test waits for the first row before tapping
        // it.
        waitFor(() -> products.getChildCount() > 0);
        products.getChildAt(0).performClick();
        settle();
        // The size chart is the dialog fragment added under an empty tag; its second child row's
        // add button puts in one piece, and submit closes the chart.
        Dialog sizeChart = ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("")).getDialog();
        ((ViewGroup) sizeChart.findViewById(R.id.content)).getChildAt(1).findViewById(R.id.add).performClick();
        sizeChart.findViewById(R.id.submit).performClick();
        settle();
        list.findViewById(R.id.done_button).performClick();
        // Feeds the list's result back to the form, as in the single-pick test.
        shadowOf(activity).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        settle();
    }

    @Test
    public void aSecondBrandsModelPickLeavesTheFirstBrandsTotalOut() {
        FormDataCollectionActivity activity = open("kindle");
        pickModel(activity, "TCL");
        pickModel(activity, "Samsung");
        // Each brand keeps its own total: the first pick shows 12990.0 and the second 29990.0, so
        // the second pick did not add the first brand's amount into its box.
        assertEquals("12990.0", text(FormDisplayFragment.class, R.id.editText_amount_tcl));
        assertEquals("29990.0", text(FormDisplayFragment.class, R.id.editText_amount_samsung));
        assertEquals("1", text(FormDisplayFragment.class, R.id.editText_quantity_samsung));
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void salesBySegmentShowThePreviousValuesAndAreSubmitted() {
        deviceAt("12 Market Road", "Pune");
        open("ABM");
        // The mass segment already shows 12000.0 stored before anything is typed.
        assertEquals("Amount(12000.0)", text(FormSalesDataABMFragment.class, R.id.samsung_mass_tv));
        // Switching to the premium tab before typing makes the submitted row carry the segment
        // Premium.
        click(FormSalesDataABMFragment.class, R.id.segment_premium);
        type(FormSalesDataABMFragment.class, R.id.editText_samsung_premium, "30000");
        type(FormSalesDataABMFragment.class, R.id.editText_samsung_premium_qty, "2");
        click(FormSalesDataABMFragment.class, R.id.sales_submit);
        waitFor(() -> row("sales", "segment", "Premium") != null);
        assertEquals(30000, row("sales", "segment", "Premium").get("samsung").getAsDouble(), 0.001);
        // The address here joins the geocoder lines with a bare comma, unlike the dealer page,
        // which uses a comma and a space.
        assertEquals("12 Market Road,Pune", row("sales", "segment", "Premium").get("address").getAsString());

        // the tab shows what is now stored for it
        click(FormSalesDataABMFragment.class, R.id.segment_premium);
        // The 30000 typed earlier comes back formatted as 30000.0.
        assertEquals("Samsung(30000.0)", text(FormSalesDataABMFragment.class, R.id.samsung_premium_tv));
    }

    @Test
    public void tvSalesAndSchemeSalesBecomeOrders() {
        open("TCL");
        // Each child of the container is one brand row; the first shows the stored amount and the
        // second is filled in here.
        ViewGroup brands = page(FormSalesDataTclFragment.class).findViewById(R.id.sales_tcl_parent);
        assertEquals("Amount(90000.0)", ((TextView) brands.getChildAt(0).findViewById(R.id.amount_tv)).getText().toString());
        ((EditText) brands.getChildAt(1).findViewById(R.id.amount_edittext)).setText("50000");
        ((EditText) brands.getChildAt(1).findViewById(R.id.qty_edittext)).setText("2");
        click(FormSalesDataTclFragment.class, R.id.sales_submit);
        type(FormSchemeFragment.class, R.id.editText_amount_sony, "40000");
        type(FormSchemeFragment.class, R.id.editText_quantity_sony, "1");
        click(FormSchemeFragment.class, R.id.save);
        // Both submissions become order lines, of kind "sales" and "scheme"; the sales amount is
        // also written to the tvsales table.
        waitFor(() -> orderLine("sales", "Samsung") != null && orderLine("scheme", "Sony") != null);
        assertEquals(2, orderLine("sales", "Samsung").get("quantity").getAsInt());
        assertEquals(40000, orderLine("scheme", "Sony").get("price1").getAsDouble(), 0.001);
        assertEquals(50000, row("tvsales", "brand", "Samsung").get("amount").getAsDouble(), 0.001);
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void dealerFieldsTakeTheLocationAndNeedEveryField() throws Exception {
        deviceAt("12 Market Road", "Pune");
        open("kindle");
        // The location box fills in only after the geocoder answers, so the test waits for its
        // text.
        waitFor(() -> "12 Market Road, Pune".equals(text(UserAdditionalFieldsFragment.class, R.id.location_gps_edittext)));

        // With every field empty, the channel check is the first to fail, and nothing is stored.
        click(UserAdditionalFieldsFragment.class, R.id.update_button);
        assertEquals("Invalid channel", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppProperty.user_additional_data);

        type(UserAdditionalFieldsFragment.class, R.id.channel_edittext, "Retail");
        type(UserAdditionalFieldsFragment.class, R.id.dealer_name_edittext, "Meena TV");
        type(UserAdditionalFieldsFragment.class, R.id.shop_capasity_monthly_edittext, "500000");
        type(UserAdditionalFieldsFragment.class, R.id.shop_capacity_monthly_in_qty_edittext, "40");
        type(UserAdditionalFieldsFragment.class, R.id.qled_share_edittext, "12.5");
        type(UserAdditionalFieldsFragment.class, R.id.big_share_edittext, "30");
        type(UserAdditionalFieldsFragment.class, R.id.store_manager_name_edittext, "Ravi");
        type(UserAdditionalFieldsFragment.class, R.id.store_manager_contact_edittext, "9876500000");
        type(UserAdditionalFieldsFragment.class, R.id.store_manager_email_edittext, "ravi@example.com");
        // Once every field is filled, the data is stored as JSON in user_additional_data; a typed
        // number keeps its text form, so 12.5 stays the string "12.5".
        click(UserAdditionalFieldsFragment.class, R.id.update_button);
        JSONObject data = new JSONObject(AppProperty.user_additional_data);
        assertEquals("Retail", data.getString("channel"));
        assertEquals("12.5", data.getString("qled_share"));
        assertEquals("12 Market Road, Pune", data.getString("location_gps_mapping_with_camera"));
    }

    @Test
    public void stockPageUpdatesTheTypedStock() {
        FormDataCollectionActivity activity = open("kindle");
        RecyclerView products = page(TclStockFragment.class).findViewById(R.id.product_rv);
        waitFor(() -> products.getChildCount() > 0);
        RecyclerView rows = products.getChildAt(0).findViewById(R.id.recycler_stock_rack_listrv);
        ((EditText) rows.getChildAt(0).findViewById(R.id.quantity_edittext)).setText("7");
        // Typing a quantity adds an entry to stockUpdateList keyed by stock id; it is read here
        // because the update clears the map.
        int stockId = TclStockFragment.stockUpdateList.keyAt(0);
        click(TclStockFragment.class, R.id.update_button);
        waitFor(() -> "Stock updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, server.find("stock", "stockId", stockId).get("stock").getAsDouble(), 0.001);
        // A successful update empties the pending map.
        assertEquals(0, TclStockFragment.stockUpdateList.size());

        // the stock page's search, on its own page
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.form_pager)).setCurrentItem(2);
        settle();
        // Index 2, set just above, puts the stock page in front, so the search item opens product
        // search with type "stock".
        shadowOf(activity).clickMenuItem(R.id.item_search);
        assertEquals("stock", startedForResult(ProductSearchActivity.class.getName()).getStringExtra("type"));
    }
}
