/*
 * Shows the put-away lines of one order and lets the user record, for each product line, which
 * godown and rack the stock goes to and in what quantity. Order details load through
 * PickListViewModel on create, and each QuoteDetail carries its stock placements as a JSON list in
 * multiStockData that every handler decodes with Gson, edits and writes back before refreshing the
 * adapter. Scanning goes out to StockScannerActivity, whose result either replaces that JSON
 * outright or returns a barcode that getGodownData resolves into the quantity dialog or the
 * PutawayDialog. Submitting picks a status, runs loginValidation to refresh the session, then
 * updateOrder sends the whole order and closes the screen with RESULT_OK when the server returns a
 * positive id.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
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
import com.pellaro.digitalcatalogue.dialog.PutawayDialog;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.model.PickListViewModel;
import com.pellaro.model.data.OrderDetailsResponse;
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
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PutawayActivity extends BaseActivity {

    /**
     * Serves as both the permission request code passed to checkPermission and the request code
     * for StockScannerActivity, so onActivityResult only reacts to results carrying it.
     */
    private static final int REQUEST_CAMERA = 100;
    private final WebServices wsObj = new WebServices();
    private Activity mContext;
    private ActionBar mActionBar;
    private APIInterface mApi;
    private PickListViewModel mPickListViewModel;
    private PickListAdapter mPickListAdapter;
    /**
     * Order lines shown in the recycler and the one list every handler reads and writes by index;
     * the observer clears and refills it in place, and each element's multiStockData holds that
     * line's placement list as JSON.
     */
    private ArrayList<QuoteDetail> mOrderDetailsList;
    /**
     * Index into mOrderDetailsList of the line being scanned or edited. OnClickView and
     * OnClickListItem set it, and onActivityResult, getGodownData, the quantity dialog's submit
     * and the PutawayDialog callback all read it later, so it must be set before any of those run.
     */
    private int mSelectedPosition = 0;
    private OrderStatusListDialog orderStatusListDialog;
    private ArrayList<String> mOrderStatusList;
    /**
     * Taken from the launching intent (0 when the extra is absent); used both to fetch the order
     * and as the quote id sent to UpdateQuotation.
     */
    private int quoteId = 0;
    /**
     * Stored placements of the current line whose godown and rack match the last successful
     * barcode lookup; rebuilt on each such lookup and read by the quantity dialog to decide
     * whether the next button shows and which entry it selects.
     */
    ArrayList<StockPickList> picklists;
    private DisplayImageOptions options;
    private PutawayDialog putawayDialog;
    /**
     * Entry chosen by the quantity dialog's next button; set back to null when a scan leads to a
     * brand-new placement or the lookup body resolves to nothing.
     */
    private StockPickList selectedPickList = null;
    /**
     * Becomes true once next is pressed in the open quantity dialog; submit then writes the
     * quantity to the first of the sorted matches instead of the last.
     */
    private Boolean isPreviousClicked = false;
    /**
     * The open quantity dialog, if any; dismissed before a new one is built and set to null after
     * a submit stores a quantity.
     */
    private Dialog dialogSelection;
    private ArrayList<String> mVoucherList;
    /**
     * Order header copied from the fetched response and sent as JSON to UpdateQuotation; stays
     * null until the first response arrives.
     */
    private DocumentData documentDatas;
    private String voucherType;
    /**
     * Status of the loaded order as returned by the server; the status actually submitted is the
     * one picked in OrderStatusListDialog.
     */
    private String orderStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_list);
        mContext = PutawayActivity.this;
        init();
    }


    //intialise views
    private void init() {
        RecyclerView mPickListRecycler;
        Toolbar toolbar;
        Button btnSubmit;
        int userID;
        ViewGroup parent;

        mPickListRecycler = findViewById(R.id.picklist_recycler);
        toolbar = findViewById(R.id.toolbar);
        parent = findViewById(R.id.parent);
        btnSubmit = findViewById(R.id.submit_button);

        // Both extras default to 0 when the launching intent does not carry them.
        Intent mIntent = getIntent();
        userID = mIntent.getIntExtra("user_id", 0);
        quoteId = getIntent().getIntExtra("quoteId", 0);
        setSupportActionBar(toolbar);
        mActionBar = getSupportActionBar();

        wsObj.setFont(parent);
        // Retrofit client on the merchant base URL, used only for the barcode lookup in
        // getGodownData; login and update build their own servlet clients per call.
        mApi = APIClient.getClient(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/").create(APIInterface.class);

        if (mActionBar != null) {
            mActionBar.setTitle(getString(R.string.put_away));
            toolbar.setTitle(getString(R.string.put_away));
            toolbar.setTitleTextColor(ContextCompat.getColor(mContext, R.color.actionbar_text));
            mActionBar.setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // The back arrow drawable is tinted with the action bar text color so it matches the
            // toolbar title.
            Drawable upArrow = ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_back);

            upArrow.setColorFilter(ContextCompat.getColor(mContext, R.color.actionbar_text), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }

        mOrderStatusList = new ArrayList<>();
        mVoucherList = new ArrayList<>();
        // The ViewModel is scoped to this activity; init is called before fetchOrderDetails, and
        // the progress dialog shown here is removed by the observer registered below once the
        // response arrives.
        mPickListViewModel = new ViewModelProvider(this).get(PickListViewModel.class);
        mPickListViewModel.init();

        Util.showProgressDialog(mContext);
        mPickListViewModel.fetchOrderDetails(userID, quoteId);


        mOrderDetailsList = new ArrayList<>();
        // The adapter reports three events: an edited placement inside a row, a tap that starts
        // scanning for a row, and a tap on one placement inside a row.
        mPickListAdapter = new PickListAdapter(this, new PickListActivity.RecyclerListener() {
            @Override
            public void OnClickItem(StockPickList order, int position) {
                // Decodes the row's JSON and replaces the first placement whose stockId equals the
                // edited one numerically, so "12" and "012" both match 12, then writes the JSON
                // back. No adapter refresh is made here, and a null order leaves the line
                // untouched.
                QuoteDetail quoteDetail = mOrderDetailsList.get(position);
                ArrayList<StockPickList> mPickLists = new Gson().fromJson(quoteDetail.multiStockData, new TypeToken<List<StockPickList>>() {
                }.getType());

                if (order != null) {
                    if (mPickLists.size() > 0) {
                        for (int i = 0; i < mPickLists.size(); i++) {
                            StockPickList data = mPickLists.get(i);
                            if (Integer.parseInt(data.stockId) == Integer.parseInt(order.stockId)) {
                                mPickLists.set(i, order);
                                break;
                            }
                        }

                        quoteDetail.multiStockData = new Gson().toJson(mPickLists);
                        mOrderDetailsList.set(position, quoteDetail);
                    }
                }


            }

            @Override
            public void OnClickView(View view, int position) {
                // The row index is stored first so onActivityResult knows which line the scan
                // belongs to. The scanner starts only when checkPermission reports the camera
                // permission as already held; it receives the line's placement JSON, the whole
                // QuoteDetail and the type "PUT AWAY".
                mSelectedPosition = position;
                if (checkPermission(mContext, Manifest.permission.CAMERA, REQUEST_CAMERA)) {
                    Intent mIntent = new Intent(mContext, StockScannerActivity.class);
                    mIntent.putExtra("picklist", mOrderDetailsList.get(position).multiStockData);
                    mIntent.putExtra("order_details", (Serializable) mOrderDetailsList.get(position));
                    mIntent.putExtra("type", "PUT AWAY");
                    startActivityForResult(mIntent, REQUEST_CAMERA);
                }
            }

            @Override
            public void OnClickListItem(int innerPosition, int position) {

                // Here innerPosition is the row in mOrderDetailsList and position indexes a
                // placement inside that row's decoded JSON; that placement opens in PutawayDialog
                // in update mode.
                mSelectedPosition = innerPosition;
                QuoteDetail item = mOrderDetailsList.get(innerPosition);
                ArrayList<StockPickList> mPickLists = new Gson().fromJson(item.multiStockData, new TypeToken<List<StockPickList>>() {
                }.getType());
                Util.logError("DATA", new Gson().toJson(mPickLists));
                putAwayDialog(mPickLists.get(position), true);
            }
        });

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mPickListRecycler.setAdapter(mPickListAdapter);
        mPickListRecycler.setLayoutManager(mLayoutManager);
        mPickListRecycler.setHasFixedSize(false);


        // Sorts the configured update statuses into two lists. With a comma-separated value each
        // part goes to mOrderStatusList if filterOrderLogin contains it, to mVoucherList if
        // voucherLIst contains it, and is dropped otherwise; for example "A,B" with A in
        // filterOrderLogin and B in neither gives [A] and an empty voucher list. A single value
        // without a comma goes to mVoucherList whenever filterOrderLogin lacks it, without
        // checking voucherLIst.
        if (!AppProperty.updateOrderStatus.isEmpty()) {
            if (AppProperty.updateOrderStatus.contains(",")) {
                String[] statusList = AppProperty.updateOrderStatus.split(",");

                for (String s : statusList) {
                    if (ClientConfig.filterOrderLogin.contains(s)) {
                        mOrderStatusList.add(s);
                    } else if (AppProperty.voucherLIst.contains(s)) {
                        mVoucherList.add(s);
                    }
                }
            } else {
                if (ClientConfig.filterOrderLogin.contains(AppProperty.updateOrderStatus)) {
                    mOrderStatusList.add(AppProperty.updateOrderStatus);
                } else {
                    mVoucherList.add(AppProperty.updateOrderStatus);
                }
            }

        }


        // Runs each time the order LiveData changes. A null response means the fetch failed and
        // only a toast is shown; otherwise the list is refilled, the header fields are captured
        // for submit and the adapter receives the refreshed list.
        mPickListViewModel.getOrderDetails().observe(this, new Observer<OrderDetailsResponse>() {
            @Override
            public void onChanged(OrderDetailsResponse data) {
                Util.removeProgressDialog();
                if (data != null) {
                    mOrderDetailsList.clear();
                    mOrderDetailsList.addAll(data.data.quoteDetails);


                    // voucherType is kept as the fallback voucher for updateOrder when the chosen
                    // voucher is empty.
                    orderStatus = data.data.status;
                    voucherType = data.data.voucherType;
                    // A fresh DocumentData is built on every update, so the header always reflects
                    // the latest fetched order.
                    documentDatas = new DocumentData();
                    documentDatas.merchantcompanyName = data.data.requestorCompany;
                    documentDatas.buyercity = data.data.requestorCity;
                    documentDatas.buyercompanyName = data.data.requestorCompany;
                    documentDatas.buyerName = data.data.requestorName;
                    documentDatas.buyerAddress = data.data.requestorAddress;
                    documentDatas.selPONumber = String.valueOf(data.data.poNumber);
                    documentDatas.buyerphone = String.valueOf(data.data.requestorPhone);
                    documentDatas.orderdate = String.valueOf(data.data.requestDate);
                    documentDatas.paymentMode = String.valueOf(data.data.paymentMode);
                    documentDatas.dispatchDate = String.valueOf(data.data.dispatchDate);
                    documentDatas.ordername = String.valueOf(data.data.orderName);
                    documentDatas.notes = String.valueOf(data.data.notes);
                    documentDatas.buyercomments = String.valueOf(data.data.requestorRemarks);
                    documentDatas.voucherNo = String.valueOf(data.data.orderNo);
                    documentDatas.orderstatus = String.valueOf(data.data.status);
                    documentDatas.branchId = String.valueOf(data.data.branchId);
                    documentDatas.salesPersonId = String.valueOf(data.data.salesPersonId);
                    documentDatas.buyercontact = String.valueOf(data.data.requestorPhone);
                    documentDatas.buyeremail = String.valueOf(data.data.requestorEmail);
                    mPickListAdapter.setData(mOrderDetailsList);
                } else {
                    showToast(MessageList.error_fetching_data);
                }

            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status dialog is offered only when init found at least one status for
                // mOrderStatusList. Its onSuccess hands the chosen status and second value to
                // loginValidation, which refreshes the session before updateOrder runs.
                if (mOrderStatusList.size() > 0) {
                    orderStatusListDialog = OrderStatusListDialog.newInstance(new OrderStatusListDialog.dialogOnClickListener() {
                        @Override
                        public void onCancel() {
                            orderStatusListDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(String status, String s) {
                            loginValidation(status, s);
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
     * Left empty, so this activity takes no action in this callback; a scan only starts from a row
     * tap once checkPermission reports the permission as held.
     */
    @Override
    protected void grandPermission(int requestCode, boolean b) {

    }

    public void updateOrder(String orderStatus, String mVoucher) {
        Util.showProgressDialog(PutawayActivity.this);
        // mPicList gathers every placement of every line for the request. mQuoteDetailData maps
        // each placement's numeric pdid to its line's catId and productId, so when two placements
        // share a pdid the later one's line wins.
        ArrayList<StockPickList> mPicList = new ArrayList<>();
        Map<Integer, QuoteDetailsData> mQuoteDetailData = new HashMap<>();

        // Builds one pipe-terminated record per order line with nine comma-separated fields:
        // catId, productId, pdId, converted quantity, price1, an empty field, "0", an empty field
        // and "0%". For catId 3, productId 7, pdId 9, quantity 2 and price1 50 the record is
        // "3,7,9,q,50,,0,,0%|", where q is Util.convertQuantity of "2".
        StringBuilder mQuoteDetails = new StringBuilder();
        for (QuoteDetail productData : mOrderDetailsList) {
            // A line with no placement JSON contributes nothing to mPicList or the pdid map, but
            // its record below is still appended.
            if (!TextUtils.isEmpty(productData.multiStockData)) {
                ArrayList<StockPickList> mPickLists = new Gson().fromJson(productData.multiStockData, new TypeToken<List<StockPickList>>() {
                }.getType());
                if (mPickLists.size() > 0) {
                    for (StockPickList stockPickList : mPickLists) {
                        mPicList.add(stockPickList);
                        QuoteDetailsData mQuoteDetaildata = new QuoteDetailsData();
                        mQuoteDetaildata.catId = productData.catId;
                        mQuoteDetaildata.productId = productData.productId;

                        // An empty pdid is set to "0" so parseInt succeeds; since this object was
                        // already added to mPicList, the "0" also appears in the placement JSON,
                        // and all such placements share map key 0.
                        if (TextUtils.isEmpty(stockPickList.pdid)) {
                            stockPickList.pdid = "0";
                        }

                        mQuoteDetailData.put(Integer.parseInt(stockPickList.pdid),
                                mQuoteDetaildata);



                        if (stockPickList.qty > 0) {
                            int qty = stockPickList.qty;
                        }

                    }
                }
                Util.removeProgressDialog();
                orderStatusListDialog.dismiss();
            }


            // The record is appended for every line, independent of the placement branch above.
            mQuoteDetails.append(productData.catId).append(",");
            mQuoteDetails.append(productData.productId).append(",");
            mQuoteDetails.append(productData.pdId).append(",");
            mQuoteDetails.append(Util.convertQuantity(String.valueOf(productData.quantity))).append(",");
            mQuoteDetails.append(productData.price1).append(",");
            mQuoteDetails.append(",");
            mQuoteDetails.append("0");
            mQuoteDetails.append(",");
            mQuoteDetails.append(",");
            mQuoteDetails.append("0%");
            mQuoteDetails.append("|");
        }


        String mQuoteData = mQuoteDetails.toString();

        Util.removeProgressDialog();
        // Sends the session saved by loginValidation, the header JSON, quoteId, the record string,
        // the chosen status, the placement JSON, the voucher (the chosen one, or the order's own
        // voucherType when the chosen one is empty) and the pdid map JSON.
        APIClient.getClientServlet(String.format("%s%s/", ClientConfig.REST_HOSTNAME,
                ClientConfig.merchantPath)).create(APIInterface.class).UpdateQuotation(Util.getSessionAdminPanel(), new Gson().toJson(documentDatas), quoteId,
                mQuoteData, orderStatus, new Gson().toJson(mPicList), TextUtils.isEmpty(mVoucher) ? voucherType : mVoucher, new Gson().toJson(mQuoteDetailData)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Util.removeProgressDialog();
                // The body is read as a numeric id: a value above 0 counts as success, sets
                // RESULT_OK and closes the screen, while 0 or less, an empty body or a null body
                // shows the failure toast and keeps the screen open.
                if (response.body() != null) {
                    if (!TextUtils.isEmpty(response.body())) {

                        int id = Integer.parseInt(response.body());
                        if (id > 0) {
                            Util.removeProgressDialog();
                            Util.showToast("Order updated successfully");
                            PutawayActivity.this.setResult(RESULT_OK);
                            PutawayActivity.this.finish();
                        } else {
                            Util.showToast("Order update failed");
                        }
                    } else {
                        Util.showToast("Order update failed");
                    }
                } else {
                    Util.showToast("Order update failed");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network failure leaves the screen open with the user's edits still in
                // mOrderDetailsList, so submit can be tried again.
                Util.showToast("Order update failed");
                Util.removeProgressDialog();
            }
        });
    }

    /**
     * Logs in again with the stored login id and password so that fresh session headers are saved
     * before the update. A successful response goes on to updateOrder.
     */
    public void loginValidation(String orderStatus, String mVocher) {
        Util.showProgressDialog(mContext);
        // The stored login id and password are read from user preferences with empty defaults and
        // sent together with the leading true flag.
        APIClient.getClientServlet(String.format("%s%s/", ClientConfig.REST_HOSTNAME,
                ClientConfig.merchantPath)).create(APIInterface.class).loginValidation(true, PreferenceManager.getUserPreference(mContext, "loginid", ""),
                PreferenceManager.getUserPreference(mContext, "password", "")).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Util.removeProgressDialog();
                if (response.isSuccessful()) {
                    // The response headers are saved as the session before updateOrder is called,
                    // because updateOrder reads Util.getSessionAdminPanel when it builds its
                    // request; a non-2xx response stops here with no update.
                    Util.setSessionAdminPanel(response.headers());

                    updateOrder(orderStatus, mVocher);
                } else {
                    Util.showToast("Order update failed");
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Util.showToast("Order update failed");
                Util.removeProgressDialog();
            }
        });
    }


    // dialog showed after scan for godown & rack
    private void showQuantityDialog(final GodownRackBarcodeResponse godownRackBarcodeResponse, String code, QuoteDetail quoteDetail, final StockPickList selected) {
        TextView tvProdName;
        TextView tvProdCode;
        TextView quantity_tv;
        TextView tvColor;
        TextView tvSize;
        EditText editQuantity;
        ImageView image_view, float_plus, float_minus;
        LinearLayout itemCodeLyt, productName, colorLyt, sizeLyt, orderedQuantityLyt;
        Button submit_quantity_btn;

        // Only one quantity dialog exists at a time; an open one is closed before the next is
        // built.
        if (dialogSelection != null && dialogSelection.isShowing()) {
            dialogSelection.dismiss();
        }

        // API 21 and later get the Material light alert theme; older versions use the default
        // dialog theme.
        if (Build.VERSION.SDK_INT >= 21) {
            dialogSelection = new Dialog(mContext, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialogSelection = new Dialog(mContext);
        }

        Window window = dialogSelection.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }
        // Android requires requestFeature before content is set, which is why it precedes
        // setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogSelection.setTitle("Enter Quantity");
        dialogSelection.setCancelable(true);
        dialogSelection.setContentView(R.layout.dialog_only_quantity);


        ImageLoader imageLoader = ImageLoader.getInstance(); //singleton pattern
        // Image options for the product picture: the error drawable stands in while loading, for
        // an empty URI and on failure, with memory and disk caching, EXIF orientation and a 500 ms
        // fade-in.
        options = new DisplayImageOptions.Builder()

                .showImageOnLoading(R.drawable.ic_error) // resource or drawable
                .showImageForEmptyUri(R.drawable.ic_error) // resource or drawable
                .showImageOnFail(R.drawable.ic_error) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(500, true, true, true))
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        tvProdName = dialogSelection.findViewById(R.id.tv_prodname);
        image_view = dialogSelection.findViewById(R.id.product_iv);
        tvProdCode = dialogSelection.findViewById(R.id.tv_prodcode);
        tvColor = dialogSelection.findViewById(R.id.tv_color);
        tvSize = dialogSelection.findViewById(R.id.tv_size);
        quantity_tv = dialogSelection.findViewById(R.id.quantity_tv);
        itemCodeLyt = dialogSelection.findViewById(R.id.itemCodeLyt);
        productName = dialogSelection.findViewById(R.id.productNameLyt);
        colorLyt = dialogSelection.findViewById(R.id.colorLyt);
        sizeLyt = dialogSelection.findViewById(R.id.sizeLyt);
        orderedQuantityLyt = dialogSelection.findViewById(R.id.orderedQuantityLyt);
        ViewGroup parent = dialogSelection.findViewById(R.id.parent);
        float_plus = dialogSelection.findViewById(R.id.float_plus);
        float_minus = dialogSelection.findViewById(R.id.float_minus);
        submit_quantity_btn = dialogSelection.findViewById(R.id.submit_quantity_btn);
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

        // Reset for each dialog so submit defaults to the last sorted match unless next is pressed
        // in this dialog.
        isPreviousClicked = false;

        // The next button appears only when the scan matched more than one stored placement at
        // that godown and rack.
        if (picklists != null && picklists.size() > 1) {
            next_button.setVisibility(View.VISIBLE);
            next_button.setText(getString(R.string.next));
        } else {
            next_button.setVisibility(View.GONE);
        }

        // Fills the godown panel from the chosen placement; each row is made visible only when its
        // value is non-empty, and otherwise keeps the visibility set in the layout.
        if (selected != null) {
            godown_details.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(selected.godown)) {
                godown_name_layout.setVisibility(View.VISIBLE);
                godown_name_tv.setText(selected.godown);
            }

            if (!TextUtils.isEmpty(selected.rack)) {
                rack_name_layout.setVisibility(View.VISIBLE);
                rack_name_tv.setText(selected.rack);
            }

            // String.valueOf of a number is never empty, so the stock row always shows; it
            // displays grossStock when positive and stock otherwise, e.g. grossStock 0 and stock 5
            // shows "5".
            if (!TextUtils.isEmpty(String.valueOf(selected.grossStock))) {
                stock_layout.setVisibility(View.VISIBLE);
                stock_tv.setText(selected.grossStock > 0 ? String.valueOf(selected.grossStock) : String.valueOf(selected.stock));
            }

            // The placement's Itemcode is shown in the batch number row.
            if (!TextUtils.isEmpty(selected.Itemcode)) {
                batch_no_layout.setVisibility(View.VISIBLE);
                batch_no_tv.setText(String.valueOf(selected.Itemcode));
            }

            if (!TextUtils.isEmpty(selected.ExpiryDate)) {
                expiry_layout.setVisibility(View.VISIBLE);
                expiry_tv.setText(String.valueOf(selected.ExpiryDate));
            }


        } else {
            godown_details.setVisibility(View.GONE);
        }

        webServices.setFont(parent);

        if (!TextUtils.isEmpty(quoteDetail.productName)) {
            productName.setVisibility(View.VISIBLE);
            tvProdName.setText(quoteDetail.productName);
        }

        if (!TextUtils.isEmpty(quoteDetail.itemCode)) {
            itemCodeLyt.setVisibility(View.VISIBLE);
            tvProdCode.setText(quoteDetail.itemCode);
        }

        if (!TextUtils.isEmpty(quoteDetail.color)) {
            colorLyt.setVisibility(View.VISIBLE);
            tvColor.setText(quoteDetail.color);
        }

        if (!TextUtils.isEmpty(quoteDetail.sizeUnitValue)) {
            sizeLyt.setVisibility(View.VISIBLE);
            tvSize.setText(quoteDetail.sizeUnitValue);
        }

        // As with stock, this check always passes, so the ordered quantity row always shows,
        // formatted by Util.convertQuantity.
        if (!TextUtils.isEmpty(String.valueOf(quoteDetail.quantity))) {
            orderedQuantityLyt.setVisibility(View.VISIBLE);
            quantity_tv.setText(Util.convertQuantity(String.valueOf(quoteDetail.quantity)));
        }

        // Image URL is files host, upper-cased merchant path, separator and image name; with
        // merchantPath "abc" and productImage "p.jpg" it ends in "ABC/p.jpg".
        String url = ClientConfig.FILES_HOSTNAME + ClientConfig.merchantPath.toUpperCase() + File.separator + quoteDetail.productImage;

        imageLoader.displayImage(url, image_view, options);

        final EditText quantity_edt = dialogSelection.findViewById(R.id.quantity_edt);

        // A placement that already has a gross quantity pre-fills the field so the user edits
        // rather than retypes it.
        if (selected != null && selected.grossQty != 0) {
            quantity_edt.setText(String.valueOf(selected.grossQty));
        }

        float_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 0, so plus on an empty field gives 1, and "2.5" becomes
                // 3.5.
                double quant = TextUtils.isEmpty(quantity_edt.getText().toString().trim()) ? 0 : Double.parseDouble(quantity_edt.getText().toString().trim());

                quant++;

                quantity_edt.setText(Util.convertQuantity(String.valueOf(quant)));

            }
        });

        float_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double quant = TextUtils.isEmpty(quantity_edt.getText().toString().trim()) ? 0 : Double.parseDouble(quantity_edt.getText().toString().trim());
                // Decrements only while the value is above 0, so 3 becomes 2 and 0 stays 0.
                if (quant > 0) {
                    quant--;
                }
                quantity_edt.setText(Util.convertQuantity(String.valueOf(quant)));

            }
        });


        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After next, submit targets index 0 of its own sorted match list, and the panel
                // switches to picklists' first entry; picklists was sorted by getGodownData when
                // it held more than one entry.
                isPreviousClicked = true;
                selectedPickList = picklists.get(0);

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


                } else {
                    godown_details.setVisibility(View.GONE);
                }

            }
        });

        submit_quantity_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<StockPickList> item = new ArrayList<>();
                QuoteDetail quoteDetail = mOrderDetailsList.get(mSelectedPosition);

                // Submit resolves godown and rack again from the same barcode response and
                // rematches against the line's current JSON rather than reusing picklists.
                GodwonRack godwonRack = Util.getGodownNRack(godownRackBarcodeResponse);

                if (godwonRack != null) {

                    List<StockPickList> godownData = new ArrayList<>();
                    String mMultiStockData = mOrderDetailsList.get(mSelectedPosition).multiStockData;
                    if (!TextUtils.isEmpty(mMultiStockData)) {
                        godownData = new Gson().fromJson(mMultiStockData, new TypeToken<List<StockPickList>>() {
                        }.getType());
                    }

                    boolean isDataSet = false;

                    for (int i = 0; i < godownData.size(); i++) {
                        // Double quotes are stripped from stored rack names before the
                        // case-insensitive godown and rack comparison, so a stored "R1" in quotes
                        // matches a scanned R1.
                        if (!TextUtils.isEmpty(godownData.get(i).rack)) {
                            String rack = godownData.get(i).rack.replace("\"", "");
                            godownData.get(i).rack = rack;
                        }
                        if (!TextUtils.isEmpty(godwonRack.godown) && godwonRack.godown.equalsIgnoreCase(godownData.get(i).godown) && !TextUtils.isEmpty(godwonRack.rack) && godwonRack.rack.equalsIgnoreCase(godownData.get(i).rack)) {
                            item.add(godownData.get(i));


                        }
                    }
                    // No stored placement at the scanned location keeps the dialog open with a
                    // toast and changes nothing.
                    if (item.size() == 0) {
                        Util.showToast("Invalid Godown & Rack");
                        return;
                    }

                    if (item.size() == 1) {

                        // With a single match the index is 0 whether or not next was pressed, so
                        // that one placement receives the quantity.
                        int size = isPreviousClicked ? 0 : item.size() - 1;
                        int index = godownData.indexOf(item.get(size));
                        // The typed text passes through convertQuantity, is parsed as a double and
                        // truncated to int for both qty and grossQty, so 3.7 is stored as 3.
                        godownData.get(index).qty = (int) Double.parseDouble(Util.convertQuantity(quantity_edt.getText().toString()));
                        godownData.get(index).grossQty = (int) Double.parseDouble(Util.convertQuantity(quantity_edt.getText().toString()));

                        dialogSelection.dismiss();
                        dialogSelection = null;

                        isDataSet = true;
                    } else if (item.size() > 1) {
                        // Several matches are ordered by sortItems; the quantity goes to the last
                        // one, or the first after next. item holds elements of godownData itself,
                        // which is how indexOf finds the position to update.
                        Collections.sort(item, new sortItems());
                        int size = isPreviousClicked ? 0 : item.size() - 1;
                        int index = godownData.indexOf(item.get(size));
                        godownData.get(index).qty = (int) Double.parseDouble(Util.convertQuantity(quantity_edt.getText().toString()));
                        godownData.get(index).grossQty = (int) Double.parseDouble(Util.convertQuantity(quantity_edt.getText().toString()));

                        dialogSelection.dismiss();
                        dialogSelection = null;

                        isDataSet = true;
                    }


                    if (!isDataSet) {
                        godownData.get(0).qty = (int) Double.parseDouble(Util.convertQuantity(quantity_edt.getText().toString()));
                        godownData.get(0).grossQty = (int) Double.parseDouble(Util.convertQuantity(quantity_edt.getText().toString()));

                        dialogSelection.dismiss();
                        dialogSelection = null;
                    }

                    // The edited list is written back as JSON and only this row is redrawn.
                    quoteDetail.multiStockData = new Gson().toJson(godownData);
                    mOrderDetailsList.set(mSelectedPosition, quoteDetail);
                    mPickListAdapter.notifyItemChanged(mSelectedPosition);

                } else {
                    Util.showToast("Invalid Godown & Rack");
                }
            }
        });
        dialogSelection.show();

    }

    // looks up godown & rack for the scanned barcode
    private void getGodownData(final String code) {
        // Offline, no request is sent and only the no-connection message is shown.
        if (webServices.isOnline()) {

            // Looks up the scanned code for the buyer user; any result applies to the line at
            // mSelectedPosition.
            mApi.getGodownAndRackForBarcode(AppProperty.buyerUserID, code).enqueue(new Callback<GodownRackBarcodeResponse>() {
                @Override
                public void onResponse(Call<GodownRackBarcodeResponse> call, Response<GodownRackBarcodeResponse> response) {
                    // Only a body whose status equals "success" ignoring case continues; picklists
                    // is replaced fresh for each such lookup.
                    if (response.body() != null && response.body().status.equalsIgnoreCase("success")) {
                        picklists = new ArrayList<>();

                        QuoteDetail quoteDetail = mOrderDetailsList.get(mSelectedPosition);

                        if (response.body() != null) {
                            GodwonRack godwonRack = Util.getGodownNRack(response.body());

                            List<StockPickList> godownData = new ArrayList<>();
                            String mMultiStockData = mOrderDetailsList.get(mSelectedPosition).multiStockData;

                            if (!TextUtils.isEmpty(mMultiStockData)) {
                                godownData = new Gson().fromJson(mMultiStockData, new TypeToken<List<StockPickList>>() {
                                }.getType());
                                mOrderDetailsList.set(mSelectedPosition, quoteDetail);
                                mPickListAdapter.notifyItemChanged(mSelectedPosition);
                            }

                            // Matching here uses the same quote stripping and comparisons as the
                            // quantity dialog's submit, so both find the same placements.
                            for (int i = 0; i < godownData.size(); i++) {
                                if (!TextUtils.isEmpty(godownData.get(i).rack)) {
                                    String rack = godownData.get(i).rack.replace("\"", "");
                                    godownData.get(i).rack = rack;
                                }
                                if (!TextUtils.isEmpty(godwonRack.godown) && godwonRack.godown.equalsIgnoreCase(godownData.get(i).godown) &&
                                        !TextUtils.isEmpty(godwonRack.rack) && godwonRack.rack.equalsIgnoreCase(godownData.get(i).rack)) {
                                    picklists.add(godownData.get(i));

                                }
                            }

                            // If no stored entry sits at the scanned location, a new entry is
                            // built from the scanned godown and rack, for the line's product row,
                            // for the add dialog.
                            if (picklists.size() == 0) {
                                StockPickList selectedData = new StockPickList();
                                selectedData.pdid = String.valueOf(quoteDetail.pdId);
                                selectedData.godown = godwonRack.godown;
                                selectedData.rack = godwonRack.rack;
                                selectedData.rackNo = String.valueOf(godwonRack.rackId);
                                selectedData.godownId = String.valueOf(godwonRack.godownId);
                                putAwayDialog(selectedData, false);
                                selectedPickList = null;

                            } else if (picklists.size() == 1) {
                                showQuantityDialog(response.body(), code, quoteDetail, picklists.get(0));
                            } else if (picklists.size() > 1) {
                                // Several matches are sorted by expiry and the dialog opens on the
                                // last entry, the one submit also targets by default.
                                Collections.sort(picklists, new sortItems());
                                showQuantityDialog(response.body(), code, quoteDetail, picklists.get(picklists.size() - 1));
                            }


                        } else {
                            Util.showToast("Invalid Godown & Rack");
                            selectedPickList = null;
                        }
                    } else {
                        Util.showToast("Invalid Godown & Rack");
                    }
                }

                @Override
                public void onFailure(Call<GodownRackBarcodeResponse> call, Throwable t) {
                    // Any network failure in the lookup is reported the same way as an unmatched
                    // location.
                    Util.showToast("Invalid Godown & Rack");
                }
            });

        } else {
            Util.showToast(MessageList.msgNoInternetConn);
        }
    }

    /**
     * Orders placements by ExpiryDate as plain strings, so order is chronological only when the
     * text sorts that way, such as year-first formats; "05/01" sorts before "12/31" because '0'
     * precedes '1'. When either date is empty it returns 1, placing the first argument after the
     * second.
     */
    public class sortItems implements Comparator<StockPickList> {

        @Override
        public int compare(StockPickList o1, StockPickList o2) {
            if (TextUtils.isEmpty(o1.ExpiryDate) || TextUtils.isEmpty(o2.ExpiryDate))
                return 1;
            return o1.ExpiryDate.compareTo(o2.ExpiryDate);
        }
    }

    // dialog for godown
    private void putAwayDialog(StockPickList data, boolean isUpdate) {
        // A visible PutawayDialog is closed before the new one is shown, so only one is active.
        if (putawayDialog != null && putawayDialog.isVisible()) {
            putawayDialog.dismiss();
        }
        // A null selection only dismisses. In update mode the entry whose numeric stockId equals
        // data's is replaced by data and only the first match changes; in add mode selected is
        // appended to the line's list, which starts empty when the line had no JSON.
        putawayDialog = PutawayDialog.newInstance(isUpdate, data, selected -> {
            if (selected != null) {
                QuoteDetail quoteDetail = mOrderDetailsList.get(mSelectedPosition);
                ArrayList<StockPickList> mPickList = new ArrayList<>();
                String mMultiStockData = mOrderDetailsList.get(mSelectedPosition).multiStockData;
                if (!TextUtils.isEmpty(mMultiStockData)) {
                    mPickList = new Gson().fromJson(mMultiStockData, new TypeToken<List<StockPickList>>() {
                    }.getType());
                }

                if (isUpdate) {
                    for (int i = 0; i < mPickList.size(); i++) {
                        StockPickList mPickData = mPickList.get(i);
                        if (Integer.parseInt(mPickData.stockId) == Integer.parseInt(data.stockId)) {
                            mPickList.set(i, data);
                            break;
                        }
                    }
                } else {
                    mPickList.add(selected);
                }

                // The list is written back as JSON on the line at mSelectedPosition and only that
                // row is redrawn.
                quoteDetail.multiStockData = new Gson().toJson(mPickList);
                mOrderDetailsList.set(mSelectedPosition, quoteDetail);
                mPickListAdapter.notifyItemChanged(mSelectedPosition);
            }
            putawayDialog.dismiss();
        });


        putawayDialog.show(getSupportFragmentManager(), "dialog");
    }


    //Handled Toolbar Actions
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //on activitty result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only scanner results that end with RESULT_OK are handled; the picklist extra is checked
        // before the barcode extra, so a result carrying both is treated as a picklist.
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {

                // A non-empty picklist from the scanner replaces the selected line's placement
                // JSON as a whole, and the adapter receives the full list again.
                if (data.hasExtra("picklist")) {
                    String picklist = data.getStringExtra("picklist");
                    QuoteDetail quoteDetail = mOrderDetailsList.get(mSelectedPosition);
                    if (!TextUtils.isEmpty(picklist)) {
                        quoteDetail.multiStockData = picklist;
                        mOrderDetailsList.set(mSelectedPosition, quoteDetail);
                        mPickListAdapter.setData(mOrderDetailsList);
                    }


                } else if (data.hasExtra(Constants.BARCODE)) {
                    // A returned barcode starts the godown and rack lookup for the line stored in
                    // mSelectedPosition.
                    getGodownData(data.getStringExtra(Constants.BARCODE));
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
