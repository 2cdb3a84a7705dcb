package com.pellaro.digitalcatalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milalor.util.PreferenceManager;
import com.pellaro.customlistviewswipe.ItemRow;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.base.ProductManager;
import com.pellaro.digitalcatalogue.dialog.PriceSlabDialog;
import com.pellaro.digitalcatalogue.dialog.ProductSizeChartDialog;
import com.pellaro.digitalcatalogue.dialog.QuantitySelector;
import com.pellaro.digitalcatalogue.form.ProductListActivity;
import com.pellaro.digitalcatalogue.fragment.QueryCartFragment;
import com.pellaro.digitalcatalogue.updated.view.HomeActivity;
import com.pellaro.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The size charts (ProductSizeChartDialog, QuantitySelector), the price slabs and the cart. */
public class CartTest extends AppTestBase {
    /**
     * Rebuilt by cartSurvivesARestart, so every helper reads the home through this field rather
     * than a copy.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        // restart runs before signIn so that sign-in and the home start from statics that earlier
        // tests have emptied.
        restart();
        signIn("demo", "demo123");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
    }

    @After
    public void tearDown() {
        // Reset to fixed values rather than to what was there before, so every test starts with
        // the kindle path, the stock check off and no delivery charge.
        ClientConfig.merchantPath = "kindle";
        ClientConfig.enablestockModuleLogin = false;
        ClientConfig.deliveryCharge = 0;
        ClientConfig.deliveryChargeLimit = 0;
    }

    /** What a new process starts with: no cart or products in memory (the stored cart stays). */
    private static void restart() throws Exception {
        // Only static in-memory state is cleared here; cartSurvivesARestart depends on the cart
        // then coming back from storage.
        AppProperty.orderedCart.clear();
        AppProperty.productInfo.clear();
        AppProperty.nextaurantCartData.clear();
        QueryCartFragment.itemData.clear();
        QueryCartFragment.selectedPromo = null;
        Constants.productsToDisplay.clear();
        // The singleton field is nulled through reflection, so the old instance and everything it
        // holds are dropped; a renamed field makes getDeclaredField throw NoSuchFieldException.
        java.lang.reflect.Field instance = ProductManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // the size chart's pending runnable belongs to the last process
        java.lang.reflect.Field pending = QuantitySelector.class.getDeclaredField("myThread");
        pending.setAccessible(true);
        // set with a null target works only because the field is static.
        pending.set(null, null);
    }

    /** A product as the server serves it (after the change), listed as the product list lists it. */
    private Product product(int id, Consumer<JsonObject> change) {
        JsonObject row = server.find("products", "productId", id);
        // The change is applied to the JSON before Gson builds the Product, so altered fields such
        // as minQuantity or the row stock reach the dialogs through the product.
        change.accept(row);
        Product product = BackendServer.GSON.fromJson(row, Product.class);
        // Registered as a listed product would be; restart empties this list again.
        Constants.productsToDisplay.add(product);
        return product;
    }

    /** The fragment of that type the home shows (its own or a child of one of its fragments). */
    private <T extends Fragment> T shown(Class<T> type) {
        return shown(home.get(), type);
    }

    private static <T extends Fragment> T shown(androidx.fragment.app.FragmentActivity screen, Class<T> type) {
        // A breadth-first walk: child fragments are appended to the list being iterated, so the
        // loop bound grows and nested fragments are checked after their parents; the first match
        // wins.
        List<Fragment> fragments = new ArrayList<>(screen.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            if (type.isInstance(fragments.get(i))) {
                return type.cast(fragments.get(i));
            }
            fragments.addAll(fragments.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Opens the size chart of a product as the product list does. */
    private ViewGroup openSizeChart(Product product) {
        // The callback does nothing, because the tests read the outcome from AppProperty and
        // QueryCartFragment instead.
        ProductSizeChartDialog.newInstance(home.get(), product, p -> { });
        settle();
        // Child 0 of this container is not a size row, and the rows start at 1, hence the i + 1 in
        // addToCart.
        return shown(ProductSizeChartDialog.class).getDialog().findViewById(R.id.content);
    }

    /** Puts a product into the cart through its size chart, typing the rows' quantities. */
    private void addToCart(Product product, String... quantities) {
        ViewGroup rows = openSizeChart(product);
        // Extra rows beyond the quantities given are left as they are, so product 2 is added with
        // a single quantity.
        for (int i = 0; i < quantities.length; i++) {
            ((EditText) rows.getChildAt(i + 1).findViewById(R.id.edtQty)).setText(quantities[i]);
        }
        shown(ProductSizeChartDialog.class).getDialog().findViewById(R.id.submit).performClick();
        settle();
    }

    private QueryCartFragment openCart() {
        // The home's menu is driven as a tap would be; the cart is then read from the
        // R.id.fragment container.
        shadowOf(home.get()).clickMenuItem(R.id.item_cart);
        settle();
        return (QueryCartFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private void clickLine(QueryCartFragment cart, int position, int button) {
        ListView list = cart.requireView().findViewById(R.id.cart_lv);
        // getView builds a fresh row from the adapter instead of using one on screen, so the click
        // reaches that row's listeners even though the list was never laid out.
        list.getAdapter().getView(position, null, list).findViewById(button).performClick();
        settle();
    }

    private static String text(QueryCartFragment cart, int id) {
        return ((TextView) cart.requireView().findViewById(id)).getText().toString();
    }

    /** Opens the first cart line in QuantitySelector, types the rows' quantities and submits. */
    private void editFirstLine(QueryCartFragment cart, String... quantities) {
        clickLine(cart, 0, R.id.cart_item_edit_btn);
        submitQuantities(quantities);
    }

    /** Types the rows' quantities in the QuantitySelector shown and submits. */
    private void submitQuantities(String... quantities) {
        for (int i = 0; i < quantities.length; i++) {
            // QuantitySelector keeps its boxes in a static list, one per size row, in row order.
            QuantitySelector.editTextList.get(i).setText(quantities[i]);
        }
        shown(QuantitySelector.class).getDialog().findViewById(R.id.submit).performClick();
        settle();
    }

    @Test
    public void sizeChartPutsTheRowsInTheCart() {
        // the product list (category 1, brand Acme, as the display form opens it); a tap on Brass Tap opens its size chart
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class);
        intent.putExtra("category_id", 1);
        intent.putExtra("brand", "Acme");
        intent.putExtra("type", "display");
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        RecyclerView products = list.findViewById(R.id.product_rv);
        // The list fills from the server asynchronously; waitFor idles the looper until a row has
        // been bound.
        waitFor(() -> products.getChildCount() > 0);
        products.getChildAt(0).performClick();
        settle();
        android.app.Dialog sizeChart = shown(list, ProductSizeChartDialog.class).getDialog();
        ViewGroup rows = sizeChart.findViewById(R.id.content);
        // Three children, which is child 0 plus the two size rows of Brass Tap.
        assertEquals(3, rows.getChildCount());
        ViewGroup first = (ViewGroup) rows.getChildAt(1);
        assertEquals("15mm", ((TextView) first.findViewById(R.id.size_tv)).getText().toString());
        first.findViewById(R.id.add).performClick();
        first.findViewById(R.id.add).performClick();
        assertEquals("2", ((EditText) first.findViewById(R.id.edtQty)).getText().toString());
        // the keypad dialog fills the second row
        rows.getChildAt(2).findViewById(R.id.edtQty).performClick();
        // The tap on the quantity box opened the keypad, which is the latest dialog.
        android.app.Dialog keypad = ShadowDialog.getLatestDialog();
        ((EditText) keypad.findViewById(R.id.quantity_edittext)).setText("3");
        keypad.findViewById(R.id.submit_button).performClick();
        sizeChart.findViewById(R.id.submit).performClick();
        settle();

        // the list was told (addtoCart): its totals show the product's 5 pieces
        waitFor(() -> ((TextView) list.findViewById(R.id.total_tv)).getText().toString().startsWith("Qty 5 "));
        assertEquals("3.0", AppProperty.orderedCart.get(1).getCarts().get(1).getCartQty());
        assertEquals("5.0", QueryCartFragment.itemData.get(0).getItemQty());
        // 2460.00 is 2 x 450 + 3 x 520, the two rows' prices.
        assertEquals("2460.00", QueryCartFragment.itemData.get(0).getItemAmount());
    }

    @Test
    public void cartShowsTotalsRemovesALineAndPlacesTheOrder() {
        addToCart(product(1, p -> { }), "2", "3");
        // Product 2 takes one piece, so the cart holds 5 + 1 = 6 pieces over two lines.
        addToCart(product(2, p -> { }), "1");
        // delivery is charged under an order amount of 5000
        ClientConfig.deliveryCharge = 50;
        ClientConfig.deliveryChargeLimit = 5000;
        QueryCartFragment cart = openCart();
        assertEquals("6", text(cart, R.id.total_qty_tv));
        // The charge applies because the amount is under the 5000 limit.
        assertTrue(text(cart, R.id.delivery_charge_tv).endsWith("50.00"));
        assertEquals("2", text(cart, R.id.cart_badge));
        clickLine(cart, 1, R.id.cart_item_remove_btn);
        assertEquals("1", text(cart, R.id.cart_badge));
        assertTrue(text(cart, R.id.total_amount_tv).endsWith("2460.00"));

        cart.requireView().findViewById(R.id.place_order_btn).performClick();
        // itemData empties once the order's answer has been handled.
        waitFor(() -> QueryCartFragment.itemData.isEmpty());
        JsonArray orders = server.table("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(101, order.get("registeredClientId").getAsInt());
        assertEquals("Ordered", order.get("status").getAsString());
        assertEquals(5, order.get("totalQty").getAsInt());
        // Two quote details, one for each size row of product 1.
        assertEquals(2, order.getAsJsonArray("quoteDetails").size());
        // 2460 + 18% GST + 50 delivery
        assertEquals("2952.80", order.get("netTotal").getAsString());
        // The toast carries the order number the server assigned.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(order.get("orderNo").getAsString()));
        assertTrue(AppProperty.orderedCart.isEmpty());
        // a new line, then the orders screen and back to the cart: the placed order's answer is not taken again
        addToCart(product(2, p -> { }), "1");
        shadowOf(home.get()).clickMenuItem(R.id.item_orders);
        settle();
        home.get().getSupportFragmentManager().popBackStackImmediate();
        settle();
        // Exactly one line means the new line is still there after returning to the cart.
        assertEquals(1, QueryCartFragment.itemData.size());
    }

    @Test
    public void aPickedPromoCodeGoesWithTheOrder() {
        // half a unit more on the first row
        addToCart(product(1, p -> { }), "2.5", "3");
        QueryCartFragment cart = openCart();
        cart.requireView().findViewById(R.id.promo_codes_btn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView codes = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.custom)).getChildAt(0);
        // Measured and laid out by hand, so the layout manager creates its rows and
        // findViewByPosition(0) returns the first code.
        codes.measure(0, 0);
        codes.layout(0, 0, 480, 1000);
        codes.getLayoutManager().findViewByPosition(0).findViewById(R.id.select_promo_btn).performClick();
        assertEquals("Promo code: WELCOME10", text(cart, R.id.promo_code_tv));
        cart.requireView().findViewById(R.id.place_order_btn).performClick();
        waitFor(() -> QueryCartFragment.itemData.isEmpty());
        JsonArray orders = server.table("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("WELCOME10", order.get("promo").getAsString());
        // 10% off 2685 (2.5 x 450 + 3 x 520), which the server takes from the order's lines
        assertEquals("268.50", order.get("promoDiscount").getAsString());
        // The promo label is cleared once the order has gone through.
        assertEquals("", text(cart, R.id.promo_code_tv));
    }

    @Test
    public void cartLineIsEditedInTheOlderSizeChart() {
        addToCart(product(1, p -> { }), "2", "3");
        QueryCartFragment cart = openCart();
        // The first row goes from 2 to 4 and the second stays at 3, 7 pieces in all.
        editFirstLine(cart, "4", "3");
        assertEquals("7.0", QueryCartFragment.itemData.get(0).getItemQty());
        assertEquals("7", text(cart, R.id.total_qty_tv));
        // Stripping .0 accepts both the 4 and the 4.0 forms of the stored quantity.
        assertEquals("4", AppProperty.orderedCart.get(1).getCarts().get(0).getCartQty().replace(".0", ""));
    }

    @Test
    public void priceSlabsOfALineShowTheirDiscount() {
        addToCart(product(2, p -> { }), "1");
        clickLine(openCart(), 0, R.id.cart_item_slab_btn);
        android.app.Dialog dialog = shown(PriceSlabDialog.class).getDialog();
        RecyclerView slabs = dialog.findViewById(R.id.price_slot_rv);
        assertEquals(3, slabs.getAdapter().getItemCount());
        assertEquals("Up to 10% off", ((TextView) dialog.findViewById(R.id.discount_tv)).getText().toString());
        dialog.findViewById(R.id.button_ok).performClick();
        settle();
        // OK closes the slab dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void olderSizeChartKeepsMinimumMultiplesAndStock() {
        // Minimum 5, multiples of 6 and 10 in stock on each row.
        addToCart(product(1, p -> {
            p.addProperty("minQuantity", 5);
            p.addProperty("multiplexer", 6);
            for (com.google.gson.JsonElement row : p.getAsJsonArray("productDataList")) {
                row.getAsJsonObject().addProperty("availableStock", 10);
            }
        }), "2", "3");
        QueryCartFragment cart = openCart();
        // 1 + 2 = 3 is under the minimum of 5, so the submit is refused with a toast.
        editFirstLine(cart, "1", "2");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Minimum Qty Required is :5"));
        ClientConfig.merchantPath = "DIRECTWALA";
        // 4 + 4 = 8 passes the minimum but is not a multiple of 6.
        submitQuantities("4", "4");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Multiples of 6"));
        ClientConfig.enablestockModuleLogin = true;
        // With the stock module on, 11 exceeds the row's stock of 10, even though the total of 12
        // is a multiple of 6.
        submitQuantities("11", "1");
        assertEquals("Ordered Quantity is out of Available Stock", ShadowToast.getTextOfLatestToast());
        // Every refused submit left the line at its last accepted 5, which is 2 + 3.
        assertEquals("5.0", QueryCartFragment.itemData.get(0).getItemQty());
        // 6 + 6 = 12 is at least 5, a multiple of 6 and within 10 on each row, so it is accepted.
        submitQuantities("6", "6");
        assertEquals("12.0", QueryCartFragment.itemData.get(0).getItemQty());
    }

    @Test
    public void setFillsTheRowsBySize() {
        JsonArray sizes = new JsonArray();
        // Five sizes, 4 to 8, each at 100.0.
        for (int size = 4; size <= 8; size++) {
            sizes.add(JsonParser.parseString("{\"id\": " + (900 + size) + ", \"sizeUnitValue\": \"" + size + "\", \"price1\": 100.0}"));
        }
        addToCart(product(3, p -> {
            p.addProperty("saleType", "Set");
            p.addProperty("additionalDetails", "{\"Set\": \"4x8\"}");
            p.add("productDataList", sizes);
        }), "1", "1", "1", "1", "1");
        clickLine(openCart(), 0, R.id.cart_item_edit_btn);
        android.app.Dialog dialog = shown(QuantitySelector.class).getDialog();
        ((Spinner) dialog.findViewById(R.id.size_spinner)).setSelection(1);
        settle();
        ((EditText) dialog.findViewById(R.id.edtQty)).setText("2");
        List<String> rows = new ArrayList<>();
        for (EditText box : QuantitySelector.editTextList) {
            rows.add(box.getText().toString());
        }
        // The rows the set produced for a quantity of 2 after the spinner change.
        assertEquals("[2, 4, 4, 4, 2]", rows.toString());
        dialog.findViewById(R.id.submit).performClick();
        settle();
        // 2 + 4 + 4 + 4 + 2 = 16.
        assertEquals("16.0", QueryCartFragment.itemData.get(0).getItemQty());
    }

    @Test
    public void zeroTotalRemovesTheLine() {
        addToCart(product(1, p -> { }), "2", "3");
        QueryCartFragment cart = openCart();
        // Both rows set to 0 make a total of 0, which removes the line.
        editFirstLine(cart, "0", "0");
        assertTrue(QueryCartFragment.itemData.isEmpty());
        assertTrue(AppProperty.orderedCart.isEmpty());
        assertEquals("0", text(cart, R.id.total_qty_tv));
        assertEquals("Item Removed Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cartSurvivesARestart() throws Exception {
        addToCart(product(1, p -> { }), "2", "3");
        // The home is destroyed before the statics are cleared, so the cart on the new home can
        // come only from storage.
        home.pause().stop().destroy();
        restart();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        QueryCartFragment cart = openCart();
        ItemRow line = QueryCartFragment.itemData.get(0);
        assertEquals("Brass Tap", line.getItemName());
        assertEquals("5", text(cart, R.id.total_qty_tv));
        assertTrue(text(cart, R.id.total_amount_tv).endsWith("2460.00"));
        // The product is known again after the reload, which is what lets the line be edited
        // below.
        assertNotNull(ProductManager.getInstance().getProductById(1));
        editFirstLine(cart, "1", "3");
        // 1 + 3 = 4.
        assertEquals("4.0", QueryCartFragment.itemData.get(0).getItemQty());
    }

    @Test
    public void orderOfAStaleSessionIsRefusedAndTheCartKept() {
        addToCart(product(2, p -> { }), "1");
        QueryCartFragment cart = openCart();
        // The stored session key is replaced before the order, and the test expects the server to
        // refuse the request.
        PreferenceManager.setUserPreference(home.get(), "session_key", "session-999-1");
        cart.requireView().findViewById(R.id.place_order_btn).performClick();
        waitFor(() -> "Please sign in again".equals(ShadowToast.getTextOfLatestToast()));
        // The refused order leaves the single line in the cart.
        assertEquals(1, QueryCartFragment.itemData.size());
    }
}
