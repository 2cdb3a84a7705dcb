/*
 * Robolectric tests that open the product list and product search activities with intents carrying
 * category 1000, a brand and a type, then drive their views, menus and dialogs and check the
 * results in the rows, toasts, view models and the test server's records. Many screens keep their
 * data in static fields, so setUp clears those collections and signs in before each test, and
 * tearDown restores the page limit, merchant path and feature string that single tests change. The
 * helpers wait through `waitFor` and `settle` because loads and dialogs finish on later looper
 * turns. `openList` keeps its controller in `listScreen` so a test can recreate the activity.
 */
package com.pellaro.digitalcatalogue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.CollegeData;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.adapter.ProductListAdapter;
import com.pellaro.digitalcatalogue.form.ProductListActivity;
import com.pellaro.digitalcatalogue.form.ProductSearchActivity;
import com.pellaro.digitalcatalogue.fragment.QueryCartFragment;
import com.pellaro.digitalcatalogue.network.model.GodownInfoResponse;
import com.pellaro.model.FormCartViewModel;
import com.pellaro.model.ProductListViewModel;
import com.pellaro.model.ProductSearchViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The product list and product search screens, with filters, albums and their view models. */
public class ProductScreensTest extends AppTestBase {
    /**
     * Holds `ClientConfig.appFeatures` as it was before the test, so tearDown can put it back
     * after a test replaces it, as the sub-category test does.
     */
    private String features;

    @Before
    public void setUp() {
        // Read before sign-in and any test code, so the saved value is the one from before this
        // test.
        features = ClientConfig.appFeatures;
        signIn("demo", "demo123");
        // These static collections outlive an activity; clearing them stops one test's filters,
        // cart, product info, query items and album tags from changing the next test's counts.
        AppProperty.mFilterList.clear();
        AppProperty.orderedCart.clear();
        AppProperty.productInfo.clear();
        QueryCartFragment.itemData.clear();
        CollegeData.tagsList.clear();
    }

    @After
    public void tearDown() {
        // Puts the page size back to 0 after the paging test sets it to 2.
        Constants.limit = 0;
        // The try-now test switches the merchant to "friends"; every other test expects "kindle".
        ClientConfig.merchantPath = "kindle";
        ClientConfig.appFeatures = features;
    }

    /** The product list as the display form opens it: category 1000, a brand. */
    private ActivityController<ProductListActivity> listScreen;

    private ProductListActivity openList(String brand) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class);
        intent.putExtra("category_id", 1000);
        intent.putExtra("brand", brand);
        intent.putExtra("type", "display");
        // `setup()` runs create, start and resume, so the first load is already under way when
        // this returns; the controller is kept so the album test can recreate the same activity.
        listScreen = Robolectric.buildActivity(ProductListActivity.class, intent).setup();
        return listScreen.get();
    }

    private static RecyclerView products(android.app.Activity activity) {
        // Both the list and the search screen show their products in a view with this id, so the
        // helper serves both.
        return activity.findViewById(R.id.product_rv);
    }

    private static int count(android.app.Activity activity) {
        // Counts the adapter's items, which can run ahead of the rows laid out; tests that click a
        // row also wait on `getChildCount`.
        return products(activity).getAdapter().getItemCount();
    }

    /** Lets the screen draw a frame (a list lays out its new rows on the next frame). */
    private static boolean laidOut(android.app.Activity activity) {
        // Advances the main looper by 20 ms so pending frame work runs; it returns true so it can
        // lead a `waitFor` condition and draw a frame on every poll.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return true;
    }

    private static String text(android.view.View row, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void productsOfACategoryAndBrandArePagedUntilNoMoreData() {
        // With two products per page, the brand's four products take two loads.
        Constants.limit = 2;
        ProductListActivity list = openList("TCL");
        RecyclerView rv = products(list);
        // Waits for the first page only; more may already be arriving.
        waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        android.view.View first = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("TCL 32 inch HD LED TV", text(first, R.id.product_name));
        assertEquals("TCL-32D", text(first, R.id.product_code));
        // Only the end of the price text is checked, so any prefix before the amount is allowed.
        assertTrue(text(first, R.id.product_price).endsWith("12990.00"));
        // the rest of the brand's four products come page by page as the list scrolls to its end
        rv.scrollBy(0, 2000);
        // Two pages of two give 4, and `hasMoreData` turning false marks that the second page
        // ended the data.
        waitFor(() -> rv.getAdapter().getItemCount() == 4 && !AppProperty.hasMoreData);
        // A further scroll after the data ran out must load nothing, so the count stays at 4.
        rv.scrollBy(0, 2000);
        settle();
        assertEquals(4, rv.getAdapter().getItemCount());
    }

    /** The product search as the stock-taking screen opens it: type "stock", the TCL brand. */
    private ProductSearchActivity openSearch(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductSearchActivity.class);
        intent.putExtra("category_id", 1000);
        intent.putExtra("brand", "TCL");
        intent.putExtra("type", type);
        // The controller is not kept here, since no search test recreates its screen.
        return Robolectric.buildActivity(ProductSearchActivity.class, intent).setup().get();
    }

    private static void search(ProductSearchActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.search_edt)).setText(text);
        // The search runs on the button click, not on the text change.
        screen.findViewById(R.id.search_button).performClick();
    }

    @Test
    public void stockSearchPostsTheProductsOnceWithTheirGodownStock() {
        ProductSearchActivity screen = openSearch("stock");
        List<List<Product>> posted = new ArrayList<>();
        // Each posted list is copied as it arrives, so later changes to the live list cannot alter
        // what was recorded, and the number of posts can be counted.
        new ViewModelProvider(screen).get(ProductSearchViewModel.class).getProducts().observeForever(list -> posted.add(new ArrayList<>(list)));
        search(screen, "smart");
        waitFor(() -> !posted.isEmpty());
        // Lets any later post arrive before the test asserts that there was only one.
        settle();
        // one post, after every product's godown reply: TCL's two "smart" products, each with its stock rows
        assertEquals(1, posted.size());
        assertEquals(2, posted.get(0).size());
        for (Product product : posted.get(0)) {
            assertFalse(product.getGodownList().isEmpty());
        }
        assertEquals("2 products", ((TextView) screen.findViewById(R.id.result_count_tv)).getText().toString());
        // The first row's stock text starts with the godown stock, 5, taken from the godown reply
        // merged into the product.
        assertTrue(text(products(screen).getLayoutManager().findViewByPosition(0), R.id.product_stock).startsWith("Stock 5"));
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() {
        ProductSearchActivity screen = openSearch("stock");
        search(screen, "no such model");
        // The empty result shows up only as a toast, so the wait is on the toast.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(MessageList.no_products_found, ShadowToast.getTextOfLatestToast());
        assertEquals("0 products", ((TextView) screen.findViewById(R.id.result_count_tv)).getText().toString());
        assertEquals(0, products(screen).getAdapter().getItemCount());
    }

    @Test
    public void tappingAProductShowsItsStockPerGodown() {
        // An empty type opens the screen outside stock mode, where tapping a row opens the
        // "godown" dialog.
        ProductSearchActivity screen = openSearch("");
        search(screen, "TCL 32");
        // Waits for one item and one laid-out row, so `getChildAt(0)` is that product's row.
        waitFor(() -> count(screen) == 1 && products(screen).getChildCount() == 1);
        products(screen).getChildAt(0).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("godown") != null);
        // The godown reply is read from the view model's LiveData rather than from the dialog's
        // views.
        GodownInfoResponse godowns = new ViewModelProvider(screen).get(ProductSearchViewModel.class).getGodownData().getValue();
        assertEquals(2, godowns.getStock().getStockList().size());
        assertEquals("6", godowns.getStock().getStockList().get(0).getStock());
    }

    @Test
    public void subCategoriesAndFilterChipsNarrowTheList() {
        // A feature string naming "Segment" as the product filter category; the chips are built
        // from that filter group.
        ClientConfig.appFeatures = "{\"product_filter_category\":\"Segment\"}";
        ProductListActivity list = openList("TCL");
        Spinner subCategories = list.findViewById(R.id.sub_category_spinner);
        RecyclerView chips = list.findViewById(R.id.product_filter_rv);
        // Three sub-category entries, two chips and all four products have to be loaded before any
        // of them is tapped.
        waitFor(() -> subCategories.getCount() == 3 && chips.getChildCount() == 2 && count(list) == 4);
        // the "Smart" chip (Segment) keeps the three smart TVs
        assertEquals("Smart", text(chips.getChildAt(1), R.id.product_filter_tv));
        // The second chip is "Smart"; tapping it leaves the three smart TVs.
        chips.getChildAt(1).performClick();
        waitFor(() -> count(list) == 3);
        // on a fresh screen, the "LED TV" sub-category keeps its one TV
        ProductListActivity other = openList("TCL");
        Spinner otherSubCategories = other.findViewById(R.id.sub_category_spinner);
        waitFor(() -> otherSubCategories.getCount() == 3 && count(other) == 4);
        assertEquals("LED TV", otherSubCategories.getItemAtPosition(1));
        otherSubCategories.setSelection(1);
        // `laidOut` draws frames between polls so the child count can catch up with the adapter
        // after the filter.
        waitFor(() -> laidOut(other) && count(other) == 1 && products(other).getChildCount() == 1);
        assertEquals("TCL 32 inch HD LED TV", text(products(other).getChildAt(0), R.id.product_name));
    }

    @Test
    public void theFilterPanelNarrowsTheListToTheFilteredProducts() {
        ProductListActivity list = openList("TCL");
        ProductListViewModel model = new ViewModelProvider(list).get(ProductListViewModel.class);
        // The filter data must be in the view model before the panel opens, or the panel has no
        // groups to show.
        waitFor(() -> count(list) == 4 && model.getFilterData().getValue() != null);
        // After the load, the shared overall max price holds 64990.
        assertEquals(64990, AppProperty.allProductOverAllMaxPrice);
        shadowOf(list).clickMenuItem(R.id.item_filter);
        AlertDialog panel = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) panel.findViewById(R.id.max_price_edt)).setText("30000");
        ViewGroup groups = panel.findViewById(R.id.filter_groups);
        // The group container holds other views besides checkboxes, so each child's type is
        // checked before its text is read.
        for (int i = 0; i < groups.getChildCount(); i++) {
            if (groups.getChildAt(i) instanceof CheckBox && ((CheckBox) groups.getChildAt(i)).getText().toString().equals("Smart")) {
                ((CheckBox) groups.getChildAt(i)).setChecked(true);
            }
        }
        // Applying a 30000 cap together with the Smart group leaves one of the four TCL products.
        panel.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the TCL smart TVs up to 30000: the 43 inch one
        waitFor(() -> count(list) == 1);
        assertEquals("TCL 43 inch Smart TV", ((ProductListAdapter) products(list).getAdapter()).getItem(0).getName());
        // The screen reports the filtered count in a toast.
        assertEquals("1 products", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theQuestionGroupOfTheCategoryIsShown() {
        ProductListActivity list = openList("TCL");
        shadowOf(list).clickMenuItem(R.id.item_questions);
        // The questions dialog appears after a load, so the test waits for it instead of reading
        // it straight away.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView questions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, questions.getAdapter().getCount());
        assertEquals("Is the demo unit switched on?", questions.getAdapter().getItem(0));
    }

    @Test
    public void tryNowAddsAPurchaseProductOnceForTheMerchantFriends() {
        // Only with this merchant path do rows offer try-now.
        ClientConfig.merchantPath = "friends";
        ProductListActivity list = openList("TCL");
        waitFor(() -> products(list).getChildCount() >= 2);
        // The first product's row hides the try-now button; the second row's button is the one
        // tapped.
        assertEquals(View.GONE, products(list).getChildAt(0).findViewById(R.id.try_now_btn).getVisibility());
        View tryNow = products(list).getChildAt(1).findViewById(R.id.try_now_btn);
        tryNow.performClick();
        waitFor(() -> "Added to your try now list".equals(ShadowToast.getTextOfLatestToast()));
        // The server's try-now record for user 101 names product 9, the second row's product.
        assertEquals(9, server.find("trynow", "userId", 101).get("productId").getAsInt());
        tryNow.performClick();
        waitFor(() -> "Already in your try now list".equals(ShadowToast.getTextOfLatestToast()));
        // A second tap only shows the "already" toast and adds no second record.
        assertEquals(1, server.findAll("trynow", "userId", 101).size());
    }

    @Test
    public void anAlbumCreatedForAProductIsListedAndTakesMoreProducts() {
        ProductListActivity list = openList("TCL");
        // the album tags come with the screen (the user's own albums, without merge)
        waitFor(() -> products(list).getChildCount() >= 2 && CollegeData.subcategoryList.size() == 2 && CollegeData.tagsList.size() == 3);
        RecyclerView albums = albumsShownFor(list, 0);
        // The first product starts with one album listed.
        assertEquals(1, albums.getAdapter().getItemCount());
        ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("albums")).getDialog().findViewById(R.id.create_album_btn).performClick();
        settle();
        // The create button in the albums dialog opens a separate "create_album" dialog fragment.
        Dialog create = ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("create_album")).getDialog();
        ((EditText) create.findViewById(R.id.album_name_edt)).setText("Front shelf");
        create.findViewById(R.id.create_album_btn).performClick();
        waitFor(() -> server.find("albums", "albumName", "Front shelf") != null);
        JsonObject album = server.find("albums", "albumName", "Front shelf");
        assertEquals(101, album.get("userId").getAsInt());
        // The new album holds product 8, the first row's product, under that product's category
        // name.
        assertEquals("8", album.get("productIds").getAsString());
        assertEquals("LED TV", album.get("categoryName").getAsString());
        waitFor(() -> "Wishlist saved".equals(ShadowToast.getTextOfLatestToast()));
        // the new album is listed with the user's other one; picking it adds the second product
        albums = albumsShownFor(list, 1);
        assertEquals(2, albums.getAdapter().getItemCount());
        // Picking the new album appends product 9 to its ids, giving "8,9".
        albums.getChildAt(1).performClick();
        waitFor(() -> "8,9".equals(album.get("productIds").getAsString()));
        // made again by the system, the screen closes the list, whose listener is gone
        albumsShownFor(list, 0);
        // Recreating with the albums dialog open: the new activity shows no "albums" fragment.
        listScreen.recreate();
        settle();
        assertNull(listScreen.get().getSupportFragmentManager().findFragmentByTag("albums"));
    }

    private RecyclerView albumsShownFor(ProductListActivity list, int row) {
        products(list).getChildAt(row).findViewById(R.id.album_btn).performClick();
        // The dialog exists only after the fragment is added and shown, so both are waited on
        // before `getDialog()` is used.
        waitFor(() -> list.getSupportFragmentManager().findFragmentByTag("albums") != null
                && ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("albums")).getDialog() != null);
        RecyclerView albums = ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("albums")).getDialog().findViewById(R.id.albumlist_rv);
        // Waits until every album has a laid-out row, so callers can click any row by index.
        waitFor(() -> albums.getChildCount() == albums.getAdapter().getItemCount());
        return albums;
    }

    @Test
    public void anAlbumImageOnTheDeviceIsUploaded() throws Exception {
        // Built directly rather than through a provider, so `init()` must run before its LiveData
        // is used.
        ProductListViewModel model = new ProductListViewModel();
        model.init();
        File image = File.createTempFile("album", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        List<Object> answers = new ArrayList<>();
        model.getUploadImageResponse().observeForever(answers::add);
        // The image path and the product id "9" go with the upload.
        model.uploadAlbumImages(image.getPath(), "9");
        waitFor(() -> !answers.isEmpty());
        // The view model posts the key the server stored the upload under, and the bytes stored
        // there must equal the three written to the file.
        assertArrayEquals(new byte[]{1, 2, 3}, server.file((String) answers.get(0)));
    }

    /** Taps the first product (TCL 32 inch, one size row) and puts the quantity in through its size chart. */
    private void pickFirstProduct(ProductListActivity list, String qty) {
        waitFor(() -> products(list).getChildCount() >= 1);
        products(list).getChildAt(0).performClick();
        settle();
        // The size chart is taken as the first fragment, so this relies on no other fragment being
        // added before it.
        Dialog sizeChart = ((DialogFragment) list.getSupportFragmentManager().getFragments().get(0)).getDialog();
        ViewGroup rows = sizeChart.findViewById(R.id.content);
        ((EditText) rows.getChildAt(1).findViewById(R.id.edtQty)).setText(qty);
        // Submitting sends the quantity to the server's cart and updates the totals shown on the
        // screen.
        sizeChart.findViewById(R.id.submit).performClick();
        settle();
    }

    @Test
    public void aPickedQuantityGoesToTheServersCartLineAndTheTotals() {
        ProductListActivity list = openList("TCL");
        pickFirstProduct(list, "2");
        waitFor(() -> server.find("cartlines", "userId", 101) != null);
        JsonObject line = server.find("cartlines", "userId", 101);
        // The cart line carries the size row's product detail id, 81, and the quantity typed in.
        assertEquals(81, line.get("pdid").getAsInt());
        assertEquals(2, line.get("qty").getAsInt());
        // 2 × 12990.00 gives the total of 25980.00.
        waitFor(() -> ((TextView) list.findViewById(R.id.total_tv)).getText().toString().endsWith("25980.00"));
        assertTrue(((TextView) list.findViewById(R.id.total_tv)).getText().toString().startsWith("Qty 2 "));
    }

    @Test
    public void theModelPickReturnsTheBrandWithTheTotalsTheFormsRead() {
        ProductListActivity list = openList("TCL");
        pickFirstProduct(list, "3");
        // The form cart view model holds one entry for the one product picked.
        assertEquals(1, new ViewModelProvider(list).get(FormCartViewModel.class).getCart().getValue().size());
        list.findViewById(R.id.done_button).performClick();
        // Done closes the pick with RESULT_OK and returns the brand in the result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("TCL", shadowOf(list).getResultIntent().getStringExtra("brand"));
        // The totals are kept as strings in shared state: quantity 3, and 3 × 12990 = 38970.
        assertEquals(3, Integer.parseInt(AppProperty.total_count));
        assertEquals(38970.0, Double.parseDouble(AppProperty.total_amount), 0.001);
    }
}
