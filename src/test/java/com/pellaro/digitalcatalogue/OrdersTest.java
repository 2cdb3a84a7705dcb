/*
 * Tests the order screens through the home activity. orders() signs in, opens Orders from the
 * menu, picks a status tab and waits for the loading view to hide, then returns that TabFragment,
 * whose QR_Result list the tests read. Each test taps a card's controls or menu items, follows the
 * started intent into the next activity or dialog, and checks both the UI and the records held by
 * the server object. setUp resets static sort, filter, customer and storage state that would
 * otherwise carry between tests. tearDown restores the features, merchant path and buyer role that
 * tests change. Results of child activities are fed back with receiveResult so the list's refresh
 * can be checked.
 */
package com.pellaro.digitalcatalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.milalor.util.PreferenceManager;
import com.milalor.util.Util;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.QuoteRequest;
import com.pellaro.digitalcatalogue.activity.DeliveryBoyMapsActivity;
import com.pellaro.digitalcatalogue.activity.PickListActivity;
import com.pellaro.digitalcatalogue.activity.PutawayActivity;
import com.pellaro.digitalcatalogue.fragment.MakePayment;
import com.pellaro.digitalcatalogue.updated.view.HomeActivity;
import com.pellaro.digitalcatalogue.updated.view.fragment.CategoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The orders (OrderList, TabFragment) and what an order card opens, against the stand-in. */
public class OrdersTest extends AppTestBase {
    /**
     * Kept after orders() so the other helpers can reach the activity and its shadow.
     */
    private ActivityController<HomeActivity> home;
    /**
     * The features in force before the test, restored in tearDown.
     */
    private String features;

    @Before
    public void setUp() throws Exception {
        // as in a new process: the download folder and the FileProvider's roots of this test's storage
        Util.FILE_PATH = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).getPath();
        // FileProvider caches its path roots per authority in the static field sCache. Clearing it
        // makes the provider read the roots again for this test's storage. If the field is renamed
        // in androidx, getDeclaredField throws and every test here fails in setUp.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        features = ClientConfig.appFeatures;
        // the features the stand-in's client config serves (the app applies them at its start)
        ClientConfig.appFeatures = server.find("clients", "merchant", "kindle").getAsJsonObject("config").get("appFeatures").toString();
        // Default sort is by quote id, newest first. Day and status filters are cleared and no
        // customer is selected.
        AppProperty.orderSortBy = "QuoteID";
        AppProperty.orderSortType = "desc";
        AppProperty.orderSelected = "";
        AppProperty.dayFilter = "";
        CustomerListForOrders.selCustKey = 0;
    }

    @After
    public void tearDown() {
        ClientConfig.appFeatures = features;
        // Reset because aWeekdayChipFiltersTheOrders switches the merchant path to idc.
        ClientConfig.merchantPath = "kindle";
        AppProperty.buyerRole = "";
    }

    /** Signs in, opens Orders from the main screen's menu and shows the tab of the status. */
    private TabFragment orders(String user, String password, String status) {
        signIn(user, password);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The orders menu item replaces the content fragment with an OrderList.
        shadowOf(home.get()).clickMenuItem(R.id.item_orders);
        settle();
        OrderList list = (OrderList) home.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        // the first tab ("All") shows first
        loaded((TabFragment) list.getChildFragmentManager().findFragmentById(R.id.order_tab_container));
        TabLayout tabs = list.getView().findViewById(R.id.order_tabs);
        // Selects the tab whose label matches status. If none matches nothing changes, and the
        // SELECTED_TAB check below fails.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTabAt(i).getText().toString().equals(status)) {
                tabs.getTabAt(i).select();
            }
        }
        settle();
        // The fragment is looked up again because selecting a tab puts a new TabFragment in the
        // container.
        TabFragment tab = (TabFragment) list.getChildFragmentManager().findFragmentById(R.id.order_tab_container);
        loaded(tab);
        assertEquals(status, tab.SELECTED_TAB);
        return tab;
    }

    private void loaded(TabFragment tab) {
        // The loading view going to GONE marks the end of a fetch. Tests call this after every
        // action that reloads the list.
        waitFor(() -> tab.getView().findViewById(R.id.loading).getVisibility() == View.GONE);
    }

    /** The card of an order as the list shows it. */
    private View card(TabFragment tab, String orderNo) {
        // Builds a new card from the adapter with no convertView, so it reflects current data even
        // when that row is off screen. This relies on adapter positions following QR_Result's
        // order.
        GridView grid = tab.getView().findViewById(R.id.main_gv1);
        for (int i = 0; i < tab.QR_Result.size(); i++) {
            if (tab.QR_Result.get(i).getOrderNo().equals(orderNo)) {
                return grid.getAdapter().getView(i, null, grid);
            }
        }
        // An order missing from the loaded pages fails here, which is why some tests call allPages
        // first.
        throw new AssertionError("no card " + orderNo);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end until every page is loaded. */
    private void allPages(TabFragment tab) {
        GridView grid = tab.getView().findViewById(R.id.main_gv1);
        // AppProperty.hasMoreData is a static flag set by the app after each page. Selecting the
        // last row triggers the next page, and the wait needs the list to grow.
        while (AppProperty.hasMoreData) {
            int count = tab.QR_Result.size();
            grid.setSelection(count - 1);
            waitFor(() -> tab.QR_Result.size() > count);
        }
    }

    /** The order as the list holds it now, or null. */
    private static QuoteRequest listed(TabFragment tab, String orderNo) {
        // Iterates a copy, because this runs inside waits while a reload may be changing
        // QR_Result.
        for (QuoteRequest order : new ArrayList<>(tab.QR_Result)) {
            if (order.getOrderNo().equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    private List<String> orderNos(TabFragment tab) {
        List<String> numbers = new ArrayList<>();
        for (QuoteRequest order : tab.QR_Result) {
            numbers.add(order.getOrderNo());
        }
        return numbers;
    }

    private String status(int quoteId) {
        // Returns null once the order has been deleted on the server.
        JsonObject order = server.find("orders", "quoteId", quoteId);
        return order == null ? null : order.get("status").getAsString();
    }

    private Intent started() {
        // peek leaves the intent queued, and get then removes it, so the next call sees the next
        // started activity.
        waitFor(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
        return shadowOf(home.get()).getNextStartedActivity();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // ISO-8859-1 maps each byte to one character, so binary PDF bytes survive as text for
            // the contains checks.
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    @Test
    public void aStatusTabListsItsOrdersWithTheCardFigures() {
        TabFragment tab = orders("demo", "demo123", "Ordered");
        // With the default quote-id descending sort, the Ordered tab lists its four orders newest
        // first.
        assertEquals(List.of("SO/24/011", "SO/24/010", "SO/24/002", "SO/24/001"), orderNos(tab));
        View card = card(tab, "SO/24/001");
        assertEquals("Ordered", text(card, R.id.tv_status));
        // The quantity is the sum of the order's line quantities, shown as a double.
        assertEquals("14.0", text(card, R.id.tv_total_qty));
        assertEquals(Util.addCurrencySymbol() + "2596.00", text(card, R.id.tv_total_amt));
        // no net total from the server: amount + freight with its 18% GST
        assertEquals(Util.addCurrencySymbol() + "1618.00", text(card(tab, "SO/24/010"), R.id.tv_total_amt));
    }

    @Test
    public void scrollingToTheEndLoadsPagesUntilTheLast() {
        TabFragment tab = orders("demo", "demo123", "All");
        // The first page holds 10 of the 13 orders, so the app reports more data.
        assertEquals(10, tab.QR_Result.size());
        assertTrue(AppProperty.hasMoreData);
        GridView grid = tab.getView().findViewById(R.id.main_gv1);
        grid.setSelection(9);
        // Scrolling to row 9 loads the last 3 orders and clears the more-data flag.
        waitFor(() -> tab.QR_Result.size() == 13);
        assertEquals(false, AppProperty.hasMoreData);
        grid.setSelection(12);
        settle();
        // Scrolling to the end again adds nothing once the flag is false.
        assertEquals(13, tab.QR_Result.size());
        assertEquals("SO/24/001", tab.QR_Result.get(12).getOrderNo());
    }

    @Test
    public void sortingByAColumnAndTappingItAgainResets() {
        TabFragment tab = orders("demo", "demo123", "Ordered");
        shadowOf(home.get()).clickMenuItem(R.id.item_sort);
        // The first tap on the order-number column sorts ascending by order number.
        dialog().findViewById(R.id.order_no_ascending_tv).performClick();
        loaded(tab);
        assertEquals(List.of("SO/24/001", "SO/24/002", "SO/24/010", "SO/24/011"), orderNos(tab));
        shadowOf(home.get()).clickMenuItem(R.id.item_sort);
        // A second tap on the same column restores the default sort rather than reversing it.
        dialog().findViewById(R.id.order_no_ascending_tv).performClick();
        loaded(tab);
        assertEquals("QuoteID", AppProperty.orderSortBy);
        assertEquals("desc", AppProperty.orderSortType);
        assertEquals(List.of("SO/24/011", "SO/24/010", "SO/24/002", "SO/24/001"), orderNos(tab));
    }

    @Test
    public void aWeekdayChipFiltersTheOrders() {
        // Switches to the idc merchant, where the weekday chips are tested.
        ClientConfig.merchantPath = "idc";
        TabFragment tab = orders("demo", "demo123", "All");
        RecyclerView days = tab.getView().findViewById(R.id.day_sort_rv);
        // Measures and lays out the chip list by hand at 2000 px wide;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        days.measure(0, 0);
        days.layout(0, 0, 2000, 100);
        // Sunday first: 8 May 2024 is a Wednesday
        days.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.filter_tv).performClick();
        loaded(tab);
        assertEquals("wednesday", AppProperty.dayFilter);
        // Only the two orders placed on that weekday remain.
        assertEquals(List.of("SO/24/011", "SO/24/004"), orderNos(tab));
    }

    @Test
    public void anOrdersDetailsAndTheResultsTheyGiveBack() {
        TabFragment tab = orders("demo", "demo123", "All");
        // Tapping the status of SO/24/012 opens the stock-reply screen for that order.
        card(tab, "SO/24/012").findViewById(R.id.tv_status).performClick();
        Intent details = started();
        assertEquals(InputQueryCartForStockReply.class.getName(), details.getComponent().getClassName());
        InputQueryCartForStockReply reply = Robolectric.buildActivity(InputQueryCartForStockReply.class, details).setup().get();
        assertTrue(text(reply.findViewById(R.id.order_lines_lyt), R.id.line_name_tv).contains("Shower Head"));
        reply.findViewById(R.id.confirm_order_btn).performClick();
        waitFor(reply::isFinishing);
        // Confirming finishes the screen with result code 111 and sets the order to Ordered on the
        // server. The result is then handed to home so the list reloads.
        assertEquals(111, shadowOf(reply).getResultCode());
        assertEquals("Ordered", status(12));
        shadowOf(home.get()).receiveResult(details, 111, shadowOf(reply).getResultIntent());
        loaded(tab);
        assertEquals("Ordered", tab.QR_Result.get(orderNos(tab).indexOf("SO/24/012")).getStatus());

        // Tapping the order number opens the cart screen for SO/24/011, which shows its two lines.
        card(tab, "SO/24/011").findViewById(R.id.tv_orders_no).performClick();
        Intent cart = started();
        assertEquals(InputQueryCart.class.getName(), cart.getComponent().getClassName());
        InputQueryCart order = Robolectric.buildActivity(InputQueryCart.class, cart).setup().get();
        assertEquals(2, ((android.view.ViewGroup) order.findViewById(R.id.order_lines_lyt)).getChildCount());
        order.findViewById(R.id.cancel_order_btn).performClick();
        // Cancel finishes with result code 10. Home then cancels order 11 on the server when it
        // receives that result.
        assertEquals(10, shadowOf(order).getResultCode());
        shadowOf(home.get()).receiveResult(cart, 10, null);
        waitFor(() -> "Cancelled".equals(status(11)));
    }

    @Test
    public void onlyDeliveredOrCancelledOrdersAreDeleted() {
        TabFragment tab = orders("demo", "demo123", "All");
        // SO/24/011 is not delivered, so delete only shows a toast and opens no dialog.
        card(tab, "SO/24/011").findViewById(R.id.delete_order).performClick();
        assertEquals("Order cannot be Deleted until Delivered", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());
        // SO/24/009 can be deleted; the confirmation dialog's positive button sends the delete.
        card(tab, "SO/24/009").findViewById(R.id.delete_order).performClick();
        settle();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Checks that the deleted order left the list while the other order stayed.
        waitFor(() -> listed(tab, "SO/24/009") == null && listed(tab, "SO/24/011") != null);
        assertNull(server.find("orders", "quoteId", 9));
    }

    @Test
    public void cancelNeedsAnAllowedStatusAndAReason() {
        TabFragment tab = orders("demo", "demo123", "All");
        // SO/24/004 and SO/24/002 may be beyond the first page, so every page is loaded first.
        allPages(tab);
        card(tab, "SO/24/004").findViewById(R.id.cancel_order).performClick();
        assertEquals("Order has been Delivered, Cannot be Cancelled", ShadowToast.getTextOfLatestToast());

        card(tab, "SO/24/002").findViewById(R.id.cancel_order).performClick();
        settle();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Dialog feedback = dialog();
        // Pressing OK with an empty message is rejected by the five-character minimum.
        feedback.findViewById(R.id.feedback_ok_btn).performClick();
        assertEquals("Message should consist atleast 5 Characters", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.message_edt)).setText("Wrong sizes ordered");
        ((EditText) feedback.findViewById(R.id.mobile_edt)).setText("9876543210");
        feedback.findViewById(R.id.feedback_ok_btn).performClick();
        waitFor(() -> "Cancelled".equals(status(2)) && server.table("feedback").size() == 1);
        String sent = server.table("feedback").get(0).getAsJsonObject().get("message").getAsString();
        // The feedback message starts with the order id, voucher number and reason. The mobile
        // number is not checked.
        assertTrue(sent.startsWith("Order Id : 1002\nVoucher No : SO/24/002\nCancellation Feedback : Wrong sizes ordered"));
        // the list is loaded again from its first page
        waitFor(() -> tab.QR_Result.size() == 10);
    }

    @Test
    public void invoicesArePdfFilesOfTheOrderAndCanBeShared() throws Exception {
        // Adds order_invoice_url to the features JSON by rewriting its closing brace, which turns
        // on the PDF invoice links.
        ClientConfig.appFeatures = ClientConfig.appFeatures.replace("}", ",\"order_invoice_url\":\"GeneratePDFInvoice\"}");
        TabFragment tab = orders("demo", "demo123", "Ordered");
        card(tab, "SO/24/001").findViewById(R.id.pdf_order).performClick();
        // The started intent's data is the invoice URL. Fetching it must return a PDF naming the
        // estimate and a product line.
        String invoice = fetch(started().getDataString());
        assertTrue(invoice.startsWith("%PDF") && invoice.contains("Estimate SO/24/001") && invoice.contains("BT-100 Brass Tap 15mm"));
        card(tab, "SO/24/001").findViewById(R.id.pdf_thermal_order).performClick();
        String thermal = started().getDataString();
        // The thermal invoice uses the quote code as its id. Its 226-point page width shows the
        // narrow receipt format.
        assertTrue(thermal.contains("/GenerateThermalInvoice?id=QU0001"));
        assertTrue(fetch(thermal).contains("/MediaBox [0 0 226 600]"));

        // Grants storage permission so sharing can write the PDF to the downloads folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        card(tab, "SO/24/001").findViewById(R.id.share_invoice_imagebutton).performClick();
        // Sharing starts a chooser whose EXTRA_INTENT carries the real send intent, and its stream
        // URI comes from the app's FileProvider.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.pellaro.digitalcatalogue.provider", stream.getAuthority());
        // Slashes in the voucher number become underscores in the file name, so SO/24/001 is saved
        // as Invoice_SO_24_001.pdf.
        File file = new File(Util.FILE_PATH, "Invoice_SO_24_001.pdf");
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).contains("Estimate SO/24/001"));
    }

    @Test
    public void statusHistoryAndPaymentInfo() {
        // only the test sets the order paid, as the billing service would once paid
        server.find("orders", "quoteId", 4).addProperty("transactionId", "TXN-4001");
        TabFragment tab = orders("demo", "demo123", "Delivered");
        card(tab, "SO/24/004").findViewById(R.id.order_history).performClick();
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.order_history_rv) != null);
        // The history dialog lists the two status changes of SO/24/004.
        assertEquals(2, ((RecyclerView) dialog().findViewById(R.id.order_history_rv)).getAdapter().getItemCount());
        card(tab, "SO/24/004").findViewById(R.id.payment_info_ib).performClick();
        // Payment info shows the transaction id put on the server record above.
        assertEquals("TXN-4001", ((TextView) dialog().findViewById(R.id.transactionid_tv)).getText().toString());
    }

    @Test
    public void payNowOpensTheGatewayThatAnswersUnpaid() {
        TabFragment tab = orders("demo", "demo123", "All");
        allPages(tab);
        View card = card(tab, "SO/24/003");
        // The pay link shows on SO/24/003 because that order has no transaction id yet.
        assertEquals(View.VISIBLE, card.findViewById(R.id.payment_tv).getVisibility());
        card.findViewById(R.id.payment_tv).performClick();
        Intent gateway = started();
        assertEquals(MakePayment.class.getName(), gateway.getComponent().getClassName());
        MakePayment page = Robolectric.buildActivity(MakePayment.class, gateway).setup().get();
        waitFor(() -> text(page.getWindow().getDecorView(), R.id.payment_status_tv).startsWith("Payment unpaid"));
        // only the test sets the order paid, as the billing service would once paid
        server.find("orders", "quoteId", 3).addProperty("transactionId", "TXN-T1");
        // The check button asks the server again, so the transaction id added above turns the
        // status to paid.
        page.findViewById(R.id.payment_check_btn).performClick();
        waitFor(() -> text(page.getWindow().getDecorView(), R.id.payment_status_tv).startsWith("Payment paid"));
    }

    @Test
    public void updateStatusSendsAStatusTheUserMaySet() {
        // The branch user may update statuses, so the button is visible on its cards.
        TabFragment tab = orders("branch", "branch123", "All");
        View card = card(tab, "SO/24/002");
        assertEquals(View.VISIBLE, card.findViewById(R.id.update_status_btn).getVisibility());
        card.findViewById(R.id.update_status_btn).performClick();
        settle();
        Spinner statuses = dialog().findViewById(R.id.status_spn);
        // The spinner offers only the three statuses this user may set.
        assertEquals(3, statuses.getCount());
        assertEquals(List.of("Packing", "Shipped", "Delivered"),
                List.of(statuses.getItemAtPosition(0), statuses.getItemAtPosition(1), statuses.getItemAtPosition(2)));
        // Index 1 is Shipped in the list checked above.
        statuses.setSelection(1);
        dialog().findViewById(R.id.status_update_btn).performClick();
        waitFor(() -> "Shipped".equals(status(2)));
        waitFor(() -> listed(tab, "SO/24/002") != null && "Shipped".equals(listed(tab, "SO/24/002").getStatus()));
    }

    @Test
    public void anImagePickedIsAttachedToTheOrder() throws Exception {
        TabFragment tab = orders("demo", "demo123", "Ordered");
        card(tab, "SO/24/001").findViewById(R.id.attachment_imagebutton).performClick();
        settle();
        dialog().findViewById(R.id.add_attachment_btn).performClick();
        Intent pick = started();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A three-byte file is enough to show that the picked content is uploaded byte for byte.
        File image = File.createTempFile("photo", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        shadowOf(home.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitFor(() -> !server.find("orders", "quoteId", 1).get("formData").getAsString().isEmpty());
        // formData holds a JSON array of stored file names. Removing brackets and quotes leaves
        // the single name used to read the file back.
        String stored = server.find("orders", "quoteId", 1).get("formData").getAsString().replaceAll("[\\[\\]\"]", "");
        assertEquals(3, server.file(stored).length);
        waitFor(() -> listed(tab, "SO/24/001") != null && !listed(tab, "SO/24/001").getFormData().isEmpty());
    }

    @Test
    public void aBranchRecordsAReceiptForItsOrdersCustomer() {
        TabFragment tab = orders("branch", "branch123", "All");
        // The branch sees only the three orders of its own customers.
        assertEquals(List.of("SO/24/013", "SO/24/006", "SO/24/002"), orderNos(tab));
        View card = card(tab, "SO/24/002");
        assertEquals(View.VISIBLE, card.findViewById(R.id.receipt_layout).getVisibility());
        card.findViewById(R.id.receipt_imagebutton).performClick();
        Intent intent = started();
        // The receipt screen gets the order's customer id and the voucher type of a sales order.
        assertEquals(101, intent.getIntExtra("customer_id", 0));
        assertEquals("Sales Order", intent.getStringExtra("voucher_type"));
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, intent).setup().get();
        receipt.findViewById(R.id.receipt_save_btn).performClick();
        // Saving without an amount is rejected with a toast and saves nothing.
        assertEquals("Enter the amount received", ShadowToast.getTextOfLatestToast());
        ((EditText) receipt.findViewById(R.id.receipt_amount_edt)).setText("500");
        receipt.findViewById(R.id.receipt_save_btn).performClick();
        waitFor(receipt::isFinishing);
        JsonObject saved = server.table("receipts").get(0).getAsJsonObject();
        assertEquals(101, saved.get("customerId").getAsInt());
        assertEquals(500.0, saved.get("amount").getAsDouble(), 0);
    }

    @Test
    public void aManagerSeesTheOrdersOfTheUsersUnderIt() {
        TabFragment tab = orders("manager", "manager123", "Delivered");
        // The manager's orders come from the network, and only its users' delivered orders are
        // listed.
        assertTrue(OrderList.isFromNetwork);
        assertEquals(List.of("SO/24/009", "SO/24/004"), orderNos(tab));
    }

    /** Picks the more-options item with the title from the card's popup. */
    private void popup(View card, String title) {
        card.findViewById(R.id.overflow_imagebutton).performClick();
        // The overflow button opens a popup window whose content is a ListView of the card's extra
        // actions.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (items.getAdapter().getItem(i).toString().equals(title)) {
                // The click is fired with a null view and id 0; the listener only needs the
                // position.
                items.performItemClick(null, i, 0);
                return;
            }
        }
        throw new AssertionError("no item " + title);
    }

    @Test
    public void stockSelectionAndPutAwayRefreshTheListWhenDone() {
        TabFragment tab = orders("demo", "demo123", "All");
        allPages(tab);
        popup(card(tab, "SO/24/001"), "Stock Selection");
        Intent pick = started();
        assertEquals(PickListActivity.class.getName(), pick.getComponent().getClassName());
        // The pick-list screen gets the user id 101 and the order's quote id 1.
        assertEquals(101, pick.getIntExtra("user_id", 0));
        assertEquals(1, pick.getIntExtra("quoteId", 0));
        // Changing the server record stands for the picking done in the other screen. RESULT_OK
        // makes the list reload and show Packing.
        server.find("orders", "quoteId", 1).addProperty("status", "Packing");
        shadowOf(home.get()).receiveResult(pick, Activity.RESULT_OK, null);
        loaded(tab);
        assertEquals("Packing", text(card(tab, "SO/24/001"), R.id.tv_status));

        popup(card(tab, "SO/24/013"), "Put Away");
        Intent putAway = started();
        assertEquals(PutawayActivity.class.getName(), putAway.getComponent().getClassName());
        assertEquals(13, putAway.getIntExtra("quoteId", 0));
    }

    @Test
    public void trackRateAndConfirmDelivery() {
        TabFragment tab = orders("demo", "demo123", "Delivered");
        card(tab, "SO/24/004").findViewById(R.id.navigation_ib).performClick();
        // The maps screen is built from the started intent and shows the order title and the
        // seller's coordinates.
        MapsActivity map = Robolectric.buildActivity(MapsActivity.class, started()).setup().get();
        assertEquals("Order SO/24/004 (Delivered)", text(map.getWindow().getDecorView(), R.id.map_title_tv));
        assertEquals("Seller: 18.5204, 73.8567", text(map.getWindow().getDecorView(), R.id.map_seller_tv));
        // With the Delivery Boy role, the same button opens the delivery map instead. tearDown
        // clears the role.
        AppProperty.buyerRole = "Delivery Boy";
        card(tab, "SO/24/004").findViewById(R.id.navigation_ib).performClick();
        assertEquals(DeliveryBoyMapsActivity.class.getName(), started().getComponent().getClassName());

        // a password with an & in it
        server.find("users", "loginid", "demo").addProperty("password", "demo&123");
        // Both the server record and the saved preference now hold a password containing &, so the
        // confirm request only succeeds if the app sends it intact.
        PreferenceManager.setUserPreference(home.get(), "password", "demo&123");
        card(tab, "SO/24/004").findViewById(R.id.recieved_payment_tv).performClick();
        settle();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Received".equals(status(4)));
        // Once received, SO/24/004 leaves the Delivered tab, leaving only SO/24/009.
        waitFor(() -> orderNos(tab).equals(List.of("SO/24/009")));

        card(tab, "SO/24/009").findViewById(R.id.ratingBar).performClick();
        ((RatingBar) dialog().findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) dialog().findViewById(R.id.feed_back_dialog)).setText("Quick delivery");
        dialog().findViewById(R.id.feedback_btn).performClick();
        settle();
        // Submitting the rating returns the main screen to the categories.
        assertTrue(home.get().getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof CategoryFragment);
        waitFor(() -> server.table("feedback").size() == 1);
        // The feedback message puts the order id, voucher number, rating and text on separate
        // lines.
        assertEquals("Order Id : 1009\nVoucher No : SO/24/009\nRating : 4\nFeedback : Quick delivery",
                server.table("feedback").get(0).getAsJsonObject().get("message").getAsString());
    }

    @Test
    public void aBranchPicksACustomerFromTheMenuAndSeesItsOrders() {
        TabFragment tab = orders("branch", "branch123", "All");
        // The customers menu item starts CustomerListForOrders, which is built from the captured
        // intent.
        shadowOf(home.get()).clickMenuItem(R.id.item_customers);
        Intent pick = started();
        CustomerListForOrders customers = Robolectric.buildActivity(CustomerListForOrders.class, pick).setup().get();
        ListView list = customers.findViewById(R.id.customer_list);
        waitFor(() -> list.getAdapter() != null);
        // only the customers the branch created
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Demo Buyer", list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(0);
        // Choosing a customer stores its key in the static selCustKey, which the order list then
        // filters by.
        assertEquals(101, CustomerListForOrders.selCustKey);
        shadowOf(home.get()).receiveResult(pick, shadowOf(customers).getResultCode(), null);
        // Passing the picker's result to home reloads the list from its first page for that
        // customer.
        waitFor(() -> tab.QR_Result.size() == 10);
        assertEquals("SO/24/013", tab.QR_Result.get(0).getOrderNo());
    }
}
