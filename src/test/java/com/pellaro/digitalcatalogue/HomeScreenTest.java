/*
 * Tests the home screen with Robolectric. Each test writes an app-features JSON into
 * ClientConfig.appFeatures, builds a HomeActivity, and waits for its lists and pagers to be filled
 * from the server. setUp signs in as the demo user and resets the features, so every test starts
 * with promo rotation on a ten-minute period plus only the flags it checks. Loading is
 * asynchronous, so listOf and pagerOf poll with waitFor until an adapter holds the expected count.
 * Assertions then read item views, data-binding classes, the local cache through DatabaseHelper,
 * toasts and started intents.
 */
package com.pellaro.digitalcatalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.milalor.util.PreferenceManager;
import com.pellaro.caching.DatabaseHelper;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.databinding.CategoryItemSingleViewBinding;
import com.pellaro.digitalcatalogue.databinding.CategoryItemTwoViewBinding;
import com.pellaro.digitalcatalogue.databinding.CategoryItemTwoViewCardBinding;
import com.pellaro.digitalcatalogue.databinding.ItemHomeMainFilterFourBinding;
import com.pellaro.digitalcatalogue.databinding.ItemHomeMainFilterOneBinding;
import com.pellaro.digitalcatalogue.databinding.ItemHomeMainFilterSixBinding;
import com.pellaro.digitalcatalogue.form.ProductListActivity;
import com.pellaro.digitalcatalogue.updated.view.HomeActivity;
import com.pellaro.digitalcatalogue.updated.view.fragment.CategoryFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The home screen (categories, promos, banners, filters, departments) and MainActivity. */
public class HomeScreenTest extends AppTestBase {
    /**
     * Application context, used to build DatabaseHelper and to fetch system services such as the
     * connectivity manager.
     */
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        signIn("demo", "demo123");
        // An empty argument leaves only promo_animation_time in the features, so the carousel does
        // not move on its own during a test.
        features("");
    }

    /** The app features: promo rotation only when a test moves it (10 min period), plus the given ones. */
    private void features(String more) {
        // Example: features("\"show_category_name\":true") gives
        // {"promo_animation_time":600000,"show_category_name":true}, while features("") gives the
        // promo key alone, with no trailing comma.
        ClientConfig.appFeatures = "{\"promo_animation_time\":600000" + (more.isEmpty() ? "" : "," + more) + "}";
    }

    private HomeActivity startHome() {
        // setup() drives the activity through create, start, resume and visible, so its data
        // requests have begun when this returns, but their results arrive later.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private RecyclerView listOf(HomeActivity home, int id, int count) {
        // The count check and the child-count check are both needed, because callers read
        // getChildAt(0) straight away and an adapter can report items before any row is laid out.
        waitFor(() -> {
            RecyclerView list = home.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0;
        });
        // The view is looked up again here because the lambda's local variable cannot be returned
        // out of the wait.
        return home.findViewById(id);
    }

    private ViewPager pagerOf(HomeActivity home, int id, int count) {
        // The pager is fetched once before waiting, so the id must already exist in the layout, or
        // the wait's condition throws.
        ViewPager pager = home.findViewById(id);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == count);
        return pager;
    }

    private void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Calls the registered touch listener directly with a down event at (1, 1) rather than
        // dispatching through the view tree, so it only works on views that have an
        // OnTouchListener set.
        shadowOf(view).getOnTouchListener().onTouch(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void categoryGridComesFromTheServerWithNamesAndImages() {
        features("\"show_category_name\":true");
        RecyclerView grid = listOf(startHome(), R.id.gridView_home, 4);
        // The cached category count matches the grid, which shows the fetched categories were also
        // written to the local database.
        assertEquals(4, new DatabaseHelper(app).getCategoryCountOnline());
        assertEquals("Taps & Valves", ((TextView) grid.getChildAt(0).findViewById(R.id.text_outside)).getText().toString());
        ImageView image = grid.getChildAt(0).findViewById(R.id.image);
        // Images load after the rows are bound, so the test waits until the drawable has become a
        // bitmap.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void promoCarouselAdvancesWrapsAfterTheLastAndStopsOnTouch() {
        HomeActivity home = startHome();
        ViewPager pager = pagerOf(home, R.id.pager, 5);
        // Even with the ten-minute period, the carousel takes one step right after loading, so
        // page 1 shows without waiting.
        waitFor(() -> pager.getCurrentItem() == 1);
        CategoryFragment fragment = (CategoryFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment);
        AppBarLayout appbar = home.findViewById(R.id.appbar);
        // each touch stops rotation; the app bar moving restarts it, with one step at once
        for (int page : new int[]{2, 3, 4, 0, 1}) {
            // The expected pages 2, 3, 4 and then 0 show the wrap back to the first page after the
            // fifth promo at index 4.
            touch(pager);
            fragment.onOffsetChanged(appbar, -10);
            waitFor(() -> pager.getCurrentItem() == page);
        }
        // Cutting the period to 40 ms lets the carousel step on its own, so the test can check
        // that a touch really stops it.
        features("\"promo_animation_time\":40");
        touch(pager);
        fragment.onOffsetChanged(appbar, -10);
        int start = pager.getCurrentItem();
        // Confirms rotation is running before the final touch; otherwise the stop check below
        // would pass trivially.
        waitFor(() -> pager.getCurrentItem() != start);
        touch(pager);
        settle();
        // The page read between two settle calls must stay the same, which shows no further step
        // was scheduled after the touch.
        int stopped = pager.getCurrentItem();
        settle();
        assertEquals(stopped, pager.getCurrentItem());
    }

    @Test
    public void bannersAreSplitOffThePromosWhenTheFeatureIsOn() {
        features("\"show_banner_and_promo\":true");
        HomeActivity home = startHome();
        // With banners split off, the promo pager holds 3 and the banner pager 2. The cache still
        // counts all 5 promos.
        pagerOf(home, R.id.pager, 3);
        pagerOf(home, R.id.banner_pager, 2);
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner_layout).getVisibility());
        assertEquals(5, new DatabaseHelper(app).getPromoCountOnline());
    }

    @Test
    public void topFilterShowsTheProductsOfTheCategoryWithTheirNames() {
        // The value names the category whose products fill the top strip; category 2 gives three
        // products.
        features("\"filter_categories_home\":\"2\"");
        RecyclerView strip = listOf(startHome(), R.id.top_filter, 3);
        assertEquals("Shower Head", ((TextView) strip.getChildAt(0).findViewById(R.id.filter_text)).getText().toString());
        assertEquals(3, new DatabaseHelper(app).getTopFilterCountOnline());
    }

    @Test
    public void mainFilterGridTakesColumnsAndLayoutFromItsType() {
        // default type 4: two columns; the odd last item takes the single layout
        features("\"home_page_filter_categoryId_and_type\":\"2,4\"");
        // Type 4 gives two columns, so items 0 and 1 share a row and item 2 sits alone.
        RecyclerView grid = listOf(startHome(), R.id.main_filter, 3);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(DataBindingUtil.getBinding(grid.getChildAt(0)) instanceof ItemHomeMainFilterFourBinding);
        assertEquals("Shower Head", ((TextView) grid.getChildAt(0).findViewById(R.id.filter_tv1)).getText().toString());
        // listOf waits for only one child, so this waits for the third row before reading its
        // binding.
        waitFor(() -> grid.getChildCount() == 3);
        assertTrue(DataBindingUtil.getBinding(grid.getChildAt(2)) instanceof ItemHomeMainFilterOneBinding);

        features("\"home_page_filter_categoryId_and_type\":\"2,6\"");
        RecyclerView six = listOf(startHome(), R.id.main_filter, 3);
        // Type 6 gives three columns, and the last item takes the six layout.
        assertEquals(3, ((GridLayoutManager) six.getLayoutManager()).getSpanCount());
        assertTrue(DataBindingUtil.getBinding(six.getChildAt(2)) instanceof ItemHomeMainFilterSixBinding);
        assertEquals("Rain Shower", ((TextView) six.getChildAt(2).findViewById(R.id.filter_tv1)).getText().toString());
    }

    @Test
    public void gridTypeChoosesColumnsAndItemLayout() {
        features("\"category_grid_type\":\"1\"");
        RecyclerView one = listOf(startHome(), R.id.gridView_home, 4);
        assertEquals(1, ((GridLayoutManager) one.getLayoutManager()).getSpanCount());
        assertTrue(DataBindingUtil.getBinding(one.getChildAt(0)) instanceof CategoryItemSingleViewBinding);

        features("\"category_grid_type\":\"3\",\"show_category_card_layout\":true");
        // Type 3 with the card flag gives three columns and the card variant of the two-view item.
        RecyclerView three = listOf(startHome(), R.id.gridView_home, 4);
        assertEquals(3, ((GridLayoutManager) three.getLayoutManager()).getSpanCount());
        assertTrue(DataBindingUtil.getBinding(three.getChildAt(0)) instanceof CategoryItemTwoViewCardBinding);

        // one column, but a type with a 4 keeps the two-view item
        features("\"category_grid_type\":\"14\"");
        RecyclerView fourteen = listOf(startHome(), R.id.gridView_home, 4);
        assertEquals(1, ((GridLayoutManager) fourteen.getLayoutManager()).getSpanCount());
        assertTrue(DataBindingUtil.getBinding(fourteen.getChildAt(0)) instanceof CategoryItemTwoViewBinding);
        // Type 14 is stored in preferences as category view type 1, matching the single column.
        assertEquals(1, PreferenceManager.getIntPreference(app, "category_view_type"));
    }

    @Test
    public void cachedCategoriesAreUsedForTheSignedInBuyerOnly() {
        // Turning off noUserRegistration lets the home screen use its category cache for the
        // signed-in buyer.
        ClientConfig.noUserRegistration = false;
        listOf(startHome(), R.id.gridView_home, 4);
        // Removing one server category means any fresh fetch would now return 3, so a count of 4
        // can only come from the cache.
        server.table("categories").remove(0);
        // the next start reads the cache, not the server
        listOf(startHome(), R.id.gridView_home, 4);
        // acting for another user (admin id 1) asks the server again
        AppProperty.selected_userId = 1;
        // The count of 3 proves the server was asked again for the other user.
        listOf(startHome(), R.id.gridView_home, 3);
    }

    @Test
    public void errorsShowTheirMessages() {
        // An unknown user id makes the server answer with an invalid-user message, which the app
        // shows as a toast.
        AppProperty.selected_userId = 999;
        startHome();
        waitFor(() -> ShadowToast.showedToast("Invalid user"));

        AppProperty.selected_userId = AppProperty.buyerUserID;
        // With the server stopped the request fails, and the app shows its generic fetch-error
        // message.
        server.stop();
        startHome();
        waitFor(() -> ShadowToast.showedToast(MessageList.error_fetching_data));

        // With no active network, the app shows the offline toast and never sets the grid's
        // adapter.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeActivity offline = startHome();
        waitFor(() -> ShadowToast.showedToast(MessageList.INTERNET_NOT_AVAILABLE));
        assertNull(((RecyclerView) offline.findViewById(R.id.gridView_home)).getAdapter());
    }

    @Test
    public void homeIsTheMainActivityAndSwitchesBetweenDepartmentsAndCategories() {
        HomeActivity home = startHome();
        // Starting HomeActivity stores it in both static fields of MainActivity, and other code
        // reaches the main screen through them.
        assertSame(home, MainActivity.mainActivity);
        assertSame(home, MainActivity.activity);

        home.loadDepartmentFragment();
        // Loading the department fragment swaps the content to a list of three departments, with
        // Bathroom first.
        RecyclerView departments = listOf(home, R.id.department_list, 3);
        assertEquals("Bathroom", ((TextView) departments.getChildAt(0).findViewById(R.id.text_outside)).getText().toString());

        home.loadHomeFragment();
        // The fragment transaction is only checked after settle, so the swap back to
        // CategoryFragment has run.
        settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof CategoryFragment);
        listOf(home, R.id.gridView_home, 4);
    }

    @Test
    public void categoryTileOpensTheListOfItsProducts() {
        HomeActivity home = startHome();
        // Clicking the first tile (Taps & Valves) starts ProductListActivity. The test then builds
        // that activity from the captured intent to check its two products.
        listOf(home, R.id.gridView_home, 4).getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), started.getComponent().getClassName());
        RecyclerView products = Robolectric.buildActivity(ProductListActivity.class, started).setup().get().findViewById(R.id.product_rv);
        // Waits until the second product row exists, so both names can be read by position.
        waitFor(() -> products.getAdapter().getItemCount() == 2 && products.getLayoutManager().findViewByPosition(1) != null);
        assertEquals("Brass Tap", ((TextView) products.getLayoutManager().findViewByPosition(0).findViewById(R.id.product_name)).getText().toString());
        assertEquals("Steel Valve", ((TextView) products.getLayoutManager().findViewByPosition(1).findViewById(R.id.product_name)).getText().toString());
    }

    @Test
    public void backFromTheCartReturnsToTheCategories() {
        HomeActivity home = startHome();
        listOf(home, R.id.gridView_home, 4);
        // The cart menu item replaces the content fragment; back must restore the categories and
        // reload the grid.
        shadowOf(home).clickMenuItem(R.id.item_cart);
        settle();
        home.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof CategoryFragment);
        listOf(home, R.id.gridView_home, 4);
    }
}
