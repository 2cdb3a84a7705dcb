package com.pellaro.digitalcatalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.form.ProductSearchActivity;
import com.pellaro.digitalcatalogue.network.model.GodownInfoResponse;
import com.pellaro.model.ProductSearchViewModel;
import com.pellaro.digitalcatalogue.form.ProductListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Issue 4: the product list and product search screens, with filters, albums and their view models. */
public class ProductScreensTest extends AppTestBase {

    @Before
    public void setUp() {
        signIn("demo", "demo123");
        AppProperty.mFilterList.clear();
    }

    @After
    public void tearDown() {
        Constants.limit = 0;
        ClientConfig.merchantPath = "kindle";
        ClientConfig.appFeatures = "{}";
    }

    /** The product list as the display form opens it: category 1000, a brand. */
    private ProductListActivity openList(String brand) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class);
        intent.putExtra("category_id", 1000);
        intent.putExtra("brand", brand);
        intent.putExtra("type", "display");
        return Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
    }

    private static RecyclerView products(android.app.Activity activity) {
        return activity.findViewById(R.id.product_rv);
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void productsOfACategoryAndBrandArePagedUntilNoMoreData() {
        Constants.limit = 2;
        ProductListActivity list = openList("TCL");
        RecyclerView rv = products(list);
        waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        android.view.View first = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("TCL 32 inch HD LED TV", text(first, R.id.product_name));
        assertEquals("TCL-32D", text(first, R.id.product_code));
        assertTrue(text(first, R.id.product_price).endsWith("12990.00"));
        // the rest of the brand's four products come page by page as the list scrolls to its end
        rv.scrollBy(0, 2000);
        waitFor(() -> rv.getAdapter().getItemCount() == 4 && !AppProperty.hasMoreData);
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
        return Robolectric.buildActivity(ProductSearchActivity.class, intent).setup().get();
    }

    private static void search(ProductSearchActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.search_edt)).setText(text);
        screen.findViewById(R.id.search_button).performClick();
    }

    @Test
    public void stockSearchPostsTheProductsOnceWithTheirGodownStock() {
        ProductSearchActivity screen = openSearch("stock");
        List<List<Product>> posted = new ArrayList<>();
        new ViewModelProvider(screen).get(ProductSearchViewModel.class).getProducts().observeForever(list -> posted.add(new ArrayList<>(list)));
        search(screen, "smart");
        waitFor(() -> !posted.isEmpty());
        settle();
        // one post, after every product's godown reply: TCL's two "smart" products, each with its stock rows
        assertEquals(1, posted.size());
        assertEquals(2, posted.get(0).size());
        for (Product product : posted.get(0)) {
            assertFalse(product.getGodownList().isEmpty());
        }
        assertEquals("2 products", ((TextView) screen.findViewById(R.id.result_count_tv)).getText().toString());
        assertTrue(text(products(screen).getLayoutManager().findViewByPosition(0), R.id.product_stock).startsWith("Stock 5"));
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() {
        ProductSearchActivity screen = openSearch("stock");
        search(screen, "no such model");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(MessageList.no_products_found, ShadowToast.getTextOfLatestToast());
        assertEquals("0 products", ((TextView) screen.findViewById(R.id.result_count_tv)).getText().toString());
        assertEquals(0, products(screen).getAdapter().getItemCount());
    }

    @Test
    public void tappingAProductShowsItsStockPerGodown() {
        ProductSearchActivity screen = openSearch("");
        search(screen, "TCL 32");
        waitFor(() -> products(screen).getChildCount() == 1);
        products(screen).getChildAt(0).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("godown") != null);
        GodownInfoResponse godowns = new ViewModelProvider(screen).get(ProductSearchViewModel.class).getGodownData().getValue();
        assertEquals(2, godowns.getStock().getStockList().size());
        assertEquals("6", godowns.getStock().getStockList().get(0).getStock());
    }

    @Test
    public void subCategoriesAndFilterChipsNarrowTheList() {
        ClientConfig.appFeatures = "{\"product_filter_category\":\"Segment\"}";
        ProductListActivity list = openList("TCL");
        Spinner subCategories = list.findViewById(R.id.sub_category_spinner);
        RecyclerView chips = list.findViewById(R.id.product_filter_rv);
        try { waitFor(() -> subCategories.getCount() == 3 && chips.getChildCount() == 2 && products(list).getChildCount() == 4); } finally { System.out.println("DBG " + subCategories.getCount() + " " + chips.getChildCount() + " " + chips.getAdapter().getItemCount() + " " + products(list).getChildCount()+ " " + products(list).getAdapter().getItemCount()); }
        assertEquals("LED TV", subCategories.getItemAtPosition(1));
        subCategories.setSelection(1);
        waitFor(() -> products(list).getChildCount() == 1);
        assertEquals("TCL 32 inch HD LED TV", text(products(list).getChildAt(0), R.id.product_name));
        subCategories.setSelection(0);
        waitFor(() -> products(list).getChildCount() == 4);
        // the "Smart" chip (Segment) keeps the three smart TVs
        assertEquals("Smart", text(chips.getChildAt(1), R.id.product_filter_tv));
        chips.getChildAt(1).performClick();
        waitFor(() -> products(list).getChildCount() == 3);
    }
}
