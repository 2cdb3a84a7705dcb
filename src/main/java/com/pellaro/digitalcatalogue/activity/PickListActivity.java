/*
 * Lets a user check and pick stock for the lines of one stored order, then post the picked
 * quantities back to the server with a new order status. The order is fetched through
 * PickListViewModel, and its lines are kept in mOrderDetailsList, where each line holds its
 * per-godown/rack stock entries as a JSON string in multiStockData. Tapping a line opens
 * StockScannerActivity for that row, remembered in mSelectedPosition. The scan result either
 * replaces the row's JSON directly, or returns a barcode: getGodownData resolves it to a godown
 * and rack, and showQuantityDialog writes the typed quantity into the matching entry. The submit
 * button leads to OrderStatusListDialog, then loginValidation to refresh the session, then
 * updateOrder to validate totals and send the update.
 */
package com.pellaro.digitalcatalogue.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.DocumentData;
import com.pellaro.dclist.GodownRackBarcodeResponse;
import com.pellaro.dclist.GodwonRack;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.QuoteDetailsData;
import com.pellaro.dclist.StockPickList;
import com.pellaro.digitalcatalogue.BaseActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.adapter.PickListAdapter;
import com.pellaro.digitalcatalogue.dialog.OrderStatusListDialog;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.model.PickListViewModel;
import com.pellaro.model.data.QuoteDetail;
import com.milalor.util.PreferenceManager;
import com.milalor.util.Util;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every read and write of a row's stock entries goes through a Gson round trip: parse
 * multiStockData, change the entries, serialise them back into the same QuoteDetail.
 */
public class PickListActivity extends BaseActivity {

    /**
     * Used both as the camera permission request code and as the request code for
     * StockScannerActivity, so onActivityResult filters scanner results by it.
     */
    private final static int REQUEST_CAMERA = 100;
    private final WebServices wsObj = new WebServices();
    private Activity mContext;
    private PickListAdapter mPickListAdapter;
    private ActionBar mActionBar;
    /**
     * Index of the row the scanner was opened for. getGodownData and the quantity dialog's submit
     * button both read it later, after asynchronous steps, so it must still name the same row when
     * they run.
     */
    private int mSelectedPosition = 0;
    private APIInterface mApi;
    private ArrayList<QuoteDetail> mOrderDetailsList;
    private PickListViewModel mPickListViewModel;
    private String orderStatus;
    private String voucherType;
    /**
     * Taken from the launching intent, with 0 when absent. It is used both for the initial fetch
     * and as the quotation id in updateOrder.
     */
    private int quoteId = 0;
    /**
     * Buyer and order header fields copied from the fetched order. updateOrder sends them as JSON
     * alongside the line data.
     */
    private DocumentData documentDatas;
    /**
     * Statuses from AppProperty.updateOrderStatus that pass the login filter. The submit button
     * only offers the status dialog when this list has entries.
     */
    private ArrayList<String> mOrderStatusList;
    private ArrayList<String> mVoucherList;
    private OrderStatusListDialog orderStatusListDialog = null;
    /**
     * Stock entries of the current row whose godown and rack match the last scanned barcode,
     * sorted by expiry when there is more than one. The dialog's Next button reads index 1 of this
     * list.
     */
    private ArrayList<StockPickList> picklists;
    /**
     * Set to the second match when Next is pressed, and cleared when a scan finds no match.
     */
    private StockPickList selectedPickList = null;
    /**
     * The one quantity dialog kept open at a time; showQuantityDialog dismisses any earlier
     * instance before building a new one.
     */
    private Dialog dialogSelection;
    private DisplayImageOptions options;
    /**
     * Reset to false each time the dialog is built, and set by Next. Submit then takes the second
     * sorted match instead of the first.
     */
    private boolean isNextClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_list);
        mContext = this;
        init();
    }

    /**
     * Wires the toolbar, adapter, status lists, order observer and submit button, and starts the
     * order fetch. Views and the listener must exist before the observer can fill the list.
     */
    private void init() {
        RecyclerView mRecyclerView = findViewById(R.id.picklist_recycler);
        Toolbar toolbar = findViewById(R.id.toolbar);
        Button submitButton = findViewById(R.id.submit_button);
        ViewGroup parent = findViewById(R.id.parent);
        // Client for the barcode lookup in getGodownData. The status update and the login use
        // separate clients built with getClientServlet on the same host and merchant path.
        mApi = APIClient.getClient(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/").create(APIInterface.class);
        // Read with a default of 0, so a missing extra fetches for user 0 instead of failing.
        int userId = getIntent().getIntExtra("user_id", 0);
        quoteId = getIntent().getIntExtra("quoteId", 0);
        setSupportActionBar(toolbar);
        mActionBar = getSupportActionBar();
        wsObj.setFont(parent);
        if (mActionBar != null) {
            mActionBar.setTitle(getString(R.string.pick_list));
            toolbar.setTitle(getString(R.string.pick_list));
            toolbar.setTitleTextColor(ContextCompat.getColor(mContext, R.color.actionbar_text));
            mActionBar.setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Change home button icon color
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_back);
            drawable.setColorFilter(ContextCompat.getColor(mContext, R.color.actionbar_text), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
        }

        mOrderStatusList = new ArrayList<>();
        mVoucherList = new ArrayList<>();
        // The ViewModel is tied to this activity's lifecycle. init() must run before
        // fetchOrderDetails and getOrderDetails are used.
        mPickListViewModel = new ViewModelProvider(this).get(PickListViewModel.class);
        mPickListViewModel.init();
        // The progress dialog opened here is closed by the observer below, whether or not the
        // response is null.
        Util.showProgressDialog(mContext);
        mPickListViewModel.fetchOrderDetails(userId, quoteId);

        mOrderDetailsList = new ArrayList<>();
        // The adapter reports row events through RecyclerListener. OnClickItem edits a row's JSON
        // in place, OnClickView starts the scanner, and OnClickListItem does nothing.
        mPickListAdapter = new PickListAdapter(this, new RecyclerListener() {
            @Override
            public void OnClickItem(StockPickList stockList, int position) {
                // Parses the row's stored entries and swaps in the entry whose numeric stockId
                // equals the clicked one. Only the first match is replaced, and a non-numeric
                // stockId makes Integer.parseInt throw NumberFormatException.
                QuoteDetail mQuoteDetail = mOrderDetailsList.get(position);
                ArrayList<StockPickList> list = new Gson().fromJson(mQuoteDetail.multiStockData, new TypeToken<List<StockPickList>>() {
                }.getType());
                // With a null stockList or an empty stored list, the row is left untouched.
                if (stockList != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        StockPickList mPickList = list.get(i);
                        // Compares ids as integers, so "07" and "7" count as the same stock.
                        if (Integer.parseInt(mPickList.stockId) == Integer.parseInt(stockList.stockId)) {
                            list.set(i, stockList);
                            break;
                        }

                    }
                    // Serialises the whole list back, so the other entries keep their values. The
                    // adapter is not notified here.
                    String setListString = new Gson().toJson(list);
                    mQuoteDetail.multiStockData = setListString;
                    mOrderDetailsList.set(position, mQuoteDetail);

                }

            }

            @Override
            public void OnClickListItem(int mainPos, int position) {

            }

            @Override
            public void OnClickView(View view, int position) {
                // Stored before the permission check so that onActivityResult and later steps know
                // which row the scan belongs to.
                mSelectedPosition = position;
                // The scanner starts only when checkPermission returns true. The row's JSON and
                // the whole QuoteDetail are passed as extras.
                if (checkPermission(mContext, Manifest.permission.CAMERA, REQUEST_CAMERA)) {
                    Intent intent = new Intent(mContext, StockScannerActivity.class);
                    intent.putExtra("picklist", mOrderDetailsList.get(position).multiStockData);
                    intent.putExtra("order_details", (Serializable) mOrderDetailsList.get(position));
                    startActivityForResult(intent, REQUEST_CAMERA);
                }
            }
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setAdapter(mPickListAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);

        // Splits the configured status string into statuses that pass the login filter and voucher
        // types. For "A,B", each part goes to mOrderStatusList if filterOrderLogin contains it,
        // otherwise to mVoucherList only if AppProperty.voucherLIst contains it; a part matching
        // neither is dropped.
        if (!AppProperty.updateOrderStatus.isEmpty()) {
            if (AppProperty.updateOrderStatus.contains(",")) {
                String[] statusArray = AppProperty.updateOrderStatus.split(",");
                for (String statusName : statusArray) {
                    if (ClientConfig.filterOrderLogin.contains(statusName)) {
                        mOrderStatusList.add(statusName);
                    } else if (AppProperty.voucherLIst.contains(statusName)) {
                        mVoucherList.add(statusName);
                    }
                }
            } else {
                // With a single value and no comma, a status that fails the login filter goes to
                // mVoucherList without the voucherLIst check that the comma branch applies.
                if (ClientConfig.filterOrderLogin.contains(AppProperty.updateOrderStatus)) {
                    mOrderStatusList.add(AppProperty.updateOrderStatus);
                } else {
                    mVoucherList.add(AppProperty.updateOrderStatus);
                }
            }
        }

        // Runs on each value the ViewModel posts. It replaces the whole row list, remembers the
        // order status and voucher type, and rebuilds documentDatas.
        mPickListViewModel.getOrderDetails().observe(this, mResponse -> {
            Util.removeProgressDialog();
            if (mResponse != null) {
                // Clearing and refilling the same list keeps the reference the click listener and
                // adapter hold.
                mOrderDetailsList.clear();
                mOrderDetailsList.addAll(mResponse.data.quoteDetails);
                orderStatus = mResponse.data.status;
                voucherType = mResponse.data.voucherType;

                // String.valueOf turns a null field into the text "null" rather than leaving it
                // null.
                documentDatas = new DocumentData();
                documentDatas.merchantcompanyName = mResponse.data.requestorCompany;
                documentDatas.buyercity = mResponse.data.requestorCity;
                documentDatas.buyercompanyName = mResponse.data.requestorCompany;
                documentDatas.buyerName = mResponse.data.requestorName;
                documentDatas.buyerAddress = mResponse.data.requestorAddress;
                documentDatas.selPONumber = String.valueOf(mResponse.data.poNumber);
                documentDatas.buyerphone = String.valueOf(mResponse.data.requestorPhone);
                documentDatas.orderdate = String.valueOf(mResponse.data.requestDate);
                documentDatas.paymentMode = String.valueOf(mResponse.data.paymentMode);
                documentDatas.dispatchDate = String.valueOf(mResponse.data.dispatchDate);
                documentDatas.ordername = String.valueOf(mResponse.data.orderName);
                documentDatas.notes = String.valueOf(mResponse.data.notes);
                documentDatas.buyercomments = String.valueOf(mResponse.data.requestorRemarks);
                documentDatas.voucherNo = String.valueOf(mResponse.data.orderNo);
                documentDatas.orderstatus = String.valueOf(mResponse.data.status);
                documentDatas.branchId = String.valueOf(mResponse.data.branchId);
                documentDatas.salesPersonId = String.valueOf(mResponse.data.salesPersonId);
                documentDatas.buyercontact = String.valueOf(mResponse.data.requestorPhone);
                documentDatas.buyeremail = String.valueOf(mResponse.data.requestorEmail);
                // Hands the refreshed list to the adapter. Later edits change this same list
                // object.
                mPickListAdapter.setData(mOrderDetailsList);
            } else {
                showToast(MessageList.error_fetching_data);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without any allowed status the user gets a toast and no dialog.
                if (mOrderStatusList.size() > 0) {
                    orderStatusListDialog = OrderStatusListDialog.newInstance(new OrderStatusListDialog.dialogOnClickListener() {

                        @Override
                        public void onCancel() {
                            orderStatusListDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(String orderStatusVv, String versionVv) {
                            // Chosen status and version go first to a fresh login, which on
                            // success calls updateOrder.
                            loginValidation(orderStatusVv, versionVv);

                        }
                    });
                    orderStatusListDialog.show(getSupportFragmentManager(), "dialog");
                } else {
                    Util.showToast("Update order status not available");
                }
            }
        });
    }

    /**
     * Checks every row's picked total, builds the line string, pick list and pdid map, and posts
     * them with the header JSON. It expects the session set by loginValidation, which it reads
     * through Util.getSessionAdminPanel.
     */
    public void updateOrder(String orderStatus, String versionType) {
        Util.showProgressDialog(PickListActivity.this);
        ArrayList<StockPickList> szPredefinedPickList = new ArrayList<>();
        HashMap<Integer, QuoteDetailsData> szHashMap = new HashMap<Integer, QuoteDetailsData>();
        StringBuilder mSelectedValue = new StringBuilder();
        // Rows with empty multiStockData skip the stock checks but still add a line to
        // mSelectedValue.
        for (QuoteDetail mQuoteDetail : mOrderDetailsList) {

            String imagePojo = mQuoteDetail.multiStockData;
            // Only entries with qty above zero are collected into szPredefinedPickList and summed
            // for the row.
            if (!TextUtils.isEmpty(imagePojo)) {
                ArrayList<StockPickList> pickList = new Gson().fromJson(imagePojo, new TypeToken<List<StockPickList>>() {
                }.getType());
                double stockQty = 0;
                for (StockPickList mItems : pickList) {
                    if (mItems.qty > 0) {

                        szPredefinedPickList.add(mItems);
                        QuoteDetailsData szQuoteDetailData = new QuoteDetailsData();
                        szQuoteDetailData.catId = mQuoteDetail.catId;
                        szQuoteDetailData.productId = mQuoteDetail.productId;
                        // Keyed by the entry's pdid parsed as an int, so two entries with the same
                        // pdid keep only the later catId/productId pair. A non-numeric pdid throws
                        // NumberFormatException.
                        szHashMap.put(Integer.parseInt(mItems.pdid), szQuoteDetailData);
                        stockQty += mItems.qty;
                    }
                }
                // Entry quantities 2 and 3 give stockQty 5. With availableStock 4 the first toast
                // shows; with availableStock 6 and ordered quantity 4 the second shows. Either way
                // the method returns before any network call.
                if (stockQty > mQuoteDetail.availableStock) {
                    Util.showToastCenter("Stock not available");
                    Util.removeProgressDialog();
                    return;
                } else if (stockQty > mQuoteDetail.quantity) {
                    Util.showToastCenter("Maximum allowed quantity " + Util.convertQuantity(String.valueOf(mQuoteDetail.quantity)));
                    Util.removeProgressDialog();
                    return;
                } else {
                    // Runs for each row that passes, so the status dialog can close before a later
                    // row fails its check.
                    Util.removeProgressDialog();
                    orderStatusListDialog.dismiss();
                }


            }
            // catId,productId,pdId,quantity,price,,0,,0%|
            mSelectedValue.append(mQuoteDetail.catId
                    + "," + mQuoteDetail.productId + "," + mQuoteDetail.pdId
                    + "," + Util.convertQuantity(String.valueOf(mQuoteDetail.quantity)) + "," + mQuoteDetail.price1 + ","
                    + "" + "," +
                    "" + "0" + "," +
                    "" + "," + "" + "" + "0" + "%"

                    + "|");

        }
        // For catId 3, productId 7, pdId 9, quantity 2 and price1 150, each record reads
        // "3,7,9,Q,150,,0,,0%|", where Q is the converted quantity, and records are joined back to
        // back.
        String value = mSelectedValue.toString();
        // Same host and merchant path as mApi, but built through getClientServlet.
        APIInterface api = APIClient.getClientServlet(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        // The voucher type chosen in the dialog is sent when it is non-empty; otherwise the
        // order's own voucherType from the fetch is sent.
        Call<String> updateQuotation = api.UpdateQuotation(Util.getSessionAdminPanel(), new Gson().toJson(documentDatas),
                quoteId,
                value, orderStatus, new Gson().toJson(szPredefinedPickList), TextUtils.isEmpty(versionType) ? voucherType : versionType, new Gson().toJson(szHashMap));
        updateQuotation.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                Util.removeProgressDialog();
                String mString = response.body();
                // Retrofit leaves body() null for a non-2xx response, so HTTP errors also end in
                // "Order update failed".
                if (mString != null) {
                    Util.showToast("Order updated successfully");
                    // RESULT_OK tells the caller the order changed before this screen closes.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Util.showToast("Order update failed");
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                Util.showToast("Order update failed");
                Util.removeProgressDialog();
            }
        });

    }


    /**
     * Logs in again with the stored login id and password, using an empty string when none is
     * stored. Only a successful response stores the session headers and continues to updateOrder.
     */
    public void loginValidation(String orderStatus, String versionType) {
        Util.showProgressDialog(mContext);
        APIInterface api = APIClient.getClientServlet(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        // Both credentials come from PreferenceManager, which defaults to "" when no value is
        // stored.
        String userId = PreferenceManager.getUserPreference(mContext, "loginid", "");
        String password = PreferenceManager.getUserPreference(mContext, "password", "");
        Call<Object> buyerLogin = api.loginValidation(true, userId, password);
        buyerLogin.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                Util.removeProgressDialog();


                // The session headers must be stored before updateOrder runs, because that request
                // reads them back through Util.getSessionAdminPanel.
                if (response.isSuccessful()) {
                    Util.setSessionAdminPanel(response.headers());
                    updateOrder(orderStatus, versionType);
                } else {
                    Util.showToast("Order update failed");
                }

            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {

                Util.showToast("Order update failed");
                Util.removeProgressDialog();
            }
        });
    }

    /**
     * Empty, so a permission result triggers nothing here; the scanner only starts from
     * OnClickView when checkPermission returns true.
     */
    @Override
    protected void grandPermission(int code, boolean success) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles only successful scanner results. A "picklist" extra replaces the selected row's
     * JSON, and otherwise a barcode extra starts the godown and rack lookup.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // An empty returned list is ignored, so the row keeps its earlier entries.
            if (data.hasExtra("picklist")) {
                String value = data.getStringExtra("picklist");
                QuoteDetail diff = mOrderDetailsList.get(mSelectedPosition);
                if (!TextUtils.isEmpty(value)) {
                    diff.multiStockData = value;
                    mOrderDetailsList.set(mSelectedPosition, diff);

                    mPickListAdapter.setData(mOrderDetailsList);
                }

            } else if (data.hasExtra(Constants.BARCODE)) {
                // The lookup matches the barcode against the row in mSelectedPosition, so that
                // value must not have changed since the scanner opened.
                getGodownData(data.getStringExtra(Constants.BARCODE));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the quantity dialog for one matched entry, showing product and godown details and a
     * quantity field with plus and minus buttons. On submit it re-matches the scan against the
     * row's current JSON and writes the quantity into the chosen entry.
     */
    private void showQuantityDialog(GodownRackBarcodeResponse mGodownRackBarcodeResponse, String qrCode, QuoteDetail mQuoteDetail, StockPickList mPickList) {

        // Keeps at most one quantity dialog on screen.
        if (dialogSelection != null && dialogSelection.isShowing())
            dialogSelection.dismiss();
        // On API 21 and above a Material light alert theme is used, and older devices get the
        // default dialog theme.
        if (Build.VERSION.SDK_INT >= 21) {
            dialogSelection = new Dialog(mContext, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialogSelection = new Dialog(mContext);
        }
        Window window = dialogSelection.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogSelection.setTitle("Enter Quantity");
        dialogSelection.setCancelable(true);
        dialogSelection.setContentView(R.layout.dialog_only_quantity);
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Shows the error icon while loading, for an empty URI and on failure, caches in memory
        // and on disk, and fades in over 500 ms.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_error)
                .showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(500, true, true, true))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        TextView tv_prodname = dialogSelection.findViewById(R.id.tv_prodname),
                tv_prodcode = dialogSelection.findViewById(R.id.tv_prodcode),
                tv_color = dialogSelection.findViewById(R.id.tv_color),
                tv_size = dialogSelection.findViewById(R.id.tv_size),
                tv_quantity = dialogSelection.findViewById(R.id.quantity_tv);

        LinearLayout mItemCode = dialogSelection.findViewById(R.id.itemCodeLyt),
                mProductName = dialogSelection.findViewById(R.id.productNameLyt),
                mColor = dialogSelection.findViewById(R.id.colorLyt),
                mSize = dialogSelection.findViewById(R.id.sizeLyt),
                mOrderedQuantity = dialogSelection.findViewById(R.id.orderedQuantityLyt);

        ViewGroup parent = dialogSelection.findViewById(R.id.parent);
        ImageView iv_image = dialogSelection.findViewById(R.id.product_iv);
        ImageView float_plus = dialogSelection.findViewById(R.id.float_plus);
        ImageView float_minus = dialogSelection.findViewById(R.id.float_minus);
        Button btn_submit = dialogSelection.findViewById(R.id.submit_quantity_btn);
        Button next_button = dialogSelection.findViewById(R.id.next_button);
        LinearLayout godown_details = dialogSelection.findViewById(R.id.godown_details);
        LinearLayout godown_name_layout = dialogSelection.findViewById(R.id.godown_name_layout);
        LinearLayout rack_name_layout = dialogSelection.findViewById(R.id.rack_name_layout);
        LinearLayout stock_layout = dialogSelection.findViewById(R.id.stock_layout);
        LinearLayout batch_no_layout = dialogSelection.findViewById(R.id.batch_no_layout);
        LinearLayout expiry_layout = dialogSelection.findViewById(R.id.expiry_layout);
        TextView expiry_tv = dialogSelection.findViewById(R.id.expiry_tv);
        TextView batch_no_tv = dialogSelection.findViewById(R.id.batch_no_tv);
        TextView stock_tv = dialogSelection.findViewById(R.id.stock_tv);
        TextView rack_name_tv = dialogSelection.findViewById(R.id.rack_name_tv);
        TextView godown_name_tv = dialogSelection.findViewById(R.id.godown_name_tv);
        // Reset here so that a new dialog always starts from the first sorted match.
        isNextClicked = false;
        // Next is offered only when the scan matched more than one entry.
        if (picklists != null && picklists.size() > 1) {
            next_button.setVisibility(View.VISIBLE);
            next_button.setText(getString(R.string.next));
        } else {
            next_button.setVisibility(View.GONE);
        }
        // Each godown, rack, stock, batch and expiry row becomes visible only when its value is
        // non-empty. The stock row shows grossStock when it is above zero, and stock otherwise.
        if (mPickList != null) {

            godown_details.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(mPickList.godown)) {
                godown_name_layout.setVisibility(View.VISIBLE);
                godown_name_tv.setText(mPickList.godown);
            }
            if (!TextUtils.isEmpty(mPickList.rack)) {
                rack_name_layout.setVisibility(View.VISIBLE);
                rack_name_tv.setText(mPickList.rack);
            }

            if (!TextUtils.isEmpty(String.valueOf(mPickList.grossStock))) {
                stock_layout.setVisibility(View.VISIBLE);
                stock_tv.setText(mPickList.grossStock > 0 ? String.valueOf(mPickList.grossStock) : String.valueOf(mPickList.stock));
            }

            if (!TextUtils.isEmpty(mPickList.Itemcode)) {
                batch_no_layout.setVisibility(View.VISIBLE);
                batch_no_tv.setText(String.valueOf(mPickList.Itemcode));
            }

            if (!TextUtils.isEmpty(mPickList.ExpiryDate)) {
                expiry_layout.setVisibility(View.VISIBLE);
                expiry_tv.setText(String.valueOf(mPickList.ExpiryDate));
            }


        } else
            godown_details.setVisibility(View.GONE);

        webServices.setFont(parent);
        if (!TextUtils.isEmpty(mQuoteDetail.productName)) {
            mProductName.setVisibility(View.VISIBLE);
            tv_prodname.setText(mQuoteDetail.productName);
        }
        if (!TextUtils.isEmpty((mQuoteDetail.itemCode))) {
            mItemCode.setVisibility(View.VISIBLE);
            tv_prodcode.setText(mQuoteDetail.itemCode);
        }
        if (!TextUtils.isEmpty((mQuoteDetail.color))) {
            mColor.setVisibility(View.VISIBLE);
            tv_color.setText(mQuoteDetail.color);
        }
        if (!TextUtils.isEmpty((mQuoteDetail.sizeUnitValue))) {
            mSize.setVisibility(View.VISIBLE);
            tv_size.setText(mQuoteDetail.sizeUnitValue);
        }
        if (!TextUtils.isEmpty(String.valueOf(mQuoteDetail.quantity))) {
            mOrderedQuantity.setVisibility(View.VISIBLE);
            tv_quantity.setText(Util.convertQuantity(String.valueOf(mQuoteDetail.quantity)));
        }
        // Image path is FILES_HOSTNAME, then the upper-cased merchant path, the platform file
        // separator and the product image name.
        String downloadUrl = ClientConfig.FILES_HOSTNAME + ClientConfig.merchantPath.toUpperCase() + File.separator + mQuoteDetail.productImage;
        imageLoader.displayImage(downloadUrl, iv_image, options);
        EditText quantity_edt = dialogSelection.findViewById(R.id.quantity_edt);
        // Prefills with the entry's grossQty unless that is zero, in which case the field keeps
        // its layout default.
        if (mPickList != null && mPickList.grossQty != 0) {
            quantity_edt.setText(String.valueOf(mPickList.grossQty));
        }
        float_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 0, so the first tap gives 1.
                double value = TextUtils.isEmpty(quantity_edt.getText().toString().trim()) ? 0 : Double.parseDouble(quantity_edt.getText().toString().trim());
                value += 1;
                quantity_edt.setText(Util.convertQuantity(String.valueOf(value)));
            }
        });

        float_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double value = TextUtils.isEmpty(quantity_edt.getText().toString().trim()) ? 0 : Double.parseDouble(quantity_edt.getText().toString().trim());
                // Subtracts only when the value is above zero, so 0 stays 0.
                if (value > 0) {
                    value -= 1;
                }
                quantity_edt.setText(Util.convertQuantity(String.valueOf(value)));
            }
        });

        // Switches the dialog to the second sorted match and prefills its quantity. Fields that
        // were visible for the first match stay visible when the second match has no value for
        // them.
        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNextClicked = true;
                // Index 1 is the second entry in picklists after the expiry sort done in
                // getGodownData.
                selectedPickList = picklists.get(1);
                if (selectedPickList != null) {
                    Util.showToast("Next godown selected");
                    if (selectedPickList != null && selectedPickList.grossQty != 0) {
                        quantity_edt.setText(String.valueOf(selectedPickList.grossQty));
                    }

                    godown_details.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(selectedPickList.godown)) {
                        godown_name_layout.setVisibility(View.VISIBLE);
                        godown_name_tv.setText(selectedPickList.godown);
                    }
                    if (!TextUtils.isEmpty(selectedPickList.rack)) {
                        rack_name_layout.setVisibility(View.VISIBLE);
                        rack_name_tv.setText(selectedPickList.rack);
                    }

                    if (!TextUtils.isEmpty(String.valueOf(selectedPickList.grossStock))) {
                        stock_layout.setVisibility(View.VISIBLE);
                        stock_tv.setText(selectedPickList.grossStock > 0 ? String.valueOf(selectedPickList.grossStock) : String.valueOf(selectedPickList.stock));
                    }

                    if (!TextUtils.isEmpty(selectedPickList.Itemcode)) {
                        batch_no_layout.setVisibility(View.VISIBLE);
                        batch_no_tv.setText(String.valueOf(selectedPickList.Itemcode));
                    }

                    if (!TextUtils.isEmpty(selectedPickList.ExpiryDate)) {
                        expiry_layout.setVisibility(View.VISIBLE);
                        expiry_tv.setText(String.valueOf(selectedPickList.ExpiryDate));
                    }

                } else
                    godown_details.setVisibility(View.GONE);
            }
        });

        // Rebuilds the matches from the row's current JSON rather than from picklists. The chosen
        // entry is written back into that parsed list, which is then stored in the row.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<StockPickList> filteredPickList = new ArrayList<>();
                // The row to update comes from mSelectedPosition at the time of the click.
                QuoteDetail mDetail = mOrderDetailsList.get(mSelectedPosition);
                GodwonRack mRack = Util.getGodownNRack(mGodownRackBarcodeResponse);
                // Util.getGodownNRack derives the godown and rack from the lookup response. If
                // either the response or that result is null, nothing is written.
                if (mGodownRackBarcodeResponse != null && mRack != null) {
                    List<StockPickList> mTempPickList = new ArrayList<>();
                    String imagePojo = mOrderDetailsList.get(mSelectedPosition).multiStockData;
                    if (!TextUtils.isEmpty(imagePojo)) {
                        mTempPickList = new Gson().fromJson(imagePojo, new TypeToken<List<StockPickList>>() {
                        }.getType());
                    }
                    // Removes double-quote characters from stored rack names, so a rack stored as
                    // "A" with quote marks matches a scanned A.
                    for (int k = 0; k < mTempPickList.size(); k++) {
                        if (!TextUtils.isEmpty(mTempPickList.get(k).rack)) {
                            String rackName = mTempPickList.get(k).rack.replace("\"", "");
                            mTempPickList.get(k).rack = rackName;
                        }

                    }
                    // Godown and rack both have to match, ignoring case. An empty scanned godown
                    // or rack matches nothing.
                    for (int k = 0; k < mTempPickList.size(); k++) {

                        if (!TextUtils.isEmpty(mRack.godown) && mRack.godown.equalsIgnoreCase(mTempPickList.get(k).godown)) {
                            if (!TextUtils.isEmpty(mRack.rack) && mRack.rack.equalsIgnoreCase(mTempPickList.get(k).rack)) {
                                filteredPickList.add(mTempPickList.get(k));
                            }
                        }

                    }

                    // No matching entry means the dialog stays open and the row is unchanged.
                    if (filteredPickList.size() == 0) {
                        Util.showToast("Invalid Godown & Rack");
                        return;
                    }

                    // Records whether a matched entry received the quantity. If none did, the
                    // fallback below writes it to the first entry of the row's list.
                    boolean isDataFound = false;
                    if (filteredPickList.size() == 1) {
                        // The filtered entries are the same objects as those in mTempPickList, so
                        // indexOf finds their position there.
                        int index = mTempPickList.indexOf(filteredPickList.get(isNextClicked ? 1 : 0));
                        if (index != -1) {
                            // Casting to int drops the fraction of the parsed number, so 2.7 is
                            // stored as 2 in both qty and grossQty.
                            mTempPickList.get(index).qty = ((int) Double.parseDouble(Util.convertQuantity(quantity_edt.getText().toString())));
                            mTempPickList.get(index).grossQty = ((int) Double.parseDouble(Util.convertQuantity(quantity_edt.getText().toString())));
                            dialogSelection.dismiss();
                            dialogSelection = null;
                            isDataFound = true;
                        }
                    } else if (filteredPickList.size() > 1) {
                        // Uses the same comparator as getGodownData, so for an unchanged stored
                        // list, indexes 0 and 1 line up with the entries the dialog showed before
                        // and after Next.
                        Collections.sort(filteredPickList, new sortItems());

                        int index = mTempPickList.indexOf(filteredPickList.get(isNextClicked ? 1 : 0));
                        if (index != -1) {
                            mTempPickList.get(index).qty = ((int) Double.parseDouble(Util.convertQuantity(quantity_edt.getText().toString())));
                            mTempPickList.get(index).grossQty = ((int) Double.parseDouble(Util.convertQuantity(quantity_edt.getText().toString())));
                            dialogSelection.dismiss();
                            dialogSelection = null;
                            isDataFound = true;
                        }
                    }

                    // Reached only when indexOf returned -1. The quantity then goes to the first
                    // stored entry.
                    if (!isDataFound) {
                        mTempPickList.get(0).qty = ((int) Double.parseDouble(Util.convertQuantity(quantity_edt.getText().toString())));
                        mTempPickList.get(0).grossQty = ((int) Double.parseDouble(Util.convertQuantity(quantity_edt.getText().toString())));
                        dialogSelection.dismiss();
                        dialogSelection = null;
                    }

                    // Stores the whole updated list back in the row, keeping the rack names with
                    // their quotes removed.
                    String setListString = new Gson().toJson(mTempPickList);
                    mDetail.multiStockData = setListString;

                    mOrderDetailsList.set(mSelectedPosition, mDetail);
                    // Only this row is redrawn; updateOrder later reads the new JSON from
                    // mOrderDetailsList.
                    mPickListAdapter.notifyItemChanged(mSelectedPosition);
                } else {
                    Util.showToast("Invalid Godown & Rack");

                }

            }
        });
        dialogSelection.show();
    }

    /**
     * Resolves a scanned code to a godown and rack for the selected row, collects that row's
     * entries at the location into picklists, and opens the quantity dialog on the first one.
     * Offline, it only shows a toast.
     */
    private void getGodownData(String qrCode) {

        // webServices.isOnline gates the request, so no call is made without a connection.
        if (webServices.isOnline()) {

            // The lookup uses AppProperty.buyerUserID, not the user_id extra used for the order
            // fetch.
            mApi.getGodownAndRackForBarcode(AppProperty.buyerUserID, qrCode).enqueue(new Callback<GodownRackBarcodeResponse>() {
                @Override
                public void onResponse(Call<GodownRackBarcodeResponse> call, Response<GodownRackBarcodeResponse> response) {

                    // picklists is replaced on each response, so the Next button always refers to
                    // the latest scan.
                    picklists = new ArrayList<>();

                    QuoteDetail mDetail = mOrderDetailsList.get(mSelectedPosition);
                    if (response.body() != null) {
                        GodwonRack mRack = Util.getGodownNRack(response.body());
                        List<StockPickList> mTempPickList = new ArrayList<>();
                        String imagePojo = mOrderDetailsList.get(mSelectedPosition).multiStockData;
                        if (!TextUtils.isEmpty(imagePojo)) {
                            mTempPickList = new Gson().fromJson(imagePojo, new TypeToken<List<StockPickList>>() {
                            }.getType());
                            mOrderDetailsList.set(mSelectedPosition, mDetail);
                            mPickListAdapter.notifyItemChanged(mSelectedPosition);
                        }
                        // Removes double-quote characters from rack names before comparing, as the
                        // dialog's submit step also does.
                        for (int k = 0; k < mTempPickList.size(); k++) {
                            if (!TextUtils.isEmpty(mTempPickList.get(k).rack)) {
                                String rackName = mTempPickList.get(k).rack.replace("\"", "");
                                mTempPickList.get(k).rack = rackName;
                            }

                        }
                        // Collects entries whose godown and rack both equal the scanned ones,
                        // ignoring case.
                        for (int k = 0; k < mTempPickList.size(); k++) {

                            if (!TextUtils.isEmpty(mRack.godown) && mRack.godown.equalsIgnoreCase(mTempPickList.get(k).godown)) {
                                if (!TextUtils.isEmpty(mRack.rack) && mRack.rack.equalsIgnoreCase(mTempPickList.get(k).rack)) {
                                    picklists.add(mTempPickList.get(k));
                                }
                            }

                        }

                        // With no match, selectedPickList is cleared and no dialog opens.
                        if (picklists.size() == 0) {
                            Util.showToast("Invalid Godown & Rack");
                            selectedPickList = null;
                            return;
                        }
                        // Both branches open the dialog with index 0. With several matches, the
                        // sort first puts the earliest expiry at index 0.
                        if (picklists.size() == 1) {
                            showQuantityDialog(response.body(), qrCode, mDetail, picklists.get(0));
                        } else if (picklists.size() > 1) {
                            // Sorting puts entries that have an expiry date first, ordered by
                            // their date text, and entries without one last.
                            Collections.sort(picklists, new sortItems());
                            showQuantityDialog(response.body(), qrCode, mDetail, picklists.get(0));
                        }

                    } else {
                        Util.showToast("Invalid Godown & Rack");
                        selectedPickList = null;
                    }
                }

                @Override
                public void onFailure(Call<GodownRackBarcodeResponse> call, Throwable t) {
                    Util.showToast("Invalid Godown & Rack");
                }
            });

        } else
            Util.showToast(MessageList.msgNoInternetConn);
    }


    /**
     * Row callbacks from PickListAdapter. The activity uses OnClickItem to replace one stock entry
     * in a row and OnClickView to open the scanner for a row.
     */
    public interface RecyclerListener {
        void OnClickItem(StockPickList mPickList, int position);

        void OnClickListItem(int mainpos, int position);

        void OnClickView(View view, int position);
    }

    // Orders by expiry date when both entries have one; entries without one sort last
    public class sortItems implements Comparator<StockPickList> {
        /**
         * Dates are compared as text, character by character, not parsed as dates.
         */
        @Override
        public int compare(StockPickList o1, StockPickList o2) {

            // When both are empty, Boolean.compare(true, true) returns 0 and the pair keeps its
            // order, since Collections.sort is stable.
            if (!TextUtils.isEmpty(o1.ExpiryDate) && !TextUtils.isEmpty(o2.ExpiryDate))
                return o1.ExpiryDate.compareTo(o2.ExpiryDate);
            else
                return Boolean.compare(TextUtils.isEmpty(o1.ExpiryDate), TextUtils.isEmpty(o2.ExpiryDate));
        }
    }
}
