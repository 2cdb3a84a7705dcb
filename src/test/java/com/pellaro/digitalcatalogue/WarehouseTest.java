/*
 * Drives the warehouse screens through Robolectric and checks both what they show and what reaches
 * the server's orders and stock tables. Helpers open a pick list or put-away for one quote, find
 * an order line and its locations by scrolling the outer RecyclerView, run scanner codes through a
 * real StockScannerActivity and hand its result back, and confirm the order status dialog. Stock
 * taking is reached from the home screen's menu, and its controller is kept in a field so a test
 * can recreate the screen. Setup signs in and clears the shared stock update list, and teardown
 * resets AppProperty values a test may leave set.
 */
package com.pellaro.digitalcatalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pellaro.dclist.AppProperty;
import com.pellaro.digitalcatalogue.activity.PickListActivity;
import com.pellaro.digitalcatalogue.activity.PutawayActivity;
import com.pellaro.digitalcatalogue.activity.StockScannerActivity;
import com.pellaro.digitalcatalogue.activity.StockTakingProcessActivity;
import com.pellaro.digitalcatalogue.form.ProductSearchActivity;
import com.pellaro.digitalcatalogue.form.TclStockFragment;
import com.pellaro.digitalcatalogue.updated.view.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Pick list, put-away, stock taking and the stock update, against the stand-in's godowns. */
public class WarehouseTest extends AppTestBase {

    @Before
    public void setUp() {
        // a distributor who may set Packing, Shipped and Delivered, and the vouchers Sales Order and GRN
        signIn("branch", "branch123");
        // stockUpdateList is static, so rows typed in one test would still be there in the next;
        // the batch test relies on its size being exactly one.
        TclStockFragment.stockUpdateList.clear();
        // Granted before any screen opens, so that scan, which starts StockScannerActivity, runs
        // with the camera permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // These AppProperty values are static and outlive every activity, so they are put back
        // after each test.
        AppProperty.updateOrderStatus = "";
        AppProperty.voucherLIst = new ArrayList<>();
    }

    /** Opens the pick list or put-away of an order as the orders' popup does (buyer 101). */
    private <T extends Activity> T open(Class<T> screen, int quoteId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("user_id", 101);
        intent.putExtra("quoteId", quoteId);
        // setup() takes the activity through create, start and resume, so its order lines start
        // loading here.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Waits until the first order line and its inner locations list have both drawn rows;
        // without them line() and locationQty() would find no child to read.
        waitFor(() -> lines(activity).getChildCount() > 0
                && ((RecyclerView) lines(activity).getChildAt(0).findViewById(R.id.recycler_stock_rack_listrv)).getChildCount() > 0);
        return activity;
    }

    private static RecyclerView lines(Activity activity) {
        return activity.findViewById(R.id.picklist_recycler);
    }

    /** A line of the order, scrolled into view. */
    private View line(Activity activity, int line) {
        // Only lines in view have a child view, so scrolling and settling first lets
        // findViewByPosition return the line instead of null for an off-screen position.
        lines(activity).scrollToPosition(line);
        settle();
        return lines(activity).getLayoutManager().findViewByPosition(line);
    }

    private RecyclerView locations(Activity activity, int line) {
        return line(activity, line).findViewById(R.id.recycler_stock_rack_listrv);
    }

    private EditText locationQty(Activity activity, int line, int location) {
        // location indexes the inner list's drawn children, so it counts rows in view, which for
        // these short lists are all of them.
        return locations(activity, line).getChildAt(location).findViewById(R.id.quantity_edittext);
    }

    /** Taps a line's scanner, types the code on the scanner screen and hands its answer back. */
    private void scan(Activity activity, int line, String code) {
        line(activity, line).findViewById(R.id.scanner_iv).performClick();
        // The tap must have started the scanner for a result; its intent serves both to build the
        // scanner and as the request that receiveResult answers.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        StockScannerActivity scanner = Robolectric.buildActivity(StockScannerActivity.class, request).setup().get();
        ((EditText) scanner.findViewById(R.id.barcode_edt)).setText(code);
        scanner.findViewById(R.id.done_btn).performClick();
        // The scanner must finish on Done; its result code and intent are then read from its
        // shadow and delivered to the waiting screen as onActivityResult would receive them.
        assertTrue(scanner.isFinishing());
        shadowOf(activity).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        settle();
    }

    /** Submit, then Update in the order status dialog. */
    private void submit(AppCompatActivity activity) {
        activity.findViewById(R.id.submit_button).performClick();
        settle();
        // Submit shows the status dialog as a fragment tagged dialog, and its Update button is the
        // step whose outcome the tests check.
        DialogFragment statusDialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        statusDialog.getDialog().findViewById(R.id.update_btn).performClick();
        settle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private JsonObject order(int quoteId) {
        // Reads the saved order row by quoteId, so assertions see what the server holds rather
        // than what the screen shows.
        return server.find("orders", "quoteId", quoteId);
    }

    private double stock(int stockId) {
        // Returned as a double and compared with delta 0 in the tests, so the saved quantity must
        // match exactly.
        return server.find("stock", "stockId", stockId).get("stock").getAsDouble();
    }

    /** Taps a row of a list as a finger would (the lists' RecyclerTouchListener reads touches). */
    private static void tap(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        // getLeft and getTop are relative to the list, so this is the row's centre in the list's
        // own coordinates, where dispatchTouchEvent expects it.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP 10 ms later at the same point read as one tap; performClick on the row
        // would bypass the list's touch listener.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void pickListSubmitsTypedQuantitiesWithTheNewStatus() {
        PickListActivity pickList = open(PickListActivity.class, 1);
        // Quote 1 has two lines: the brass tap and the steel valves.
        assertEquals(2, lines(pickList).getAdapter().getItemCount());
        // line 0 is the brass tap (row 11): rack A1 twice and B1; the first location is stock 1
        assertEquals(3, locations(pickList, 0).getChildCount());
        // 3 taken from stock 1, the brass tap's first location, and 10 from stock 5, the valves'
        // first location.
        locationQty(pickList, 0, 0).setText("3");
        locationQty(pickList, 1, 0).setText("10");
        submit(pickList);

        waitFor(pickList::isFinishing);
        assertEquals("Order updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(pickList).getResultCode());
        assertEquals("Packing", order(1).get("status").getAsString());
        // Stock 1 falls from 40 to 37 and stock 5 from 25 to 15; stock 2 keeps its 20 because
        // nothing was typed for it.
        assertEquals(37, stock(1), 0);
        assertEquals(15, stock(5), 0);
        assertEquals(20, stock(2), 0);
    }

    @Test
    public void scannedRackOpensTheQuantityDialogAndNextTakesTheLaterExpiry() {
        PickListActivity pickList = open(PickListActivity.class, 1);
        scan(pickList, 0, "RACK-A1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Main Godown", text(dialog, R.id.godown_name_tv));
        // The dialog opens on the earlier expiry, which is stock 2, the line's second location.
        assertEquals("2025-06-30", text(dialog, R.id.expiry_tv));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.next_button).getVisibility());

        // Next moves to the later expiry, stock 1 with batch B-2402.
        dialog.findViewById(R.id.next_button).performClick();
        assertEquals("2025-12-31", text(dialog, R.id.expiry_tv));
        assertEquals("B-2402", text(dialog, R.id.batch_no_tv));
        ((EditText) dialog.findViewById(R.id.quantity_edt)).setText("2");
        dialog.findViewById(R.id.submit_quantity_btn).performClick();
        settle();

        assertFalse(dialog.isShowing());
        // stock 1 (expiry 2025-12-31) is the line's first location; stock 2 (2025-06-30) its second
        assertEquals("2", locationQty(pickList, 0, 0).getText().toString());
        assertEquals("", locationQty(pickList, 0, 1).getText().toString());
    }

    @Test
    public void scannerCodes() {
        PickListActivity pickList = open(PickListActivity.class, 1);
        // Kept so the unknown code can be shown to open no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        // a code that is no rack
        scan(pickList, 0, "RACK-ZZ");
        assertEquals("Invalid Godown & Rack", ShadowToast.getTextOfLatestToast());
        // Identity comparison: the latest dialog is still the one from before the scan.
        assertTrue(ShadowDialog.getLatestDialog() == before);
        // a stock entry's own barcode picks one of it
        scan(pickList, 0, "STK-0002");
        // STK-0002 is stock 2, the line's second location; the wait makes sure all three location
        // rows are drawn before reading them.
        waitFor(() -> locations(pickList, 0).getChildCount() == 3);
        // One unit goes to stock 2 and none to stock 1.
        assertEquals("1", locationQty(pickList, 0, 1).getText().toString());
        assertEquals("", locationQty(pickList, 0, 0).getText().toString());
    }

    @Test
    public void pickedQuantityMustBeInStockAndWithinTheOrder() {
        PickListActivity pickList = open(PickListActivity.class, 1);
        // line 1: 10 steel valves ordered, 25 in stock
        locationQty(pickList, 1, 0).setText("30");
        submit(pickList);
        assertEquals("Stock not available", ShadowToast.getTextOfLatestToast());

        // 12 is within stock but over the 10 ordered, so the order limit answers.
        locationQty(pickList, 1, 0).setText("12");
        submit(pickList);
        assertEquals("Maximum allowed quantity 10", ShadowToast.getTextOfLatestToast());

        // Neither attempt finishes the screen or changes the order status or stock 5.
        assertFalse(pickList.isFinishing());
        assertEquals("Ordered", order(1).get("status").getAsString());
        assertEquals(25, stock(5), 0);
    }

    @Test
    public void putAwayAddsAndEditsLocationsAndSubmits() {
        // order 13: 20 steel valves (row 21) purchased; the row is stocked on rack A2 only
        PutawayActivity putAway = open(PutawayActivity.class, 13);
        // Before the add, the line has its one location, rack A2.
        assertEquals(1, locations(putAway, 0).getChildCount());

        // On put-away, a scanned rack opens the add dialog filled with that rack's godown and rack
        // name.
        scan(putAway, 0, "RACK-B1");
        Dialog add = ((DialogFragment) putAway.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        assertEquals("North Godown", text(add, R.id.godown_edt));
        assertEquals("B1", text(add, R.id.rack_edt));
        ((EditText) add.findViewById(R.id.quantity_edt)).setText("5");
        ((EditText) add.findViewById(R.id.batch_edt)).setText("V-2402");
        add.findViewById(R.id.add_btn).performClick();
        settle();
        // Add appends a second location row for rack B1.
        assertEquals(2, locations(putAway, 0).getChildCount());

        // Tapping the first location, rack A2, opens the same dialog for editing, where 3 is
        // typed.
        tap(locations(putAway, 0), 0);
        settle();
        Dialog edit = ((DialogFragment) putAway.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        assertEquals("A2", text(edit, R.id.rack_edt));
        ((EditText) edit.findViewById(R.id.quantity_edt)).setText("3");
        edit.findViewById(R.id.add_btn).performClick();
        settle();

        // the status dialog offers the vouchers; GRN is chosen
        putAway.findViewById(R.id.submit_button).performClick();
        settle();
        Dialog status = ((DialogFragment) putAway.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        Spinner vouchers = status.findViewById(R.id.voucher_type_spn);
        // Two vouchers, Sales Order and GRN; index 1 picks GRN.
        assertEquals(2, vouchers.getCount());
        vouchers.setSelection(1);
        status.findViewById(R.id.update_btn).performClick();
        waitFor(putAway::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(putAway).getResultCode());
        // Stock 5 on rack A2 goes from 25 to 28 with the 3 typed in the edit dialog.
        assertEquals(28, stock(5), 0);
        // The added location is saved as a new stock row, found by its batch: product row 21, rack
        // id 3 for B1, 5 units.
        JsonObject added = server.find("stock", "batch", "V-2402");
        assertEquals(21, added.get("pdid").getAsInt());
        assertEquals(3, added.get("rackId").getAsInt());
        assertEquals(5, added.get("stock").getAsDouble(), 0);
        // the voucher chosen in the dialog is the status and the order's voucher
        assertEquals("GRN", order(13).get("status").getAsString());
        assertEquals("GRN", order(13).get("voucherType").getAsString());
    }

    /** Opens stock taking from the main screen's menu. */
    private ActivityController<StockTakingProcessActivity> stockScreen;

    private StockTakingProcessActivity openStockTaking() {
        // Home is settled before the menu click so its menu and data are in place.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        shadowOf(home).clickMenuItem(R.id.item_stock_taking);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(StockTakingProcessActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept in stockScreen so a test can call recreate on it later.
        stockScreen = Robolectric.buildActivity(StockTakingProcessActivity.class, next).setup();
        StockTakingProcessActivity stock = stockScreen.get();
        // Waits until the first page of products is drawn.
        waitFor(() -> products(stock).getChildCount() > 0);
        return stock;
    }

    private static RecyclerView products(Activity activity) {
        return activity.findViewById(R.id.product_rv);
    }

    @Test
    public void stockTakingListsProductsWithStockPageByPage() {
        StockTakingProcessActivity stock = openStockTaking();
        RecyclerView list = products(stock);
        // The first page holds five products.
        assertEquals(5, list.getAdapter().getItemCount());
        // scrolled to its end, the list asks for the next page, until the server has no more
        for (int page = 0; page < 5 && AppProperty.hasMoreData; page++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle();
        }
        assertFalse(AppProperty.hasMoreData);
        java.util.Set<String> withStock = new java.util.HashSet<>();
        server.table("stock").forEach(row -> withStock.add(row.getAsJsonObject().get("productId").getAsString()));
        // Each product with at least one stock row shows once, so the count equals the distinct
        // productIds in the stock table.
        assertEquals(withStock.size(), list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        settle();
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Brass Tap", ((TextView) first.findViewById(R.id.product_name_text_view)).getText().toString());
        // Brass Tap has four stock rows, the same four summed in the godown dialog below.
        assertEquals(4, ((RecyclerView) first.findViewById(R.id.recycler_stock_rack_listrv)).getAdapter().getItemCount());
    }

    @Test
    public void stockTakingGodownStockRefreshAndSearch() {
        StockTakingProcessActivity stock = openStockTaking();
        View first = products(stock).getChildAt(0);
        first.findViewById(R.id.stock_image).performClick();
        settle();
        DialogFragment godowns = (DialogFragment) stock.getSupportFragmentManager().findFragmentByTag("dialog");
        RecyclerView rows = godowns.getDialog().findViewById(R.id.godown_rv);
        // Five rows: the total followed by the four stock rows.
        assertEquals(5, rows.getAdapter().getItemCount());
        // the first row is the total of the brass tap's rows: 40 + 20 + 10 + 8
        assertEquals("78", ((TextView) rows.getChildAt(0).findViewById(R.id.stock_textview)).getText().toString());
        godowns.getDialog().findViewById(R.id.close_btn).performClick();
        settle();
        assertNull(stock.getSupportFragmentManager().findFragmentByTag("dialog"));

        // Stock 1 is changed to 45 on the server, so seeing 45 after the tap proves the rows are
        // fetched again rather than kept.
        server.find("stock", "stockId", 1).addProperty("stock", 45);
        tap(first.findViewById(R.id.recycler_stock_rack_listrv), 0);
        // The row is looked up anew on each check, since the reload can replace the views.
        waitFor(() -> {
            RecyclerView locations = products(stock).getChildAt(0).findViewById(R.id.recycler_stock_rack_listrv);
            return locations.getChildCount() > 0
                    && "45".equals(((TextView) locations.getChildAt(0).findViewById(R.id.stock_textview)).getText().toString());
        });

        // the toolbar's Search, as shown on the screen
        View searchItem = stock.findViewById(R.id.item_search);
        // isShown requires the item to be visible on screen, not only present in the layout.
        assertTrue(searchItem.isShown());
        searchItem.performClick();
        Intent search = shadowOf(stock).getNextStartedActivity();
        assertEquals(ProductSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("stock", search.getStringExtra("type"));
        // made again by the system with the stock dialog open, the screen closes the dialog, whose list and listener are gone
        first.findViewById(R.id.stock_image).performClick();
        settle();
        // Recreated while the stock dialog is open, as the system would after a configuration
        // change.
        stockScreen.recreate();
        settle();
        // The new activity's fragment manager must hold no dialog fragment.
        assertNull(stockScreen.get().getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /** The stock page (TclStockFragment, StoreVisitFormsTest) saves these rows' typed stock in one batch. */
    @Test
    public void typedNewStockStaysOnItsRowWhenTheListIsDrawnAgain() {
        StockTakingProcessActivity stock = openStockTaking();
        // The first product is Brass Tap, whose second location row is stock 2.
        RecyclerView brassTap = products(stock).getChildAt(0).findViewById(R.id.recycler_stock_rack_listrv);
        // the second row is stock 2 (20 on rack A1), counted as 18; then the list is refreshed
        ((EditText) brassTap.getChildAt(1).findViewById(R.id.quantity_edittext)).setText("18");
        // Tapping the row redraws the list, and the typed 18 must survive that.
        tap(brassTap, 1);
        settle();

        assertEquals(1, TclStockFragment.stockUpdateList.size());
        // get(2) on a collection of size one means entries are looked up by stock id, here stock
        // 2.
        assertEquals("18", TclStockFragment.stockUpdateList.get(2).getNewStock());
        RecyclerView drawnAgain = products(stock).getChildAt(0).findViewById(R.id.recycler_stock_rack_listrv);
        assertEquals("18", ((EditText) drawnAgain.getChildAt(1).findViewById(R.id.quantity_edittext)).getText().toString());
        // The first row's field stays empty, so the typed value did not move to another row when
        // the views were reused.
        assertEquals("", ((EditText) drawnAgain.getChildAt(0).findViewById(R.id.quantity_edittext)).getText().toString());
    }
}
