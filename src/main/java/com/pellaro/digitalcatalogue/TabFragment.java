/*
 * Shows one status tab of an order list in a grid, fetching pages of QuoteRequest records through
 * AsyncTasks and appending them to QR_Result and QR_Result_Orig, which OrdersAdapter reads on
 * every bind. init wires the grid, infinite scrolling, pull-to-refresh and a day-filter strip.
 * Refreshes, sort choices and most successful row actions set AppProperty.currentCounter to 0
 * before running LoadOrders, and LoadOrders empties both lists first only when that counter is 0.
 * Row buttons copy the chosen order's ids into static AppProperty fields before they start
 * details, cancel, delete, invoice, payment, history or share flows, so those fields carry the
 * selection into later calls. When the server sends no net total, the shown amount is rebuilt from
 * tax, promo, freight, packing, insurance, delivery charges and redeemed points.
 */
package com.pellaro.digitalcatalogue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pellaro.async.DownloadFileFromURL;
import com.pellaro.async.WebPanelLoginValidation;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.Customer;
import com.pellaro.dclist.FilterResponse;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.OrderHistoryResponse;
import com.pellaro.dclist.QuoteRequest;
import com.pellaro.dclist.SizeFilter;
import com.pellaro.digitalcatalogue.activity.DeliveryBoyMapsActivity;
import com.pellaro.digitalcatalogue.activity.PickListActivity;
import com.pellaro.digitalcatalogue.activity.PutawayActivity;
import com.pellaro.digitalcatalogue.adapter.CommonSliderFilterAdapter;
import com.pellaro.digitalcatalogue.adapter.OrderHistoryAdapter;
import com.pellaro.digitalcatalogue.dialog.ImageSelectionDialog;
import com.pellaro.digitalcatalogue.dialog.UpdateOrderStatusDialog;
import com.pellaro.digitalcatalogue.fragment.MakePayment;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.listner.ActionDeleteListner;
import com.pellaro.listner.ActionListner;
import com.pellaro.listner.RecyclerListner;
import com.pellaro.views.InfiniteScrolling;
import com.milalor.util.CommonUtils;
import com.milalor.util.FeedbackAlertDialog;
import com.milalor.util.HttpConnector;
import com.milalor.util.MaterialRippleLayout;
import com.milalor.util.MyToastMessage;
import com.milalor.util.PreferenceManager;
import com.milalor.util.Util;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for one order tab. onViewCreated stores each new instance in the static mTabFragment,
 * and MyAlertDialogFragment reaches back through that reference for its negative button.
 */
public class TabFragment extends Fragment {

    /**
     * One WebServices helper for the whole fragment. It gives connectivity checks, snackbar-style
     * messages and font setup, and it makes the blocking server calls from inside each task's
     * doInBackground.
     */
    private final WebServices wsObj = new WebServices();
    /**
     * Request code used when opening the order details screen. onActivityResult reads result codes
     * 10 and 111 only under this code.
     */
    private static final int REQ_CODE = 1;
    /**
     * Request code passed with the write-storage permission request made before an invoice is
     * downloaded and shared.
     */
    private static final int REQUEST_WRITE = 100;
    /**
     * Bundle key under which newInstance stores the tab's status string. init reads it back into
     * SELECTED_TAB.
     */
    public static final String SELECTED = "SELECTED";
    /**
     * Status sent to LoadOrders as args[0]. init replaces it with the fragment argument. It
     * becomes "All" after a successful cancel or a reload result, and also when it is empty after
     * a delete, a delivery confirmation or a status update.
     */
    public String SELECTED_TAB = "Ordered";
    /**
     * Built in onViewCreated before init runs, because init attaches it to the grid and every task
     * later calls notifyDataSetChanged on it.
     */
    public OrdersAdapter mOrderAdapter = null;
    // Declare Variables
    public ArrayList<QuoteRequest> QR_Result, QR_Result_Orig;
    /**
     * Overwritten by every onViewCreated, so it points at the most recently created tab instance
     * and not necessarily the one that showed the dialog.
     */
    public static TabFragment mTabFragment;
    public String mScreenName = "OrderList";
    /**
     * Added into every computed net total in updateCalculationGST. The shown code sets it only to
     * 0.0.
     */
    public double shippingAmt = 0.0;
    /**
     * Written by calculateTotalAmountWithTax and read by updateCalculationGST. The first must run
     * for the same row before the second, or a previous row's tax is added.
     */
    public double taxTotal = 0.0;
    /**
     * The hosting activity, captured in onViewCreated. It is used for colours, intents and
     * progress dialogs.
     */
    Context mContext;
    private View mView;
    private TextView mTVNoItem;
    private ProgressBar mProgressIndicator;
    private ProgressDialog mProgressDialog;
    private GridView listView;
    private CommonSliderFilterAdapter mFilterAdapter;
    private InfiniteScrolling infiniteScrolling;
    /**
     * Status text of the row the user last opened. QuoteDetailsLoader uses it to pick the
     * stock-reply cart or the normal cart.
     */
    private String selectedStatus = "Ordered";
    /**
     * Guards refreshOrder so a second pull during a load starts no new task.
     * LoadOrders.onPostExecute clears it on every path.
     */
    private boolean isRefreshing = false;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Index into QR_Result of the row whose status update or invoice share was last started.
     * showOrderUpdateDialog and shareFile read it later, after the click.
     */
    private int mSelectedPosion = 0;
    private ImageSelectionDialog mImageSelectionDialog;
    /**
     * The request codes REQUEST_PICK_LIST, REQUEST_PUTAWAY and REQUEST_CUSTOMER make
     * onActivityResult call refreshOrder when the started screen returns RESULT_OK.
     */
    public static final int REQUEST_PICK_LIST = 2000;
    public static final int REQUEST_PUTAWAY = 2001;
    public static final int REQUEST_CUSTOMER = 2002;
    UpdateOrderStatusDialog mUpdateOrderStatusDialog;
    private String mSelectedtatus = "", mRemarks = "";
    /**
     * Holds the download task started by the share-invoice button. Its listener shares the file
     * once the download finishes.
     */
    private AsyncTask<String, String, String> mDownloadFileFromURL;
    private String mSelectedVoucher = "";

    /**
     * Creates a tab for the given status and stores it in the arguments, so the fragment can be
     * rebuilt with them. init reads getArguments() without a null check, so create the fragment
     * through this method.
     */
    public static final TabFragment newInstance(String selected) {
        TabFragment fragment = new TabFragment();
        Bundle bundle = new Bundle(1);
        bundle.putString(SELECTED, selected);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Only inflates fragment_tabs. All view lookups and loading wait for onViewCreated, where the
     * view already exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tabs, container, false);
    }

    /**
     * The order of steps matters: the adapter and mContext must exist before init, because init
     * binds the adapter and starts the first LoadOrders, which uses both.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mOrderAdapter = new OrdersAdapter();
        mContext = getActivity();
        mTabFragment = this;
        this.mView = view;
        init(mView);
    }

    /**
     * setRetainInstance(true) keeps this object alive across configuration changes. The view is
     * still rebuilt, so onViewCreated and init run again, make fresh lists and load the first page
     * again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }


    /**
     * Finds the views, starts the first load for this tab, hooks the end-of-list paging and
     * pull-to-refresh to LoadOrders, and builds the horizontal day filter whose taps reload the
     * list.
     */
    private void init(View mView) {
        QR_Result = new ArrayList<>();

        // Locate the ListView in listview_main.xml
        listView = (GridView) mView.findViewById(R.id.main_gv1);

        mTVNoItem = (TextView) mView.findViewById(R.id.tv_no_item);
        mProgressIndicator = (ProgressBar) mView.findViewById(R.id.loading);

        RecyclerView daySortRv = mView.findViewById(R.id.day_sort_rv);

        // The day filter strip is made visible only for one merchant path. Otherwise it keeps the
        // visibility set in the layout.
        if (ClientConfig.merchantPath.equalsIgnoreCase("idc")) {
            daySortRv.setVisibility(View.VISIBLE);
        }

        QR_Result = new ArrayList<>();
        QR_Result_Orig = new ArrayList<>();

        // Tints the indeterminate loading spinner with the app theme colour, using SRC_IN so only
        // the drawn pixels change.
        mProgressIndicator.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(getActivity(), R.color.app_theme), PorterDuff.Mode.SRC_IN);

        // The tab status comes from the arguments set in newInstance and becomes the status filter
        // for every later page load.
        SELECTED_TAB = getArguments().getString(SELECTED);
        // First page load. When offline, only a message is shown and the grid stays empty until
        // the user pulls to refresh.
        if (wsObj.isInternetOn()) {
            new LoadOrders().execute(SELECTED_TAB);
        } else {
            wsObj.displayMessage(mView, MessageList.msgNoInternetConn, 1);
        }

        refreshLayout = mView.findViewById(R.id.swipe_container);


        // When the grid scrolls to its end, the next page is fetched only while
        // AppProperty.hasMoreData is true. currentCounter is not reset here, so LoadOrders appends
        // the new rows to the existing ones.
        infiniteScrolling = new InfiniteScrolling();
        infiniteScrolling.setOnReachEndListener(() -> {
            if (AppProperty.hasMoreData)
                new LoadOrders().execute(SELECTED_TAB);
        });

        listView.setAdapter(mOrderAdapter);
        listView.setOnScrollListener(infiniteScrolling);
        // Pull-to-refresh goes through refreshOrder, which restarts paging from the first page.
        refreshLayout.setOnRefreshListener(this::refreshOrder);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // ArrayList.addAll copies references, so toggling selection on these SizeFilter objects
        // also changes the objects held in Constants.DAY_LIST.
        ArrayList<SizeFilter> stringArrayList = new ArrayList<>();
        stringArrayList.addAll(Constants.DAY_LIST);


        // Single-select toggle for the day strip. Each tap updates selection, writes the chosen
        // day into AppProperty.dayFilter, redraws the strip and reloads the orders.
        mFilterAdapter = new CommonSliderFilterAdapter(new RecyclerListner() {
            @Override
            public void OnClickItem(View view, int position) {
                // Tapping the selected item deselects it, and tapping another item selects it and
                // clears the rest. Example: with A selected, tapping B gives A=false and B=true;
                // tapping B again leaves all three false.
                for (int i = 0; i < stringArrayList.size(); i++) {
                    if (position == i) {
                        stringArrayList.get(i).setSelected(!stringArrayList.get(i).isSelected());
                    } else {
                        stringArrayList.get(i).setSelected(false);
                    }
                }
                // Becomes the lowercase name of the tapped item when the tap selected it, or ""
                // when the tap cleared it. refreshOrder then reloads from the first page with this
                // value in place.
                AppProperty.dayFilter = stringArrayList.get(position).isSelected() ? stringArrayList.get(position).getName().toLowerCase() : "";

                mFilterAdapter.setData(stringArrayList);
                refreshOrder();
            }
        });


        daySortRv.setLayoutManager(linearLayoutManager);
        daySortRv.setHasFixedSize(false);
        daySortRv.setAdapter(mFilterAdapter);
        mFilterAdapter.setData(stringArrayList);
    }

    //required logic to resfresh the content after pulling
    private void refreshOrder() {
        // Both lists are emptied before the isRefreshing test. So even when a load is already
        // running, the grid empties, and that running load's results become the only rows.
        QR_Result.clear();
        QR_Result_Orig.clear();

        if (!isRefreshing) {
            // Counter 0 tells LoadOrders that this is the first page, so its onPreExecute clears
            // both lists before the fetch.
            AppProperty.currentCounter = 0;
            isRefreshing = true;
            refreshLayout.setRefreshing(true);
            if (wsObj.isInternetOn()) {
                new LoadOrders().execute(SELECTED_TAB);
            } else {
                // The offline path notifies the adapter so the already-cleared lists draw as
                // empty, and it resets the guard and spinner that LoadOrders would otherwise
                // reset.
                wsObj.displayMessage(refreshLayout, MessageList.msgNoInternetConn, 1);
                mOrderAdapter.notifyDataSetChanged();
                isRefreshing = false;
                refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Shows a confirmation dialog whose positive button carries the bRight label. When that label
     * is "Cancel Order" (any case), feedback is collected and then CancelOrders runs; any other
     * label runs DeleteOrders. Both tasks act on the ids the row click placed in AppProperty.
     */
    public void showDialog(String msg, int icon, final String bLeft, final String bRight) {
        DialogFragment newFragment = MyAlertDialogFragment.newInstance(R.string.confirm, icon, msg, bLeft, bRight, new ActionDeleteListner() {
            @Override
            public void onClickDelete() {
                if (wsObj.isInternetOn()) {
                    // The action is chosen by the button label text, so callers must pass exactly
                    // "Cancel Order" to get the cancel flow.
                    if (bRight.equalsIgnoreCase("Cancel Order")) {
                        FeedbackAlertDialog feedbackAlertDialog = new FeedbackAlertDialog(getActivity(), 0);

                        feedbackAlertDialog.setOnOkClickListener(new FeedbackAlertDialog.OnSendEventClickListener() {
                            @Override
                            public void onClick(FeedbackAlertDialog clicklistener) {
                                // Validation applies only while the reason spinner is at position
                                // 0. The message needs at least 5 characters, and then the mobile
                                // number at least 10. Example: position 0 and message "late" (4
                                // characters) shows a toast and keeps the dialog open. Any other
                                // reason skips both checks.
                                if (feedbackAlertDialog.mReasonSpn.getSelectedItemPosition() == 0 && feedbackAlertDialog.edtMessage.getText().length() < 5) {
                                    MyToastMessage.displayMessage(0, "Message should consist atleast 5 Characters", 1, getActivity());
                                } else if (feedbackAlertDialog.mReasonSpn.getSelectedItemPosition() == 0 && feedbackAlertDialog.edtMobile.getText().length() < 10) {
                                    MyToastMessage.displayMessage(0, "Invalid Number", 1, getActivity());
                                } else {
                                    // On valid input the dialog closes, the feedback is sent, and
                                    // then the cancel request starts. The feedback goes out before
                                    // the server's cancel result is known.
                                    feedbackAlertDialog.dismiss();
                                    CommonUtils.sendfeedback(getActivity(), feedbackAlertDialog.getMessage(), false, 0);
                                    new CancelOrders().execute();
                                }

                            }

                        });

                        feedbackAlertDialog.setOnCancelClickListener(new FeedbackAlertDialog.OnSendEventClickListener() {
                            @Override
                            public void onClick(FeedbackAlertDialog clicklistener) {
                                feedbackAlertDialog.dismiss();

                            }

                        });

                        feedbackAlertDialog.setOnTextChangeListener(new FeedbackAlertDialog.OnMessageTextChangeListener() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                        });

                        // The prefix placed before the user's text carries the order and voucher
                        // numbers from AppProperty, so it must be set before show.
                        feedbackAlertDialog.appendMsg = "Order Id : " + AppProperty.selPONumber + "\nVoucher No : " + AppProperty.selOrderNumber + "\nCancellation Feedback : ";
                        feedbackAlertDialog.show();

                    } else {
                        new DeleteOrders().execute();
                    }
                } else {
                    // Offline taps show the connection error on the grid and leave the order
                    // untouched.
                    CommonUtils.showSockerError(1, listView);
                }
            }
        });
        newFragment.show(getFragmentManager(), "dialog");
    }

    /**
     * Starts DeleteOrders at once with no confirmation when online, using the ids already held in
     * AppProperty.
     */
    public void doPositiveClick() {
        if (wsObj.isInternetOn()) {
            new DeleteOrders().execute();
        } else {
            CommonUtils.showSockerError(1, listView);
        }
    }

    /**
     * Called by MyAlertDialogFragment's negative button. It does nothing, so that button only
     * closes the dialog.
     */
    public void doNegativeClick() {
    }


    /**
     * Sets taxTotal to the row's TotalProductGST parsed as a double when AppProperty.applyTax is
     * on and the string is non-empty, and otherwise to 0. It returns the same value. A non-numeric
     * string throws NumberFormatException, which the getView caller catches.
     */
    public double calculateTotalAmountWithTax(int position) {
        taxTotal = 0.0;
        if (AppProperty.applyTax) {
            if (QR_Result.get(position).getTotalProductGST() != null && !QR_Result.get(position).getTotalProductGST().isEmpty()) {
                taxTotal = Double.parseDouble(QR_Result.get(position).getTotalProductGST());
            }
        }
        return taxTotal;
    }

    /**
     * Net total = totalAmt − promo + taxTotal + freight/packing/insurance with their GST +
     * additional charges + shippingAmt + delivery charge, passed through Util.format. Example:
     * 1000 − 50 + 180 + 118 + 0 + 0 + 20 = 1268.
     */
    public double updateCalculationGST(int position, double totalAmt) {
        double shippingAmt = this.shippingAmt;
        double quoteTotalQty = QR_Result.get(position).getTotalQty();
        String additionalCharges = QR_Result.get(position).getAdditionalCharges();
        double promoAmt = 0;
        // A non-numeric additional-charges string is not caught here. It throws
        // NumberFormatException to the caller in getView, which then skips the computed total.
        double additionalAmt = additionalCharges != null && !QR_Result.get(position).getAdditionalCharges().isEmpty() ? Double.parseDouble(QR_Result.get(position).getAdditionalCharges()) : 0.0;

        double deliveryCharge = 0;
        // Delivery charges count only when ClientConfig.calculateDeliveryCharge is set. A bad
        // number is logged and counted as 0.
        if (ClientConfig.calculateDeliveryCharge) {
            try {
                deliveryCharge = QR_Result.get(position).getDeliveryCharges() != null && !QR_Result.get(position).getDeliveryCharges().isEmpty() ? Double.parseDouble(QR_Result.get(position).getDeliveryCharges()) : 0.0;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // The promo is parsed only when it is not the literal "0" or "0.0". A parse failure is
        // logged and leaves promoAmt at 0, so no discount is applied.
        if (!QR_Result.get(position).getPromoDiscount().equals("0") && !QR_Result.get(position).getPromoDiscount().equals("0.0")) {
            try {
                promoAmt = Double.parseDouble(QR_Result.get(position).getPromoDiscount());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The sum is turned into a string, parsed, rounded through Util.format, and parsed again.
        // Util.format must therefore return text that Double.parseDouble accepts.
        String netTotalStr = totalAmt - promoAmt + taxTotal + frienghtAdditionalAmount(position) + additionalAmt + shippingAmt + deliveryCharge + "";
        double net_total = Double.parseDouble(Util.format(Double.parseDouble(netTotalStr)));
        return net_total;
    }


    /**
     * Subtracts the money value of redeemed points from the net total when PointsUsed is
     * non-empty. Example: net 1268 with 100 points at a rate of 0.5 gives 1218. A bad points
     * number is logged and the total is returned unchanged.
     */
    private double calculatePoints(int position, Double netTotalCost) {
        if (!QR_Result.get(position).getPointsUsed().isEmpty()) {
            try {
                double pointsCost = getPointsAmount(position);
                return netTotalCost - pointsCost;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return netTotalCost;
    }


    /**
     * Returns used points × the conversion rate read from the row's PointsData JSON. It returns 0
     * when no points are used, the JSON is empty, the key is absent or the JSON fails to parse. A
     * bad PointsUsed number is parsed outside the try and reaches calculatePoints, which catches
     * it.
     */
    private double getPointsAmount(int position) {
        double pointsAmount = 0;
        double usedPoints = !QR_Result.get(position).getPointsUsed().trim().isEmpty() ? Double.parseDouble(QR_Result.get(position).getPointsUsed()) : 0.0;
        if (usedPoints > 0 && QR_Result.get(position).getPointsData() != null && !QR_Result.get(position).getPointsData().isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(QR_Result.get(position).getPointsData());
                // Without this key the rate is unknown and 0 is returned, so the points then leave
                // the net total unchanged.
                if (jsonObject.has("POINTGEN_1_POINT_RUPEE")) {
                    double conversionRate = jsonObject.getDouble("POINTGEN_1_POINT_RUPEE");
                    pointsAmount = usedPoints * conversionRate;
                    return pointsAmount;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pointsAmount;
    }


    /**
     * Adds freight, insurance and packing, each plus its own GST percentage. A component counts
     * only when its base amount is above 0. Example: freight 100 at "18%" gives 118, insurance 0
     * gives 0, packing 50 at "5" gives 52.5, so the total is 170.5. A bad percentage string is
     * logged and leaves only the base amount.
     */
    private double frienghtAdditionalAmount(int position) {
        double freightCharges = 0.0, packingCharges = 0.0, insuranceCharges = 0.0;

        try {
            if (QR_Result.get(position).getFreight() > 0.0) {

                freightCharges = QR_Result.get(position).getFreight();
                String freightGSTP = QR_Result.get(position).getFreightgst();
                // When the string contains "%" anywhere, its last character is dropped. "18%"
                // becomes "18", and a plain "18" is used as it is.
                String freightGST_Percent = QR_Result.get(position).getFreightgst().contains("%") ? freightGSTP.substring(0, freightGSTP.length() - 1) : freightGSTP;
                double rateVal = 0;

                try {
                    rateVal = (QR_Result.get(position).getFreight() * Double.parseDouble(freightGST_Percent)) / 100;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Freight keeps its base amount set above and adds the GST, while insurance and
                // packing are set to base + GST in one assignment.
                freightCharges += rateVal;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            if (QR_Result.get(position).getInsurance() > 0.0) {
                String insuranceGSTP = QR_Result.get(position).getInsurancegst();
                String insuranceGST_Percent = QR_Result.get(position).getInsurancegst().contains("%") ? insuranceGSTP.substring(0, insuranceGSTP.length() - 1) : insuranceGSTP;
                double rateVal = 0;
                try {
                    rateVal = (QR_Result.get(position).getInsurance() * Double.parseDouble(insuranceGST_Percent)) / 100;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                insuranceCharges = QR_Result.get(position).getInsurance() + rateVal;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            if (QR_Result.get(position).getPacking() > 0.0) {
                String packingGSTP = QR_Result.get(position).getPackinggst();
                String packingGST_Percent = QR_Result.get(position).getPackinggst().contains("%") ? packingGSTP.substring(0, packingGSTP.length() - 1) : packingGSTP;
                double rateVal = 0;
                try {
                    rateVal = (QR_Result.get(position).getPacking() * Double.parseDouble(packingGST_Percent)) / 100;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                packingCharges = QR_Result.get(position).getPacking() + rateVal;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return freightCharges + packingCharges + insuranceCharges;
    }


    /**
     * Binds QR_Result into grid rows. The count follows QR_Result's size and ids are positions.
     * getItem returns null, so code needing a row reads QR_Result.get(position) directly.
     */
    public class OrdersAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return QR_Result.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            View rowView = view;
            LayoutInflater lf;
            final ViewHolder holder;
            // Only new rows get the custom font from AppProperty.fontStyle. A failure to load it
            // is swallowed and the layout's default typeface stays.
            if (rowView == null) {

                lf = getActivity().getLayoutInflater();
                rowView = lf.inflate(R.layout.order_list_rows, parent, false);
                try {
                    Typeface typeface = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
                    ViewGroup group = (ViewGroup) rowView.findViewById(R.id.mylayout);
                    wsObj.setFont(group, typeface);
                } catch (Exception e) {

                }
                holder = new ViewHolder();
                holder.orderno = (TextView) rowView.findViewById(R.id.tv_orders_no);
                holder.orderName = rowView.findViewById(R.id.reference_no_tv);
                holder.seller_info_tv = rowView.findViewById(R.id.seller_name_textview);
                holder.dispatch_date_textview = rowView.findViewById(R.id.dispatch_date_textview);
                holder.order_no_title = rowView.findViewById(R.id.order_no_title);
                holder.attachment_layout = rowView.findViewById(R.id.attachment_layout);
                holder.receipt_layout = rowView.findViewById(R.id.receipt_layout);
                holder.user_details_lyt = (LinearLayout) rowView.findViewById(R.id.user_details_lyt);
                holder.name_lyt = rowView.findViewById(R.id.name_lyt);
                holder.company_lyt = rowView.findViewById(R.id.company_lyt);
                holder.mobile_lyt = rowView.findViewById(R.id.mobile_lyt);
                holder.address_lyt = rowView.findViewById(R.id.address_lyt);
                holder.nameTv = rowView.findViewById(R.id.name_tv);
                holder.companyTv = rowView.findViewById(R.id.company_tv);
                holder.mobileTv = rowView.findViewById(R.id.mobile_tv);
                holder.addressTv = rowView.findViewById(R.id.address_tv);
                holder.totalqty = (TextView) rowView.findViewById(R.id.tv_total_qty);
                holder.totalamt = (TextView) rowView.findViewById(R.id.tv_total_amt);
                holder.date = (TextView) rowView.findViewById(R.id.tv_date);
                holder.status = (TextView) rowView.findViewById(R.id.tv_status);
                holder.payment = rowView.findViewById(R.id.payment_tv);
                holder.recieved_payment_tv = rowView.findViewById(R.id.recieved_payment_tv);
                holder.update_status = rowView.findViewById(R.id.update_status_btn);
                holder.layout = rowView.findViewById(R.id.mylayout);
                holder.amt_lyt = rowView.findViewById(R.id.amt_lyt);
                holder.lytDetails = rowView.findViewById(R.id.lytDetails);
                holder.btnDeleteOrder = (ImageButton) rowView.findViewById(R.id.delete_order);
                holder.hasPromo = (ImageButton) rowView.findViewById(R.id.hasPromo);
                holder.payment_info_ib = rowView.findViewById(R.id.payment_info_ib);
                holder.cancel_order = (ImageButton) rowView.findViewById(R.id.cancel_order);
                holder.pdf_order = (ImageButton) rowView.findViewById(R.id.pdf_order);
                holder.pdf_thermal_order = rowView.findViewById(R.id.pdf_thermal_order);
                holder.order_history = (ImageButton) rowView.findViewById(R.id.order_history);
                holder.overflow_imagebutton = rowView.findViewById(R.id.overflow_imagebutton);
                holder.share_invoice_imagebutton = rowView.findViewById(R.id.share_invoice_imagebutton);
                holder.attachmentImageButton = rowView.findViewById(R.id.attachment_imagebutton);
                holder.receiptImageButton = rowView.findViewById(R.id.receipt_imagebutton);
                holder.plusTaxesTv = rowView.findViewById(R.id.plusTaxes);
                holder.payment_info_lyt = rowView.findViewById(R.id.payment_info_layout);
                holder.invoice_thermal_lyt = rowView.findViewById(R.id.invoice_thermal_lyt);
                holder.invoice_lyt = rowView.findViewById(R.id.invoice_lyt);
                holder.promo_lyt = rowView.findViewById(R.id.promo_lyt);
                holder.share_invoice_layout = rowView.findViewById(R.id.share_invoice_layout);
                holder.navigation_ib = rowView.findViewById(R.id.navigation_ib);
                holder.ratingBar = rowView.findViewById(R.id.ratingBar);
                // The holder is cached in the view's tag so recycled rows skip the findViewById
                // calls above.
                rowView.setTag(holder);

            } else {
                holder = (ViewHolder) rowView.getTag();
            }

            // This only ever sets VISIBLE, for sales executives and agents. For other roles, the
            // row keeps the visibility its layout or a previous binding gave it.
            if (Util.isSalesExicutiveOrAgent())
                holder.user_details_lyt.setVisibility(View.VISIBLE);

            if (UILApplication.getAppFeatures().isTrack_sellers()) {
                holder.navigation_ib.setVisibility(View.VISIBLE);
            } else {
                holder.navigation_ib.setVisibility(View.GONE);
            }

            if (UILApplication.getAppFeatures().isShow_order_rating()) {
                holder.ratingBar.setVisibility(View.VISIBLE);
            } else {
                holder.ratingBar.setVisibility(View.GONE);
            }


            // Tapping the rating icon opens the rating dialog for this row's order. Submitting it
            // also sends the user to the home or department screen.
            holder.ratingBar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(QR_Result.get(position));
                }
            });

            try {

                // A non-numeric net total is logged and stays 0, which keeps the pay button hidden
                // by the dNetAmt > 0 test.
                double dNetAmt = 0;

                try {
                    dNetAmt = Double.parseDouble(QR_Result.get(position).getNetTotal());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Pay shows only when the status is in ClientConfig.pay_now_status_list, the
                // feature is on, the net total is positive and no transaction id exists. Example:
                // status in the list, net 500 and id "" shows it; the same row with an id hides
                // it.
                if (ClientConfig.pay_now_status_list.contains(QR_Result.get(position).getStatus()) && UILApplication.getAppFeatures().isShow_pay_button_in_orders() && dNetAmt > 0) {
                    if (QR_Result.get(position).getTransactionId() == null || QR_Result.get(position).getTransactionId().isEmpty()) {
                        holder.payment.setVisibility(View.VISIBLE);
                    } else {
                        holder.payment.setVisibility(View.GONE);
                    }
                } else {
                    holder.payment.setVisibility(View.GONE);
                }

                // This runs after the pay check and overrides it. A delivered order with the
                // feature on shows the received button and always hides pay.
                if (QR_Result.get(position).getStatus().equalsIgnoreCase("delivered") && UILApplication.getAppFeatures().isShow_order_recieved_button()) {
                    holder.recieved_payment_tv.setVisibility(View.VISIBLE);
                    holder.payment.setVisibility(View.GONE);
                } else {
                    holder.recieved_payment_tv.setVisibility(View.GONE);
                }

                holder.attachment_layout.setVisibility(View.VISIBLE);

                // The receipt entry requires permission entry "87" in
                // AppProperty.user_permissions_list and an admin, executive or branch user.
                // showMoreOptionsPopup repeats the same test for its receipt menu item.
                boolean showReceipt = AppProperty.user_permissions_list.contains("87") && Util.isAdminExecutiveOrBranch();
                holder.receipt_layout.setVisibility(showReceipt ? View.VISIBLE : View.GONE);

                // Green means the row has form data attached and gray means none. The popup's
                // attachment title uses the same test with green and red.
                if (!TextUtils.isEmpty(QR_Result.get(position).getFormData())) {
                    holder.attachmentImageButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.stock_green));
                } else {
                    holder.attachmentImageButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray600));
                }


                // Opens the attachment editor for this row. On add it reports success, reloads the
                // whole list from the first page and closes. The dialog is kept in a field so its
                // own callbacks can dismiss it.
                holder.attachmentImageButton.setOnClickListener(v -> {
                    mImageSelectionDialog = ImageSelectionDialog.newInstance(QR_Result.get(position), v, QR_Result.get(position).getFormData(), new ImageSelectionDialog.DialogClickListener() {
                        @Override
                        public void onAdd(String formData) {
                            wsObj.displayMessage(null, "Order No:" + QR_Result.get(position).getOrderNo() + "Updated succesfully", 2);
                            refreshOrder();
                            mImageSelectionDialog.dismiss();
                        }


                        @Override
                        public void onCancel() {
                            mImageSelectionDialog.dismiss();
                        }
                    });
                    mImageSelectionDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                });

                holder.overflow_imagebutton.setOnClickListener(v -> {
                    showMoreOptionsPopup(v, position);
                });


                // Web panel login is validated first. On success the receipt screen opens with the
                // row's client id and a voucher type, which is the row's status when
                // AppProperty.voucherLIst contains it and "Sales Order" otherwise.
                holder.receiptImageButton.setOnClickListener(v -> {
                    if (wsObj.isOnline()) {
                        Util.showProgressDialog(mContext);
                        new WebPanelLoginValidation(new ActionListner() {
                            @Override
                            public void onSuccess(JsonObject res) {
                                Util.removeProgressDialog();
                                Intent intent = new Intent(getActivity(), ReceiptActivity.class);
                                intent.putExtra("customer_id", QR_Result.get(position).getRegisteredClientId());
                                intent.putExtra("voucher_type", AppProperty.voucherLIst.contains(QR_Result.get(position).getStatus()) ?
                                        QR_Result.get(position).getStatus() : "Sales Order");
                                startActivity(intent);
                            }

                            @Override
                            public void onResult() {

                            }
                        }).execute();
                    } else {
                        wsObj.displayMessage(null, MessageList.msgNoInternetConn, 0);
                    }
                });


                // The status update button appears only when AppProperty.updateOrderStatus holds
                // text, and it is hidden again for each bind otherwise.
                if (!TextUtils.isEmpty(AppProperty.updateOrderStatus)) {
                    holder.update_status.setVisibility(View.VISIBLE);
                } else {
                    holder.update_status.setVisibility(View.GONE);
                }
                holder.payment_info_lyt.setVisibility(View.VISIBLE);

                // Both invoice entries need the quote UID, because the PDF and thermal invoice
                // URLs below pass it as the id parameter.
                if (QR_Result.get(position).getQuoteUID() != null && !QR_Result.get(position).getQuoteUID().isEmpty()) {
                    holder.invoice_lyt.setVisibility(View.VISIBLE);
                } else {
                    holder.invoice_lyt.setVisibility(View.GONE);
                }
                if (QR_Result.get(position).getQuoteUID() != null && !QR_Result.get(position).getQuoteUID().isEmpty()) {
                    holder.invoice_thermal_lyt.setVisibility(View.VISIBLE);
                } else {
                    holder.invoice_thermal_lyt.setVisibility(View.GONE);
                }

                // Fetches payment data for the row's quote id through makePayment, which opens the
                // payment screen with the response.
                holder.payment.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (wsObj.isOnline()) {
                            new makePayment().execute(String.valueOf(QR_Result.get(position).getQuoteId()));
                        } else {
                            wsObj.displayMessage(null, MessageList.msgNoInternetConn, 0);
                        }
                    }

                });

                holder.recieved_payment_tv.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        recievedOrdersAlert(position);
                    }

                });

                // The position is stored before the dialog opens, because showOrderUpdateDialog
                // reads QR_Result at mSelectedPosion.
                holder.update_status.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mSelectedPosion = position;
                        showOrderUpdateDialog();

                    }

                });

                // Opens the map screen, or the delivery map when the buyer role is "Delivery Boy".
                // The order reference is the order number, or the PO number when that is blank.
                // Each coordinate is parsed and added only when its string is non-empty.
                holder.navigation_ib.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(mContext, MapsActivity.class);
                        if (AppProperty.buyerRole.equalsIgnoreCase("Delivery Boy")) {
                            intent = new Intent(mContext, DeliveryBoyMapsActivity.class);
                        }

                        if (QR_Result.get(position).getOrderNo() != null && !QR_Result.get(position).getOrderNo().trim().isEmpty()) {
                            intent.putExtra("order_reference", QR_Result.get(position).getOrderNo());
                        } else {
                            intent.putExtra("order_reference", String.valueOf(QR_Result.get(position).getPoNumber()));
                        }
                        if (!QR_Result.get(position).getSellerLatitude().isEmpty()) {
                            intent.putExtra("seller_latitude", Double.parseDouble(QR_Result.get(position).getSellerLatitude()));
                        }
                        if (!QR_Result.get(position).getSellerLongitude().isEmpty()) {
                            intent.putExtra("seller_longitude", Double.parseDouble(QR_Result.get(position).getSellerLongitude()));
                        }
                        if (!QR_Result.get(position).getLatitude().isEmpty()) {
                            intent.putExtra("latitude", Double.parseDouble(QR_Result.get(position).getLatitude()));
                        }
                        if (!QR_Result.get(position).getLongitude().isEmpty()) {
                            intent.putExtra("longitude", Double.parseDouble(QR_Result.get(position).getLongitude()));
                        }
                        intent.putExtra("status", QR_Result.get(position).getStatus());
                        startActivity(intent);
                    }
                });

                try {
                    // The reference line needs both the feature flag and a non-empty order name,
                    // and shows as "label:name".
                    if (UILApplication.getAppFeatures().isShow_referenceno() && QR_Result.get(position).getOrderName() != null && !QR_Result.get(position).getOrderName().isEmpty()) {
                        holder.orderName.setText(String.format("%s:%s", getActivity().getString(R.string.ordername), QR_Result.get(position).getOrderName()));
                        holder.orderName.setVisibility(View.VISIBLE);
                    } else {
                        holder.orderName.setVisibility(View.GONE);
                    }

                    // The seller line falls back to the seller's company when the seller name is
                    // empty.
                    String sellerInfo = "";
                    if (!TextUtils.isEmpty(QR_Result.get(position).getSellerName())) {
                        sellerInfo = QR_Result.get(position).getSellerName();
                    } else {
                        sellerInfo = QR_Result.get(position).getSellerCompany();
                    }

                    // The dispatch date is shown only when it is above 0, formatted by Util, and
                    // only while seller info is enabled for order history.
                    long dispatchDate = QR_Result.get(position).getDispatchDate();
                    if (UILApplication.getAppFeatures().isShow_seller_info_in_order_history()) {
                        holder.seller_info_tv.setText(sellerInfo);
                        if (!TextUtils.isEmpty(sellerInfo)) {
                            holder.seller_info_tv.setVisibility(View.VISIBLE);
                        } else {
                            holder.seller_info_tv.setVisibility(View.GONE);
                        }

                        if (dispatchDate > 0) {
                            holder.dispatch_date_textview.setText(Util.getMilliSecondsToDateyyyymmdd(dispatchDate));
                            holder.dispatch_date_textview.setVisibility(View.VISIBLE);
                        } else {
                            holder.dispatch_date_textview.setVisibility(View.GONE);
                        }

                    } else {
                        holder.seller_info_tv.setVisibility(View.GONE);
                        holder.dispatch_date_textview.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                //**Order No**/
                try {
                    // Rows with no order number show the numeric PO number instead. The details
                    // screen extras use the same fallback.
                    if (QR_Result.get(position).getOrderNo() != null && !QR_Result.get(position).getOrderNo().isEmpty()) {
                        holder.orderno.setText(QR_Result.get(position).getOrderNo());
                    } else {
                        holder.orderno.setText(String.format("%d", QR_Result.get(position).getPoNumber()));

                    }
                    // Shows the total quantity first, then switches to the gross quantity when the
                    // gross-quantity feature or double-quantity display is on, the total is 0, or
                    // the gross value reads as a double.
                    holder.totalqty.setText(String.format("%s", QR_Result.get(position).getTotalQty()));

                    if (Util.hasFeatureShow("has_gross_quantity") || UILApplication.getAppFeatures().isShow_quantity_in_double() || QR_Result.get(position).getTotalQty() == 0 || Util.isDoubleValue(QR_Result.get(position).getTotalGrossQty())) {
                        holder.totalqty.setText(String.format("%s", QR_Result.get(position).getTotalGrossQty()));
                    }

                    // The amount for the row's price type (1 to 7) is written first, and other
                    // types leave the text unchanged. Both branches below then overwrite it, so it
                    // stays only when the computed path throws NumberFormatException.
                    if (AppProperty.showPrice) {
                        String currencyAbbr = Util.addCurrencySymbol();
                        holder.amt_lyt.setVisibility(View.VISIBLE);
                        if (QR_Result.get(position).getPriceType() == 1) {
                            holder.totalamt.setText(String.format("%s%.2f", currencyAbbr, QR_Result.get(position).getTotalAmt1()));
                        } else if (QR_Result.get(position).getPriceType() == 2) {
                            holder.totalamt.setText(String.format("%s%.2f", currencyAbbr, QR_Result.get(position).getTotalAmt2()));
                        } else if (QR_Result.get(position).getPriceType() == 3) {
                            holder.totalamt.setText(String.format("%s%.2f", currencyAbbr, QR_Result.get(position).getTotalAmt3()));
                        } else if (QR_Result.get(position).getPriceType() == 4) {
                            holder.totalamt.setText(String.format("%s%.2f", currencyAbbr, QR_Result.get(position).getTotalAmt4()));
                        } else if (QR_Result.get(position).getPriceType() == 5) {
                            holder.totalamt.setText(String.format("%s%.2f", currencyAbbr, QR_Result.get(position).getTotalAmt5()));
                        } else if (QR_Result.get(position).getPriceType() == 6) {
                            holder.totalamt.setText(String.format("%s%.2f", currencyAbbr, QR_Result.get(position).getTotalAmt6()));
                        } else if (QR_Result.get(position).getPriceType() == 7) {
                            holder.totalamt.setText(String.format("%s%.2f", currencyAbbr, QR_Result.get(position).getTotalAmt7()));
                        }

                        // The server's net total is used when present. Otherwise tax is computed
                        // first to set taxTotal, then charges are added to TotalAmt1, then points
                        // are taken off. Math.round makes a whole number that still prints with
                        // two decimals, so 1218.4 shows as 1218.00.
                        if (QR_Result.get(position).getNetTotal() != null && !QR_Result.get(position).getNetTotal().isEmpty()) {
                            holder.totalamt.setText(String.format("%s%.2f", currencyAbbr, Double.parseDouble(QR_Result.get(position).getNetTotal())));
                        } else {
                            try {
                                calculateTotalAmountWithTax(position);
                                double netTotal = updateCalculationGST(position, QR_Result.get(position).getTotalAmt1());
                                double updatedNetTotal = Math.round(calculatePoints(position, netTotal));
                                holder.totalamt.setText(String.format("%s%.2f", currencyAbbr, updatedNetTotal));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        holder.amt_lyt.setVisibility(View.GONE);
                    }

                    // The payment-info icon is tinted green when a transaction id exists and red
                    // otherwise, matching the pay button's test for an empty id.
                    if (QR_Result.get(position).getTransactionId() != null && !QR_Result.get(position).getTransactionId().equalsIgnoreCase("")) {
                        holder.payment_info_ib.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(UILApplication.getAppContext(), R.color.order_green)));
                    } else {
                        holder.payment_info_ib.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(UILApplication.getAppContext(), R.color.order_red)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Returning here skips promo, date, status, address and every click listener
                    // below, so the recycled row keeps the previous binding's values and handlers.
                    return rowView;
                }

                //we are checking has promo_applied or not with the support of promo_discount value
                //if promo_discount is zero means no promo applied,otherwise promo promo applied
                try {
                    // The promo layout shows when the discount parses to a non-zero value or the
                    // promo code is longer than 4 characters. The discount is parsed first, so a
                    // non-numeric or null discount throws, and the catch hides the layout even
                    // when a code exists.
                    if (((Double.parseDouble(QR_Result.get(position).getPromoDiscount()) > 0.0) || (Double.parseDouble(QR_Result.get(position).getPromoDiscount()) < 0.0)) || QR_Result.get(position).getPromo().length() > 4) {
                        holder.promo_lyt.setVisibility(View.VISIBLE);
                    } else {
                        holder.promo_lyt.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    holder.promo_lyt.setVisibility(View.GONE);
                }

                try {
                    /**Order Date**/
                    holder.date.setText(Util.orderDateToISD(QR_Result.get(position).getRequestDate()));

                    /** Status **/
                    holder.status.setText(QR_Result.get(position).getStatus());
                    holder.nameTv.setText(QR_Result.get(position).getRequestorName());


                    if (QR_Result.get(position).getRequestorCompanyName() != null && !QR_Result.get(position).getRequestorCompanyName().isEmpty()) {
                        holder.company_lyt.setVisibility(View.VISIBLE);
                        holder.companyTv.setText(QR_Result.get(position).getRequestorCompanyName());
                    } else {
                        holder.company_lyt.setVisibility(View.GONE);
                    }

                    if (QR_Result.get(position).getRequestorPhone() != null && !QR_Result.get(position).getRequestorPhone().isEmpty()) {
                        holder.mobile_lyt.setVisibility(View.VISIBLE);
                        holder.mobileTv.setText(QR_Result.get(position).getRequestorPhone());
                    } else {
                        holder.mobile_lyt.setVisibility(View.GONE);
                    }

                    // Builds the address from the street address (skipped for one merchant path),
                    // landmark and city with commas between them, then the email on a new line.
                    // Example: "12 Main St," + "Town" + "\nmail". The layout hides when every part
                    // is empty.
                    StringBuilder mAddress = new StringBuilder();

                    if (!ClientConfig.merchantPath.equalsIgnoreCase("SPARKVISION") && (QR_Result.get(position).getRequestorAddress() != null && !QR_Result.get(position).getRequestorAddress().isEmpty())) {
                        mAddress.append(QR_Result.get(position).getRequestorAddress());
                        mAddress.append(",");
                    }
                    if (QR_Result.get(position).getRequestorLandmark() != null && !QR_Result.get(position).getRequestorLandmark().isEmpty()) {
                        mAddress.append(QR_Result.get(position).getRequestorLandmark());
                        mAddress.append(",");
                    }
                    if (QR_Result.get(position).getRequestorCity() != null && !QR_Result.get(position).getRequestorCity().isEmpty()) {
                        mAddress.append(QR_Result.get(position).getRequestorCity());
                    }
                    if (QR_Result.get(position).getRequestorEmail() != null && !QR_Result.get(position).getRequestorEmail().isEmpty()) {
                        mAddress.append("\n");
                        mAddress.append(QR_Result.get(position).getRequestorEmail());
                    }
                    holder.addressTv.setText(Util.removeCommas(mAddress.toString()));
                    if (mAddress.toString().trim().isEmpty()) {
                        holder.address_lyt.setVisibility(View.GONE);
                    } else {
                        holder.address_lyt.setVisibility(View.VISIBLE);
                    }
                    //**Status Background**//
                    if (QR_Result.get(position).getStatus().equalsIgnoreCase("NEW")) {
                        holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_New));
                    } else if (QR_Result.get(position).getStatus().equalsIgnoreCase("Ready for dispatch")) {
                        holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_Readyfordispatch));
                    } else if (QR_Result.get(position).getStatus().equalsIgnoreCase("Dispatched")) {
                        holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_Dispatched));
                    } else if (QR_Result.get(position).getStatus().equalsIgnoreCase("Shipped")) {
                        holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_Shipped));
                    } else if (QR_Result.get(position).getStatus().equalsIgnoreCase("In-Transit")) {
                        holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_InTransit));
                    } else if (QR_Result.get(position).getStatus().equalsIgnoreCase("Exchange")) {
                        holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_Exchange));
                    } else if (QR_Result.get(position).getStatus().equalsIgnoreCase("Stock Requested")) {
                        holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_StockRequested));
                    } else if (QR_Result.get(position).getStatus().equalsIgnoreCase("Sampling")) {
                        holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_Sampling));
                    } else if (QR_Result.get(position).getStatus().equalsIgnoreCase("Sent")) {
                        holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_Sent));
                    } else if (QR_Result.get(position).getStatus().equalsIgnoreCase("ReScheduled")) {
                        holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_ReScheduled));
                    } else if (QR_Result.get(position).getStatus().equalsIgnoreCase("Cancelled")) {
                        holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_Cancelled));
                    } else if (QR_Result.get(position).getStatus().equalsIgnoreCase("Deleted")) {
                        holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_Deleted));
                    } else if (QR_Result.get(position).getStatus().equalsIgnoreCase("Ordered")) {
                        holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_Ordered));
                    } else if (QR_Result.get(position).getStatus().equalsIgnoreCase("Approved")) {
                        holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_Approved));
                    } else if (QR_Result.get(position).getStatus().equalsIgnoreCase("Pending")) {
                        holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_Pending));
                    } else if (QR_Result.get(position).getStatus().equalsIgnoreCase("Delivered")) {
                        holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_Delivered));
                    } else if (QR_Result.get(position).getStatus().equalsIgnoreCase("Client Deleted")) {
                        holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_ClientDeleted));
                    } else if (QR_Result.get(position).getStatus().equalsIgnoreCase("Packing")) {
                        holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_Packing));
                    } else if (QR_Result.get(position).getStatus().equalsIgnoreCase("Processing")) {
                        holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_Packing));
                    } else {
                        holder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_default));
                    }

                    // Captured so the listeners read the status text shown on the row at click
                    // time, not the text as it was during binding.
                    final ViewHolder finalHolder = holder;

                    // Stores the row's ids for DeleteOrders. For most merchant paths only rows
                    // whose shown status is exactly "Delivered" or "Cancelled" may be deleted. For
                    // one path only "New Order" may be deleted. Any other status shows a message.
                    holder.btnDeleteOrder.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            AppProperty.selQuoteId = QR_Result.get(position).getQuoteId();
                            AppProperty.selQuoteUID = QR_Result.get(position).getQuoteUID();
                            if (!ClientConfig.merchantPath.equalsIgnoreCase("PHOTOGIFTSEXPRESS")) {

                                if (finalHolder.status.getText().equals("Delivered") || finalHolder.status.getText().equals("Cancelled")) {
                                    showDialog("Order once deleted cannot be retrieved", R.drawable.del_popup, "Close", "Delete Order");
                                } else {
                                    wsObj.displayMessage(mView, "Order cannot be Deleted until Delivered", 1);
                                }

                            } else {

                                if (finalHolder.status.getText().equals("New Order")) {
                                    showDialog("Order once deleted cannot be retrieved", R.drawable.del_popup, "Close", "Delete Order");
                                } else {
                                    wsObj.displayMessage(mView, "Order cannot be Deleted until Delivered", 1);
                                }
                            }
                        }

                    });

                    // Stores the PO number, order number and ids used by the cancel flow and its
                    // feedback text, then chooses what to show from the row's status.
                    holder.cancel_order.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            AppProperty.selPONumber = QR_Result.get(position).getPoNumber();
                            AppProperty.selOrderNumber = QR_Result.get(position).getOrderNo();
                            AppProperty.selQuoteId = QR_Result.get(position).getQuoteId();
                            AppProperty.selQuoteUID = QR_Result.get(position).getQuoteUID();
                            String orderStatus = QR_Result.get(position).getStatus();


                            // A substring test on the lowercase feature string, so a configured
                            // "new,ordered" permits both "New" and "Ordered". Blocked statuses get
                            // "under" wording for in-progress states and "has been" wording for
                            // the rest.
                            if (UILApplication.getAppFeatures().getOrder_status_for_cancellation().toLowerCase().contains(orderStatus.toLowerCase())) {
                                showDialog("Order once Cancelled cannot be changed", R.drawable.cancel_order, "Dismiss", "Cancel Order");
                            } else if (orderStatus.equalsIgnoreCase("Packing") || orderStatus.equalsIgnoreCase("Processing") || orderStatus.equalsIgnoreCase("In Process") || orderStatus.equalsIgnoreCase("Shipping")) {
                                wsObj.displayMessage(mView, "Order is under " + orderStatus + ", Cannot be Cancelled", 1);
                            } else {
                                wsObj.displayMessage(mView, "Order has been " + orderStatus + ", Cannot be Cancelled", 1);
                            }
                        }

                    });

                    // Opens the invoice URL host/merchant/action?id=UID&forcedownload=true as a
                    // PDF. The action is the configured invoice URL, or GeneratePDFInvoice when
                    // that is empty. When no app handles PDFs, openDefaultViewer takes over.
                    holder.pdf_order.setOnClickListener(v -> {
                        AppProperty.selQuoteId = QR_Result.get(position).getQuoteId();
                        AppProperty.selQuoteUID = QR_Result.get(position).getQuoteUID();
                        if (wsObj.isOnline()) {
                            String action = UILApplication.getAppFeatures().getOrder_invoice_url().isEmpty() ? "GeneratePDFInvoice" : UILApplication.getAppFeatures().getOrder_invoice_url();
                            try {
                                String webURL = ClientConfig.APP_HOSTNAME + "/" + ClientConfig.merchantPath + "/" + action + "?id=" + QR_Result.get(position).getQuoteUID() + "&forcedownload=true";
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webURL));
                                intent.setDataAndType(Uri.parse(webURL), "application/pdf");
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                openDefaultViewer(v, position);
                            }
                        } else {
                            Util.showToast(MessageList.msgNoInternetConn);
                        }
                    });

                    // Same flow as the PDF invoice, but with the fixed GenerateThermalInvoice
                    // action. Its fallback still downloads the regular PDF invoice.
                    holder.pdf_thermal_order.setOnClickListener(v -> {
                        AppProperty.selQuoteId = QR_Result.get(position).getQuoteId();
                        AppProperty.selQuoteUID = QR_Result.get(position).getQuoteUID();
                        if (wsObj.isOnline()) {
                            String action = "GenerateThermalInvoice";
                            try {
                                String webURL = ClientConfig.APP_HOSTNAME + "/" + ClientConfig.merchantPath + "/" + action + "?id=" + QR_Result.get(position).getQuoteUID() + "&forcedownload=true";
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webURL));
                                intent.setDataAndType(Uri.parse(webURL), "application/pdf");
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                openDefaultViewer(v, position);
                            }
                        } else {
                            Util.showToast(MessageList.msgNoInternetConn);
                        }
                    });

                    // Fetches the order's change history asynchronously with Retrofit, whose
                    // Android callbacks run on the main thread. A non-empty list opens the history
                    // dialog, and an empty body or list shows "No data found".
                    holder.order_history.setOnClickListener(v -> {
                        AppProperty.selQuoteId = QR_Result.get(position).getQuoteId();
                        AppProperty.selQuoteUID = QR_Result.get(position).getQuoteUID();
                        if (wsObj.isOnline()) {
                            APIInterface apiInterface = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
                            Call<OrderHistoryResponse> responseCall = apiInterface.orderHistory(QR_Result.get(position).getOrderNo());

                            responseCall.enqueue(new Callback<OrderHistoryResponse>() {
                                @Override
                                public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                                    OrderHistoryResponse orderHistoryResponse = response.body();
                                    if (orderHistoryResponse != null && orderHistoryResponse.getData() != null && orderHistoryResponse.getData().size() > 0) {
                                        showOrderHistoryDialog(orderHistoryResponse.getData());
                                    } else {
                                        Toast.makeText(mContext, "No data found", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {
                                    Toast.makeText(mContext, MessageList.msgErrorinConn, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            Util.showToast(MessageList.msgNoInternetConn);
                        }
                    });

                    // Remembers the row so shareFile can prefill its requestor email. If write
                    // permission is not yet granted, a request starts and nothing is shared, so
                    // the user taps again after granting. Otherwise the invoice PDF is downloaded
                    // into Util.FILE_PATH and shared.
                    holder.share_invoice_imagebutton.setOnClickListener(v -> {
                        AppProperty.selQuoteId = QR_Result.get(position).getQuoteId();
                        AppProperty.selQuoteUID = QR_Result.get(position).getQuoteUID();
                        mSelectedPosion = position;
                        if (checkPermissionView(finalHolder.share_invoice_imagebutton, getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE)) {
                            if (wsObj.isOnline()) {
                                Util.showProgressDialog(mContext);
                                mDownloadFileFromURL = new DownloadFileFromURL(new DownloadFileFromURL.DownloadListner() {
                                    @Override
                                    public void onResult(String filename) {
                                        File mfile = new File(Util.FILE_PATH, filename);
                                        if (mfile.exists()) {
                                            shareFile("", "application/pdf", mfile);
                                        } else {
                                            wsObj.displayMessage(null, "File not found.", 0);
                                        }
                                        Util.removeProgressDialog();

                                    }

                                    @Override
                                    public void onProgress(int pro) {
                                    }
                                });

                                // The task receives the invoice URL and two file names. onResult
                                // receives the name to look up under Util.FILE_PATH.
                                mDownloadFileFromURL.execute(ClientConfig.APP_HOSTNAME + "/" + ClientConfig.merchantPath + "/GeneratePDFInvoice?id=" + QR_Result.get(position).getQuoteUID(), "GeneratePDFInvoice.pdf", Util.createFileName(QR_Result.get(position)));
                            } else {
                                Util.showToast(MessageList.msgNoInternetConn);
                            }

                        }
                    });

                    // Shows transaction, payment and delivery details for this row, without any
                    // server call.
                    holder.payment_info_ib.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPaymentInfoDialog(QR_Result.get(position));
                        }
                    });

                    // The status, details area, user details, order number, date and order title
                    // taps all do the same thing. Each stores the row's ids, remembers the shown
                    // status and loads full quote details by quote id and registered client id.
                    holder.status.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            {
                                AppProperty.selPONumber = QR_Result.get(position).getPoNumber();
                                AppProperty.selOrderNumber = QR_Result.get(position).getOrderNo();
                                AppProperty.selQuoteId = QR_Result.get(position).getQuoteId();
                                AppProperty.selQuoteUID = QR_Result.get(position).getQuoteUID();
                                if (wsObj.isInternetOn()) {
                                    selectedStatus = finalHolder.status.getText().toString();
                                    new QuoteDetailsLoader().execute(String.valueOf(QR_Result.get(position).getQuoteId()), String.valueOf(QR_Result.get(position).getRegisteredClientId()));
                                } else {
                                    wsObj.displayMessage(mView, MessageList.msgNoInternetConn, 1);
                                }
                            }
                        }
                    });

                    // Same details flow as the status tap, started from the details area of the
                    // row.
                    holder.lytDetails.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            {
                                AppProperty.selPONumber = QR_Result.get(position).getPoNumber();
                                AppProperty.selOrderNumber = QR_Result.get(position).getOrderNo();
                                AppProperty.selQuoteId = QR_Result.get(position).getQuoteId();
                                AppProperty.selQuoteUID = QR_Result.get(position).getQuoteUID();
                                if (wsObj.isInternetOn()) {
                                    selectedStatus = finalHolder.status.getText().toString();
                                    new QuoteDetailsLoader().execute(String.valueOf(QR_Result.get(position).getQuoteId()), String.valueOf(QR_Result.get(position).getRegisteredClientId()));
                                } else {
                                    wsObj.displayMessage(mView, MessageList.msgNoInternetConn, 1);
                                }
                            }
                        }
                    });

                    // Same details flow, started from the requestor details block shown to sales
                    // executives and agents.
                    holder.user_details_lyt.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            {
                                AppProperty.selPONumber = QR_Result.get(position).getPoNumber();
                                AppProperty.selOrderNumber = QR_Result.get(position).getOrderNo();
                                AppProperty.selQuoteId = QR_Result.get(position).getQuoteId();
                                AppProperty.selQuoteUID = QR_Result.get(position).getQuoteUID();
                                if (wsObj.isInternetOn()) {
                                    selectedStatus = finalHolder.status.getText().toString();
                                    new QuoteDetailsLoader().execute(String.valueOf(QR_Result.get(position).getQuoteId()), String.valueOf(QR_Result.get(position).getRegisteredClientId()));
                                } else {
                                    wsObj.displayMessage(mView, MessageList.msgNoInternetConn, 1);
                                }
                            }
                        }
                    });

                    // Same details flow, started from the order number text.
                    holder.orderno.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            {
                                AppProperty.selPONumber = QR_Result.get(position).getPoNumber();
                                AppProperty.selOrderNumber = QR_Result.get(position).getOrderNo();
                                AppProperty.selQuoteId = QR_Result.get(position).getQuoteId();
                                AppProperty.selQuoteUID = QR_Result.get(position).getQuoteUID();
                                if (wsObj.isInternetOn()) {
                                    selectedStatus = finalHolder.status.getText().toString();
                                    new QuoteDetailsLoader().execute(String.valueOf(QR_Result.get(position).getQuoteId()), String.valueOf(QR_Result.get(position).getRegisteredClientId()));
                                } else {
                                    wsObj.displayMessage(mView, MessageList.msgNoInternetConn, 1);
                                }
                            }
                        }
                    });

                    // Same details flow, started from the order date text.
                    holder.date.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            {
                                AppProperty.selPONumber = QR_Result.get(position).getPoNumber();
                                AppProperty.selOrderNumber = QR_Result.get(position).getOrderNo();
                                AppProperty.selQuoteId = QR_Result.get(position).getQuoteId();
                                AppProperty.selQuoteUID = QR_Result.get(position).getQuoteUID();
                                if (wsObj.isInternetOn()) {
                                    selectedStatus = finalHolder.status.getText().toString();
                                    new QuoteDetailsLoader().execute(String.valueOf(QR_Result.get(position).getQuoteId()), String.valueOf(QR_Result.get(position).getRegisteredClientId()));
                                } else {
                                    wsObj.displayMessage(mView, MessageList.msgNoInternetConn, 1);
                                }
                            }
                        }
                    });

                    // Same details flow, started from the order number title label.
                    holder.order_no_title.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            {
                                AppProperty.selPONumber = QR_Result.get(position).getPoNumber();
                                AppProperty.selOrderNumber = QR_Result.get(position).getOrderNo();
                                AppProperty.selQuoteId = QR_Result.get(position).getQuoteId();
                                AppProperty.selQuoteUID = QR_Result.get(position).getQuoteUID();
                                if (wsObj.isInternetOn()) {
                                    selectedStatus = finalHolder.status.getText().toString();
                                    new QuoteDetailsLoader().execute(String.valueOf(QR_Result.get(position).getQuoteId()), String.valueOf(QR_Result.get(position).getRegisteredClientId()));
                                } else {
                                    wsObj.displayMessage(mView, MessageList.msgNoInternetConn, 1);
                                }
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return rowView;
        }


        /**
         * Holds the row's child views found once per inflated row. Some fields, such as
         * plusTaxesTv, hasPromo, layout and name_lyt, are looked up or declared but not bound in
         * getView.
         */
        private class ViewHolder {
            TextView orderno, orderName, totalqty, totalamt, date, status, payment, plusTaxesTv, seller_info_tv, dispatch_date_textview, addressTv, mobileTv, companyTv, nameTv;
            LinearLayout amt_lyt, layout, lytDetails;
            ImageButton overflow_imagebutton, cancel_order, btnDeleteOrder, hasPromo, pdf_order, pdf_thermal_order, order_history, payment_info_ib, share_invoice_imagebutton, attachmentImageButton, receiptImageButton;
            Button recieved_payment_tv, update_status;
            LinearLayout user_details_lyt, name_lyt, company_lyt, mobile_lyt, address_lyt;
            ImageView navigation_ib, ratingBar;
            MaterialRippleLayout promo_lyt, payment_info_lyt, invoice_thermal_lyt, invoice_lyt, attachment_layout, receipt_layout;
            TextView order_no_title;
            MaterialRippleLayout share_invoice_layout;
        }

        /**
         * Fetches one quote's full details and opens the cart screen for it. It is an inner class
         * of the adapter, so LoadOrders creates it through mOrderAdapter.new for deep links.
         */
        private class QuoteDetailsLoader extends AsyncTask<String, Void, QuoteRequest> {

            int userid = AppProperty.buyerUserID;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                Util.showProgressDialog(getActivity());
            }

            @Override
            protected QuoteRequest doInBackground(String... args) {

                // A customer picked in CustomerListForOrders overrides the row's registered client
                // id passed in args[1]. args[0] is always the quote id.
                if (CustomerListForOrders.selCustKey > 0) {
                    userid = CustomerListForOrders.selCustKey;
                } else {
                    userid = Integer.parseInt(args[1]);
                }

                return wsObj.getQuoteDetails(Integer.parseInt(args[0]), userid);
            }

            @Override
            protected void onPostExecute(QuoteRequest result) {
                super.onPostExecute(result);
                try {
                    // When AppProperty.socketException is set, the connection error is shown
                    // instead of opening the screen.
                    if (!AppProperty.socketException) {

                        if (result != null) {
                            // The details are also kept in AppProperty.selectedQuoteDetails
                            // besides the intent extras, so the next screen can read either.
                            AppProperty.selectedQuoteDetails = result;
                            Intent intent = null;
                            // Only "Stock Replied" (any case) opens the stock-reply cart. Every
                            // other status opens the normal cart.
                            if (selectedStatus.equalsIgnoreCase("Stock Replied")) {
                                intent = new Intent(mContext, InputQueryCartForStockReply.class);
                            } else {

                                intent = new Intent(mContext, InputQueryCart.class);
                            }

                            intent.putExtra("SELECTED_QUOTE_REQUEST", result);
                            intent.putExtra("SELECTED_UUID", result.getQuoteUID());
                            if (result.getOrderNo() == null || result.getOrderNo().isEmpty())
                                intent.putExtra("SELECTED_ORDER_NO", String.valueOf(result.getPoNumber()));
                            else intent.putExtra("SELECTED_ORDER_NO", result.getOrderNo());

                            intent.putExtra("SELECTED_QUOTE_ID", String.valueOf(result.getQuoteId()));
                            intent.putExtra("SELECTED_OLD_QUOTE_ID", result.getOldQuoteId());
                            intent.putExtra("SELECTED_PO_NUMBER", String.valueOf(result.getPoNumber()));

                            // Started for a result under REQ_CODE so onActivityResult can act on
                            // the cancel (10) and reload (111) result codes.
                            startActivityForResult(intent, REQ_CODE);
                            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        } else {
                            wsObj.displayMessage(mView, "No Data Found for this Order", 1);
                        }

                    } else {
                        CommonUtils.showSockerError(1, mView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    wsObj.displayMessage(mView, "Error!!", 1);
                }
                // Runs after the try/catch, so the progress dialog shown in onPreExecute is
                // removed on every path.
                Util.removeProgressDialog();
            }
        }
    }


    /**
     * For the details screen, result 10 cancels the order whose ids are in AppProperty, and result
     * 111 with a "reload" extra switches to "All" and reloads from the first page. For the pick
     * list, putaway and customer screens, RESULT_OK refreshes the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_CODE) {
            if (resultCode == 10) {
                cancelOrder();
            } else {

                try {
                    if (resultCode == 111) {

                        if (data != null && data.hasExtra("reload")) {
                            // Counter 0 makes LoadOrders.onPreExecute clear both lists, so the All
                            // results replace the current rows.
                            SELECTED_TAB = "All";
                            AppProperty.currentCounter = 0;
                            new LoadOrders().execute(SELECTED_TAB);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ((requestCode == REQUEST_PICK_LIST || requestCode == REQUEST_PUTAWAY || requestCode == REQUEST_CUSTOMER) && resultCode == Activity.RESULT_OK) {
            refreshOrder();
        }
    }

    /**
     * Used when the details screen returns result 10. The cancel relies on AppProperty ids set
     * before that screen opened.
     */
    private void cancelOrder() {
        new CancelOrders().execute();
    }

    /**
     * Fallback when no app can show the invoice PDF. It downloads and opens the file in the in-app
     * viewer only when write permission is granted and the merchant path matches one value.
     * Otherwise a toast appears, and the permission request may still start.
     */
    private void openDefaultViewer(View view, int position) {
        if (checkPermissionView(view, getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, 1021) && ClientConfig.merchantPath.equalsIgnoreCase("MEDIFEET")) {
            if (wsObj.isOnline()) {
                Util.showProgressDialog(mContext);
                new DownloadFileFromURL(new DownloadFileFromURL.DownloadListner() {
                    @Override
                    public void onResult(String path) {
                        File mfile = new File(Util.FILE_PATH, path);
                        if (mfile.exists()) {
                            Util.openPdfCustomViewer(mfile.getName());
                        } else {
                            wsObj.displayMessage(null, "File not found.", 0);
                        }
                        Util.removeProgressDialog();

                    }

                    @Override
                    public void onProgress(int pro) {
                    }
                }).execute(ClientConfig.APP_HOSTNAME + "/" + ClientConfig.merchantPath + "/GeneratePDFInvoice?id=" + QR_Result.get(position).getQuoteUID(), "GeneratePDFInvoice.pdf", Util.createFileName(QR_Result.get(position)));
            } else {
                Util.showToast(MessageList.msgNoInternetConn);
            }
        } else {
            Toast.makeText(UILApplication.getAppContext(), "No application found to open this file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the cancel request for the order held in AppProperty. The response text decides the
     * outcome: "true" reloads the All tab from the first page, and "false" without "other" shows
     * the third '|' field, so "false|x|Already shipped" shows "Already shipped". Anything else
     * shows "Error!!", and a null result shows nothing.
     */
    public class CancelOrders extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.showProgressDialog(mContext);
        }

        @Override
        protected String doInBackground(Void... param) {
            return wsObj.cancelOrder();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Util.removeProgressDialog();
            String[] values;
            try {
                if (AppProperty.socketException) {
                    CommonUtils.showSockerError(1, mView);
                } else {
                    if (result != null) {
                        if (result.contains("true")) {
                            wsObj.displayMessage(mView, "Order Cancelled Successfully!", 1);
                            // To show all orders list from database
                            SELECTED_TAB = "All";
                            AppProperty.currentCounter = 0;
                            // Clearing here and again in onPreExecute (counter 0) means the grid
                            // empties at once rather than only when the new load starts.
                            QR_Result.clear();
                            QR_Result_Orig.clear();
                            new LoadOrders().execute(SELECTED_TAB);

                        } else if (result.contains("false") && !result.contains("other")) {

                            try {
                                values = result.split("\\|");
                                String dialog = values[2];
                                wsObj.displayMessage(mView, dialog, 1);
                            } catch (Exception ee) {
                                wsObj.displayMessage(mView, "Error!!", 1);
                            }

                        } else {
                            wsObj.displayMessage(mView, "Error!!", 1);
                        }


                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sends the delete request for the order held in AppProperty. On "true" it reloads the current
     * tab from the first page, using "All" only when the tab is empty. Failure parsing matches
     * CancelOrders, except that a null result shows "Error!!".
     */
    public class DeleteOrders extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.showProgressDialog(mContext);
        }

        @Override
        protected String doInBackground(Void... param) {
            return wsObj.deleteOrder();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Util.removeProgressDialog();
            String[] values;
            try {
                if (AppProperty.socketException) {
                    CommonUtils.showSockerError(1, mView);
                } else {
                    if (result != null) {
                        if (result.contains("true")) {

                            if (SELECTED_TAB.equals("")) {
                                SELECTED_TAB = "All";
                            }

                            wsObj.displayMessage(mView, "Order Deleted Successfully!", 1);
                            AppProperty.currentCounter = 0;
                            new LoadOrders().execute(SELECTED_TAB);


                        } else if (result.contains("false") && !result.contains("other")) {

                            try {
                                values = result.split("\\|");
                                String dialog = values[2];
                                wsObj.displayMessage(mView, dialog, 1);
                            } catch (Exception ee) {
                                wsObj.displayMessage(mView, "Error!!", 1);
                            }

                        } else {
                            wsObj.displayMessage(mView, "Error!!", 1);
                        }


                    } else {
                        wsObj.displayMessage(mView, "Error!!", 1);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fetches one page of orders for the status in args[0] and appends it to both lists. It also
     * opens an order's details when it finds the one a notification pointed to.
     */
    public class LoadOrders extends AsyncTask<String, Void, ArrayList<QuoteRequest>> {

        /**
         * Starts as the buyer's own id. onPreExecute may swap it for a selected customer, and
         * doInBackground repairs non-positive values.
         */
        int userid = AppProperty.buyerUserID;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // currentCounter 0 means the first page, so the lists are cleared first. Any other
            // value appends to them. This class never changes the counter itself.
            if (AppProperty.currentCounter == 0) {
                QR_Result.clear();
                QR_Result_Orig.clear();
            }
            mProgressIndicator.setVisibility(View.VISIBLE);
            // A customer chosen from the options menu overrides the buyer id for this load.
            if (CustomerListForOrders.selCustKey > 0) {
                userid = CustomerListForOrders.selCustKey;
            }

            if (userid != AppProperty.buyerUserID) {
                Customer obj = (Customer) AppProperty.customers.get(userid);
            }
        }

        @Override
        protected ArrayList<QuoteRequest> doInBackground(String... args) {
            // A userid of 0 or below falls back to the buyer id, and a buyer id below 0 becomes 0.
            // Example: selCustKey 0 and buyerUserID −1 give 0.
            if (userid <= 0) {
                userid = AppProperty.buyerUserID;
            }
            if (userid < 0) {
                userid = 0;
            }

            // Picks one of three endpoints. Normal users, or any load with a selected customer,
            // get their own orders. Distributors without a selected customer get branch orders.
            // From-network loads get sub-users' pending orders, with "All" sent as "".
            if (!OrderList.isFromNetwork) {
                if (!OrderList.isDistributor || CustomerListForOrders.selCustKey > 0) {
                    return wsObj.getQuoteRequests(args[0], userid);
                } else {
                    return wsObj.getQuoteRequestsForBranch(args[0], userid);
                }
            } else {
                String mStatus = args[0];
                if (args[0].equalsIgnoreCase("All")) {
                    mStatus = "";
                } else {
                    mStatus = args[0];
                }

                return wsObj.getQuoteRequestsForPendingOrdersofSubUsers(AppProperty.buyerUserID, mStatus);
            }

        }

        @Override
        protected void onPostExecute(ArrayList<QuoteRequest> QuoteRequest_Result) {
            super.onPostExecute(QuoteRequest_Result);
            try {
                if (AppProperty.socketException) {
                    CommonUtils.showSockerError(1, mView);
                } else {
                    // An empty or null page adds nothing. The empty-state check below then uses
                    // the total rows already loaded, not only this page.
                    if (QuoteRequest_Result != null && QuoteRequest_Result.size() > 0) {
                        QR_Result.addAll(QuoteRequest_Result);
                        QR_Result_Orig.addAll(QuoteRequest_Result);
                    }

                    if (QR_Result != null && QR_Result.size() > 0) {
                        mTVNoItem.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);

                    } else {
                        mTVNoItem.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // These steps run after the try, even after a socket error. They refresh the grid,
            // tell the scroller the new count, stop both spinners, clear isRefreshing and remove
            // any progress dialog.
            mOrderAdapter.notifyDataSetChanged();
            infiniteScrolling.notifyItemsCountChanged();

            mProgressIndicator.setVisibility(View.GONE);
            listView.requestLayout();
            isRefreshing = false;
            refreshLayout.setRefreshing(false);
            Util.removeProgressDialog();
            // A notification's order id opens that order's details once, when a loaded row has a
            // matching quote id. The id and deep-link flag are then cleared. If no loaded row
            // matches, the id stays for later loads to find.
            if (AppProperty.notificationOrderId > 0) {
                for (int i = 0; i < QR_Result.size(); i++) {
                    if (AppProperty.notificationOrderId == QR_Result.get(i).getQuoteId()) {
                        AppProperty.selPONumber = QR_Result.get(i).getPoNumber();
                        AppProperty.selOrderNumber = QR_Result.get(i).getOrderNo();
                        AppProperty.selQuoteId = QR_Result.get(i).getQuoteId();
                        AppProperty.selQuoteUID = QR_Result.get(i).getQuoteUID();
                        selectedStatus = QR_Result.get(i).getStatus();
                        mOrderAdapter.new QuoteDetailsLoader().execute(String.valueOf(QR_Result.get(i).getQuoteId()), String.valueOf(QR_Result.get(i).getRegisteredClientId()));
                        AppProperty.notificationOrderId = 0;
                        AppProperty.hasDeepLink = false;
                        break;
                    }

                }
            }
        }
    }


    /**
     * Shows the order's change history in a dialog list. The modifier name and role columns are
     * visible only to sales executives and agents.
     */
    final void showOrderHistoryDialog(ArrayList<OrderHistoryResponse.Data> data) {
        Dialog infoDialog;
        // On API 21 and up the Material light alert theme is used. Older devices get the default
        // dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            infoDialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            infoDialog = new Dialog(getActivity());
        }
        if (infoDialog.getWindow() != null) {
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            infoDialog.getWindow().setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }
        infoDialog.setContentView(R.layout.dialog_order_history);
        infoDialog.setTitle("Order history");
        OrderHistoryAdapter orderHistoryAdapter = new OrderHistoryAdapter();
        RecyclerView orderHistoryRv = infoDialog.findViewById(R.id.order_history_rv);
        TextView userTv = infoDialog.findViewById(R.id.modified_by_tv);
        TextView userRole = infoDialog.findViewById(R.id.user_role_tv);
        LinearLayout mainLayout = infoDialog.findViewById(R.id.parent);

        if (Util.isSalesExicutiveOrAgent()) {
            userTv.setVisibility(View.VISIBLE);
            userRole.setVisibility(View.VISIBLE);
        } else {
            userRole.setVisibility(View.GONE);
            userTv.setVisibility(View.GONE);
        }

        orderHistoryRv.setLayoutManager(new LinearLayoutManager(UILApplication.getAppContext()));
        orderHistoryRv.setHasFixedSize(false);
        orderHistoryRv.setAdapter(orderHistoryAdapter);
        orderHistoryAdapter.setData(data);
        wsObj.setFont(mainLayout);

        infoDialog.show();
    }

    /**
     * A non-cancelable confirmation. Confirm posts ConfirmedDeliveredOrder for the row's quote id
     * when online, and the negative button only closes it.
     */
    public void recievedOrdersAlert(final int position) {
        AlertDialog.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            mBuilder = new AlertDialog.Builder(getActivity());
        }
        mBuilder.setCancelable(false);
        mBuilder.setTitle("Order Received");
        mBuilder.setMessage("I confirm that Order is Received")
                .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        if (wsObj.isOnline()) {
                            new ConfirmedDeliveredOrder().execute(String.valueOf(QR_Result.get(position).getQuoteId()));
                        } else {
                            wsObj.displayMessage(listView, MessageList.msgNoInternetConn, 0);
                        }
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(R.drawable.c_alert)
                .show();
    }

    /**
     * Tells the server the user received the order. It returns the raw response, or null when the
     * request throws.
     */
    public class ConfirmedDeliveredOrder extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            Util.showProgressDialog(mContext);
        }

        @Override
        protected String doInBackground(String... args) {

            String urlServer = ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/ConfirmedDeliveredOrder";
            try {
                // The form body carries the saved login id and password, each URL-encoded, plus
                // the quote id. The request runs off the main thread in doInBackground.
                return new HttpConnector().sendPost(urlServer, "username=" + Uri.encode(PreferenceManager.getUserPreference(getActivity(), "loginid", "")) + "&password=" + Uri.encode(PreferenceManager.getUserPreference(getActivity(), "password", "")) + "&quoteId=" + args[0]);
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                Util.removeProgressDialog();
                if (result != null) {
                    // The body is parsed as FilterResponse. Status "success" reloads the current
                    // tab (or All when empty) from the first page, any other status shows the
                    // server's message, and bad JSON is caught and logged.
                    FilterResponse orderResult = new Gson().fromJson(result, FilterResponse.class);
                    if (orderResult.getStatus().equalsIgnoreCase("success")) {
                        if (SELECTED_TAB.equals("")) {
                            SELECTED_TAB = "All";
                        }
                        AppProperty.currentCounter = 0;
                        new LoadOrders().execute(SELECTED_TAB);

                    } else {
                        wsObj.displayMessage(null, orderResult.getMessage(), 1);
                    }
                } else {
                    wsObj.displayMessage(null, MessageList.msgErrorinConn, 1);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A static class so the system can re-create it. The listener lives in a field rather than in
     * the arguments Bundle, which is why onCreate checks it.
     */
    public static class MyAlertDialogFragment extends DialogFragment {
        ActionDeleteListner mActionDeleteListner;

        public static MyAlertDialogFragment newInstance(int title, int icon, String msg, String bleft, String bright, ActionDeleteListner dialog) {
            MyAlertDialogFragment frag = new MyAlertDialogFragment();
            frag.mActionDeleteListner = dialog;
            Bundle args = new Bundle();
            args.putInt("title", title);
            args.putInt("icon", icon);
            args.putString("message", msg);
            args.putString("bleft", bleft);
            args.putString("bright", bright);
            frag.setArguments(args);
            return frag;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Recreated by the system, the dialog has lost the listener that newInstance hands in: it
            // closes instead of showing without it.
            if (mActionDeleteListner == null) {
                dismissAllowingStateLoss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int title = getArguments().getInt("title");
            int icon = getArguments().getInt("icon");
            String msg = getArguments().getString("message");
            String bLeft = getArguments().getString("bleft");
            String bRight = getArguments().getString("bright");

            AlertDialog.Builder alertDialog;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alertDialog = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
            } else {
                alertDialog = new AlertDialog.Builder(getActivity());
            }
            // The bRight label goes on the positive button, which calls the listener. bLeft goes
            // on the negative button, so callers pass "Close" or "Dismiss" first and the action
            // label second.
            return alertDialog
                    .setIcon(icon)
                    .setTitle(title)
                    .setCancelable(true)
                    .setMessage(msg)
                    .setPositiveButton(bRight, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            mActionDeleteListner.onClickDelete();
                        }
                    })
                    .setNegativeButton(bLeft, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The negative button reaches the fragment through the static
                            // mTabFragment, so it calls the most recently created tab.
                            TabFragment.mTabFragment.doNegativeClick();
                        }
                    })
                    .create();
        }
    }

    /**
     * Requests payment data for the quote id and opens the payment screen with the raw response as
     * "paymentData".
     */
    public class makePayment extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            Util.showProgressDialog(mContext);
        }

        @Override
        protected String doInBackground(String... args) {
            // This URL is APP_HOSTNAME + merchantPath + "/GetEncryptedPaymentData", with no
            // separator added between host and path.
            String urlServer = ClientConfig.APP_HOSTNAME + ClientConfig.merchantPath + "/" + "GetEncryptedPaymentData";
            try {
                return new HttpConnector().sendPost(urlServer, "quoteId=" + args[0]);

            } catch (Exception ex) {
                ex.printStackTrace();
                // A failure returns "", which onPostExecute treats the same as an empty reply and
                // shows the connection error.
                return "";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            Util.removeProgressDialog();
            if (result != null && !result.isEmpty()) {
                Intent intent = new Intent(getActivity(), MakePayment.class);
                intent.putExtra("paymentData", result);
                intent.putExtra("from_order", true);
                startActivity(intent);
            } else {
                wsObj.displayMessage(null, MessageList.msgErrorinConn, 1);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Shows the order's transaction id, payment mode, payment type, delivery type and preferred
     * delivery time. A null quote shows only the OK button.
     */
    private void showPaymentInfoDialog(QuoteRequest quoteRequest) {
        Dialog payment_dialog;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            payment_dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            payment_dialog = new Dialog(getActivity());
        }

        payment_dialog.setContentView(R.layout.dialog_payment_info);
        payment_dialog.setTitle("Payment Info");

        TextView transactionid_tv = payment_dialog.findViewById(R.id.transactionid_tv);
        TextView paymentmode_tv = payment_dialog.findViewById(R.id.paymentmode_tv);
        TextView paymenttype_tv = payment_dialog.findViewById(R.id.paymenttype_tv);
        TextView deliverytype_tv = payment_dialog.findViewById(R.id.deliverytype_tv);
        TextView deliveryTime_tv = payment_dialog.findViewById(R.id.deliverytime_tv);
        Button payment_info_ok_btn = payment_dialog.findViewById(R.id.payment_info_ok_btn);
        LinearLayout transationId_layout = payment_dialog.findViewById(R.id.transationId_layout);
        LinearLayout payment_mode_lyt = payment_dialog.findViewById(R.id.payment_mode_lyt);
        LinearLayout layout_deliverytime = payment_dialog.findViewById(R.id.layout_deliverytime);

        if (quoteRequest != null) {

            // Both the text and its row hide when the id is null or blank after trimming, and both
            // show when it has text.
            if (quoteRequest.getTransactionId() == null || quoteRequest.getTransactionId().trim().equalsIgnoreCase(""))
            {
                transactionid_tv.setVisibility(View.GONE);
                transationId_layout.setVisibility(View.GONE);
            } else {
                transactionid_tv.setVisibility(View.VISIBLE);
                transationId_layout.setVisibility(View.VISIBLE);
                transactionid_tv.setText(quoteRequest.getTransactionId());
            }

            // The delivery time row shows only for a non-zero preferred time, although its text is
            // set in both cases.
            if (quoteRequest.getPreferredDeliveryTime()!=0)
            {
                layout_deliverytime.setVisibility(View.VISIBLE);
            }
            else {
                layout_deliverytime.setVisibility(View.GONE);
            }

            // The payment mode row is made visible only when a mode exists. Otherwise it keeps the
            // visibility from dialog_payment_info.
            if (quoteRequest.getPaymentMode() != null && !quoteRequest.getPaymentMode().isEmpty()) {
                payment_mode_lyt.setVisibility(View.VISIBLE);
                paymentmode_tv.setText(quoteRequest.getPaymentMode());
            }

            paymenttype_tv.setText(quoteRequest.getPaymentType());
            deliverytype_tv.setText(quoteRequest.getDeliveryType());
            deliveryTime_tv.setText(String.valueOf(quoteRequest.getPreferredDeliveryTime()));
        }

        payment_info_ok_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                payment_dialog.dismiss();
            }
        });
        payment_dialog.show();
    }

    /**
     * Chooses the gradient or plain curved button background from the app's gradient-theme feature
     * flag.
     */
    public void setBackgroundCurvedButton(View view) {
        if (!UILApplication.getAppFeatures().isGradient_theme()) {
            view.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.login_button_background));
        } else {
            view.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.gradient_login_button_background));
        }
    }

    /**
     * Rating dialog for one order, starting at 5 stars. Submit sends feedback with the order id,
     * voucher number, rating truncated to an int, and text. Both buttons then make the host
     * MainActivity load its department or home fragment, so the host must be MainActivity.
     */
    private void showDialog(QuoteRequest order) {
        Dialog dialog = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialog = new Dialog(getActivity());
        }
        dialog.setTitle("Rate this order");
        dialog.setCancelable(true);
        // The window size is set before setContentView so the dialog fills the width and wraps its
        // height.
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.dialog_order_rating);

        ViewGroup mGroup = dialog.findViewById(R.id.parent);
        EditText feedBackDialog = dialog.findViewById(R.id.feed_back_dialog);
        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        ratingBar.setRating(5);
        Button cancelBtn = dialog.findViewById(R.id.cancel_btn);
        Button feedbackBtn = dialog.findViewById(R.id.feedback_btn);
        Dialog finalDialog = dialog;
        feedbackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
                CommonUtils.sendfeedback(getActivity(), "Order Id : " + order.getPoNumber() + "\nVoucher No : " + order.getOrderNo()
                        + "\nRating : " + (int) ratingBar.getRating() + "\nFeedback : " + feedBackDialog.getText(), false, 0);
                if (ClientConfig.hasDepartments) {
                    ((MainActivity) getActivity()).loadDepartmentFragment();
                } else {
                    ((MainActivity) getActivity()).loadHomeFragment();
                }
            }
        });

        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
                if (ClientConfig.hasDepartments) {
                    ((MainActivity) getActivity()).loadDepartmentFragment();
                } else {
                    ((MainActivity) getActivity()).loadHomeFragment();
                }
            }
        });
        wsObj.setFont(mGroup);
        dialog.show();
    }

    /**
     * The customers item is shown only to admin, executive or branch users, matching who can pick
     * a customer for loads.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.order_menu, menu);
        menu.findItem(R.id.item_customers).setVisible(Util.isAdminExecutiveOrBranch());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityCreated
            (Bundle
                     savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering for the options menu here makes the host call onCreateOptionsMenu and
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
    }


    /**
     * Sort opens the sort dialog. Customers opens the picker under REQUEST_CUSTOMER, and
     * onActivityResult refreshes the list after it returns RESULT_OK.
     */
    @Override
    public boolean onOptionsItemSelected
            (MenuItem item) {
        if (item.
                getItemId() == R.id.item_sort) {
            dialogSort();
        } else if (item.getItemId() == R.id.item_customers) {
            startActivityForResult(new Intent(getActivity(), CustomerListForOrders.class), REQUEST_CUSTOMER);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts the request
     * flow and returns false, and the caller's action does not run until the user tries again.
     */
    public
    boolean checkPermissionView(View view, Activity
            mActivity, String permission,
            int REQUEST_CODE) {
        if (ContextCompat.checkSelfPermission(mActivity,
                permission) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog(view, mActivity, permission, REQUEST_CODE);
            return false;
        } else {
            return true;
        }
    }

    /**
     * When the user denied the permission before, shows a snackbar whose Enable action asks again.
     * Otherwise asks directly with the given request code.
     */
    public
    void showPermissionDialog(View view, Activity
            mActivity, final String permission, final int
                                      REQUEST_CODE) {
        // Explain why the permission is needed when it was denied before.
        if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                permission)) {
            final Snackbar snackbar = Snackbar.make(view,
                    getString(R.string.permission_rationale),
                    Snackbar.LENGTH_LONG);
            snackbar.setAction(getString(R.string.text_enable), new View.
                    OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Request the permission once more
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{permission},
                            REQUEST_CODE);
                }
            });
            snackbar.setActionTextColor(Color.GREEN);
            View snackbarView = snackbar.getView();
            // The snackbar text view is looked up by id so its colour can be set to white against
            // the snackbar background.
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE
            );
            snackbar.show();
        } else {
            ActivityCompat.requestPermissions(mActivity, new String[]{permission},
                    REQUEST_CODE);
        }
    }

    @Override
    public void onStop
            () {
        super.onStop();
    }

    /**
     * Shows this fragment's own non-cancelable spinner with a custom message. It is separate from
     * the shared dialog that Util shows and removes.
     */
    public void showProgressDialogs(String str) {
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.requestWindowFeature(
                Window.
                        FEATURE_NO_TITLE);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(str);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public void showProgressDialog
            () {
        // The shared Util progress dialog is removed first so two spinners don't stack. The new
        // one is kept in mProgressDialog.
        Util.removeProgressDialog();
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.requestWindowFeature(
                Window.
                        FEATURE_NO_TITLE);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("Please wait...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * Chooses the gradient or plain round background for the sort buttons from the gradient-theme
     * feature flag.
     */
    public void setThemeBackgroundCircularButton(View view) {
        if (!UILApplication.getAppFeatures().isGradient_theme()) {
            view.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.round_button_2));
        } else {
            view.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.gradient_round_button_2));
        }
    }

    /**
     * Restores the default sort of QuoteID descending with no selected option, then reloads from
     * the first page.
     */
    private void resetProductSort() {
        AppProperty.orderSortBy = "QuoteID";
        AppProperty.orderSortType = "desc";
        AppProperty.orderSelected = "";
        refreshOrder();
    }

    /**
     * Applies the sort already stored in AppProperty by reloading from the first page.
     */
    public void getSorted() {
        refreshOrder();
    }

    /**
     * Sort dialog. It tints the button for the active field and direction. Each button sets
     * AppProperty.orderSortType, orderSelected (the shown label) and orderSortBy (the server key),
     * reloads and closes. Tapping the already active choice resets to the default instead, so
     * orderno asc active then orderNoAsc gives QuoteID desc.
     */
    private void dialogSort
            () {
        Dialog dialog = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialog = new Dialog(getActivity());
        }
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialog.setTitle(getString(R.string.sort_type));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_order_sort);
        Button resetButton = dialog.findViewById(R.id.reset_button);

        ImageButton orderNoAsc = dialog.findViewById(R.id.order_no_ascending_tv);
        ImageButton orderNoDesc = dialog.findViewById(R.id.order_no_descending_tv);

        ImageButton dispatchAsc = dialog.findViewById(R.id.dispatch_ascending_tv);
        ImageButton dispatchDesc = dialog.findViewById(R.id.dispatch_descending_tv);

        ImageButton dateAsc = dialog.findViewById(R.id.date_ascending_tv);
        ImageButton dateDesc = dialog.findViewById(R.id.date_descending_tv);

        ImageButton voucherAsc = dialog.findViewById(R.id.voucher_no_ascending_tv);
        ImageButton voucherDesc = dialog.findViewById(R.id.voucher_no_descending_tv);

        ImageButton nameAsc = dialog.findViewById(R.id.name_ascending_tv);
        ImageButton nameDesc = dialog.findViewById(R.id.name_descending_tv);

        ImageButton companyAsc = dialog.findViewById(R.id.company_ascending_tv);
        ImageButton companyDesc = dialog.findViewById(R.id.company_descending_tv);

        ImageButton totalQtyAsc = dialog.findViewById(R.id.totalqty_ascending_tv);
        ImageButton totalQtyDesc = dialog.findViewById(R.id.totalqty_descending_tv);

        ImageButton totalAmtAsc = dialog.findViewById(R.id.totalamt_ascending_tv);
        ImageButton totalAmtDesc = dialog.findViewById(R.id.totalamt_descending_tv);

        LinearLayout dateLayout = dialog.findViewById(R.id.date_sort_lyt);
        LinearLayout orderNoLayout = dialog.findViewById(R.id.order_no_sort_lyt);

        Dialog finalDialog = dialog;
        // Only the order number and date buttons get the themed circular background. The other
        // buttons keep the look set in the layout.
        setThemeBackgroundCircularButton(orderNoAsc);
        setThemeBackgroundCircularButton(orderNoDesc);
        setThemeBackgroundCircularButton(dateAsc);
        setThemeBackgroundCircularButton(dateDesc);

        //**order by**//
        if (AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.order_no_sort))) {
            if (AppProperty.orderSortType.equalsIgnoreCase("asc")) {
                orderNoAsc.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));
            } else {
                orderNoDesc.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));
            }
        } else if (AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.order_date))) {
            if (AppProperty.orderSortType.equalsIgnoreCase("asc")) {
                dateAsc.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));
            } else {
                dateDesc.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));
            }
        } else if (AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.dispatch_date))) {
            if (AppProperty.orderSortType.equalsIgnoreCase("asc")) {
                dispatchAsc.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));
            } else {
                dispatchDesc.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));
            }
        } else if (AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.voucher_no))) {
            if (AppProperty.orderSortType.equalsIgnoreCase("asc")) {
                voucherAsc.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));
            } else {
                voucherDesc.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));
            }
        } else if (AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_name))) {
            if (AppProperty.orderSortType.equalsIgnoreCase("asc")) {
                nameAsc.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));
            } else {
                nameDesc.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));
            }
        } else if (AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_total_qty))) {
            if (AppProperty.orderSortType.equalsIgnoreCase("asc")) {
                totalQtyAsc.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));
            } else {
                totalQtyDesc.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));
            }
        } else if (AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_total_amount))) {
            if (AppProperty.orderSortType.equalsIgnoreCase("asc")) {
                totalAmtAsc.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));
            } else {
                totalAmtDesc.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));
            }
        }

        dialog.show();

        // Resets to the default sort and reloads, whatever choice is active.
        resetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetProductSort();
                getSorted();
                finalDialog.dismiss();
            }
        });
        // Sorts by order number ascending under server key "orderno".
        orderNoAsc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("asc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.order_no_sort))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "asc";
                    AppProperty.orderSelected = getString(R.string.order_no_sort);
                    AppProperty.orderSortBy = "orderno";
                }
                getSorted();
                finalDialog.dismiss();
            }
        });

        orderNoDesc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("desc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.order_no_sort))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "desc";
                    AppProperty.orderSelected = getString(R.string.order_no_sort);
                    AppProperty.orderSortBy = "orderno";
                }
                getSorted();
                finalDialog.dismiss();
            }
        });


        // Sorts by order date under server key "orderdate". A second tap on the active direction
        // restores the default.
        dateAsc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("asc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.order_date))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "asc";
                    AppProperty.orderSelected = getString(R.string.order_date);
                    AppProperty.orderSortBy = "orderdate";
                }
                getSorted();
                finalDialog.dismiss();
            }
        });

        dateDesc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("desc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.order_date))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "desc";
                    AppProperty.orderSelected = getString(R.string.order_date);
                    AppProperty.orderSortBy = "orderdate";
                }
                getSorted();
                finalDialog.dismiss();
            }
        });

        // Sorts by voucher number under server key "voucherno".
        voucherAsc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("asc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.voucher_no))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "asc";
                    AppProperty.orderSelected = getString(R.string.voucher_no);
                    AppProperty.orderSortBy = "voucherno";
                }
                getSorted();
                finalDialog.dismiss();
            }
        });

        voucherDesc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("desc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.voucher_no))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "desc";
                    AppProperty.orderSelected = getString(R.string.voucher_no);
                    AppProperty.orderSortBy = "voucherno";
                }
                getSorted();
                finalDialog.dismiss();
            }
        });

        // Sorts by dispatch date under server key "dispatchdate".
        dispatchAsc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("asc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.dispatch_date))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "asc";
                    AppProperty.orderSelected = getString(R.string.dispatch_date);
                    AppProperty.orderSortBy = "dispatchdate";
                }
                getSorted();
                finalDialog.dismiss();
            }
        });

        dispatchDesc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("desc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.dispatch_date))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "desc";
                    AppProperty.orderSelected = getString(R.string.dispatch_date);
                    AppProperty.orderSortBy = "dispatchdate";
                }
                getSorted();
                finalDialog.dismiss();
            }
        });

        // Sorts by name under server key "name".
        nameAsc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("asc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_name))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "asc";
                    AppProperty.orderSelected = getString(R.string.sort_name);
                    AppProperty.orderSortBy = "name";
                }
                getSorted();
                finalDialog.dismiss();
            }
        });

        nameDesc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("desc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_name))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "desc";
                    AppProperty.orderSelected = getString(R.string.sort_name);
                    AppProperty.orderSortBy = "name";
                }
                getSorted();
                finalDialog.dismiss();
            }
        });


        // Sorts by company under server key "companyname". With no highlight branch above, this
        // choice is never tinted when the dialog reopens.
        companyAsc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("asc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_company))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "asc";
                    AppProperty.orderSelected = getString(R.string.sort_company);
                    AppProperty.orderSortBy = "companyname";
                }
                getSorted();
                finalDialog.dismiss();
            }
        });

        companyDesc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("desc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_company))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "desc";
                    AppProperty.orderSelected = getString(R.string.sort_company);
                    AppProperty.orderSortBy = "companyname";
                }
                getSorted();
                finalDialog.dismiss();
            }
        });

        // Sorts by total quantity under server key "totalqty".
        totalQtyAsc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("asc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_total_qty))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "asc";
                    AppProperty.orderSelected = getString(R.string.sort_total_qty);
                    AppProperty.orderSortBy = "totalqty";
                }
                getSorted();
                finalDialog.dismiss();
            }
        });

        totalQtyDesc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("desc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_total_qty))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "desc";
                    AppProperty.orderSelected = getString(R.string.sort_total_qty);
                    AppProperty.orderSortBy = "totalqty";
                }
                getSorted();
                finalDialog.dismiss();
            }
        });

        // Sorts by total amount under server key "totalamt".
        totalAmtAsc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("asc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_total_amount))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "asc";
                    AppProperty.orderSelected = getString(R.string.sort_total_amount);
                    AppProperty.orderSortBy = "totalamt";
                }
                getSorted();
                finalDialog.dismiss();
            }
        });

        totalAmtDesc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("desc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_total_amount))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "desc";
                    AppProperty.orderSelected = getString(R.string.sort_total_amount);
                    AppProperty.orderSortBy = "totalamt";
                }
                getSorted();
                finalDialog.dismiss();
            }
        });


    }

    /**
     * Opens the status editor for the quote at mSelectedPosion. A cancel with a message shows a
     * toast and keeps the dialog open, and an empty message closes it. Success hides the keyboard,
     * reloads the current tab (All when empty) from the first page and closes the dialog.
     */
    private void showOrderUpdateDialog() {
        mUpdateOrderStatusDialog = UpdateOrderStatusDialog.newInstance(QR_Result.get(mSelectedPosion).getQuoteId(), new UpdateOrderStatusDialog.dialogOnClickListener() {
            @Override
            public void onCancel(String message) {
                if (!TextUtils.isEmpty(message)) {
                    Util.showToast(message);
                } else
                    mUpdateOrderStatusDialog.dismiss();

            }

            @Override
            public void onSuccess(String status) {
                Util.hideKeyboard(getActivity());
                if (SELECTED_TAB.equals("")) {
                    SELECTED_TAB = "All";
                }
                AppProperty.currentCounter = 0;
                new LoadOrders().execute(SELECTED_TAB);
                mUpdateOrderStatusDialog.dismiss();
            }
        });
        mUpdateOrderStatusDialog.show(getFragmentManager(), "");
    }

    /**
     * Shares a file through a chooser, with the merchant path as subject. For images it decodes
     * the file, optionally watermarks it, and shares the copy Util saves. For other types, such as
     * the invoice PDF, it attaches a FileProvider URI and prefills the requestor email of the row
     * at mSelectedPosion.
     */
    private void shareFile(String message, String mimeType, File file) {
        Intent share = new Intent();
        share.putExtra(Intent.EXTRA_TEXT, message);
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, ClientConfig.merchantPath);

        if (file.exists() && mimeType.equalsIgnoreCase("image/*")) {
            Bitmap imagePath = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (UILApplication.getAppFeatures().isShow_watermark()) {
                Bitmap bitmap = Util.mark(imagePath, null);
                share.putExtra(Intent.EXTRA_STREAM, Util.saveFileForShare(bitmap));

            } else
                share.putExtra(Intent.EXTRA_STREAM, Util.saveFileForShare(imagePath));

        } else {
            share.putExtra(Intent.EXTRA_EMAIL, new String[]{QR_Result.get(mSelectedPosion).getRequestorEmail()});
            share.putExtra(Intent.EXTRA_STREAM, getFileUri(file));
        }
        share.setType(mimeType);
        // Grants the receiving app read access to the content URI. Without this flag it could not
        // open the FileProvider file.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(Intent.createChooser(share, "send"));
    }

    /**
     * The authority is the package name plus ".provider". FileProvider.getUriForFile throws unless
     * a provider with that exact authority is declared and the file sits in one of its configured
     * paths.
     */
    private Uri getFileUri(File file) {
        return FileProvider.getUriForFile(UILApplication.getAppContext(), UILApplication.getAppContext().getPackageName() + ".provider", file);
    }

    /**
     * Builds the row's overflow menu. Receipt, stock selection and put-away entries are shown or
     * hidden by role and status, and the first item's attachment title is coloured. Clicks are
     * matched on the menu item's title text, so the menu resource titles must be exactly
     * "History", "Attachment", "Receipt", "Stock Selection" and "Put Away".
     */
    private void showMoreOptionsPopup(View view, int position) {
        PopupMenu popup = new PopupMenu(getActivity(), view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.order_history_more_options_menu, popup.getMenu());
        Menu orderMenu = popup.getMenu();
        boolean showReceipt = AppProperty.user_permissions_list.contains("87") && Util.isAdminExecutiveOrBranch();
        MenuItem itemReceipt = orderMenu.findItem(R.id.item_receipt);
        itemReceipt.setVisible(showReceipt);

        // Stock selection is offered for "Purchase Return", "Sales", and any status in
        // OrderList.orderStatusList.
        if (QR_Result.get(position).getStatus().equalsIgnoreCase("Purchase Return") || OrderList.orderStatusList.contains(QR_Result.get(position).getStatus()) || QR_Result.get(position).getStatus().equalsIgnoreCase("Sales")) {
            MenuItem itemPicklist = orderMenu.findItem(R.id.item_picklist);
            itemPicklist.setVisible(true);
        } else {
            MenuItem itemPicklist = orderMenu.findItem(R.id.item_picklist);
            itemPicklist.setVisible(false);
        }

        // Put away is offered only for Purchase, Purchase Order, Sales Return and GRN statuses,
        // matched ignoring case.
        if (QR_Result.get(position).getStatus().equalsIgnoreCase("Purchase") ||
                QR_Result.get(position).getStatus().equalsIgnoreCase("Purchase Order") ||
                QR_Result.get(position).getStatus().equalsIgnoreCase("Sales Return") ||
                QR_Result.get(position).getStatus().equalsIgnoreCase("GRN")) {
            MenuItem itemPutAway = orderMenu.findItem(R.id.item_putaway);
            itemPutAway.setVisible(true);
        } else {
            MenuItem itemPutAway = orderMenu.findItem(R.id.item_putaway);
            itemPutAway.setVisible(false);
        }

        // Item 0 is assumed to be the attachment entry. Its title becomes R.string.attachment,
        // green when form data exists and red otherwise, and the "Attachment" case below matches
        // only if that string reads exactly "Attachment".
        if (!TextUtils.isEmpty(QR_Result.get(position).getFormData())) {
            MenuItem menuItem = orderMenu.getItem(0);
            SpannableString spanString = new SpannableString(getString(R.string.attachment));
            spanString.setSpan(new ForegroundColorSpan(Color.GREEN), 0, spanString.length(), 0);
            menuItem.setTitle(spanString);
        } else {
            MenuItem menuItem = orderMenu.getItem(0);
            SpannableString spanString = new SpannableString(getString(R.string.attachment));
            spanString.setSpan(new ForegroundColorSpan(Color.RED), 0, spanString.length(), 0);
            menuItem.setTitle(spanString);
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getTitle().toString()) {
                    // Same history flow as the row's history button: it stores the ids and fetches
                    // the history asynchronously.
                    case "History":
                        AppProperty.selQuoteId = QR_Result.get(position).getQuoteId();
                        AppProperty.selQuoteUID = QR_Result.get(position).getQuoteUID();
                        if (wsObj.isOnline()) {
                            APIInterface apiInterface = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
                            Call<OrderHistoryResponse> responseCall = apiInterface.orderHistory(QR_Result.get(position).getOrderNo());

                            responseCall.enqueue(new Callback<OrderHistoryResponse>() {
                                @Override
                                public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                                    OrderHistoryResponse orderHistoryResponse = response.body();
                                    if (orderHistoryResponse != null && orderHistoryResponse.getData() != null && orderHistoryResponse.getData().size() > 0) {
                                        showOrderHistoryDialog(orderHistoryResponse.getData());
                                    } else {
                                        Toast.makeText(mContext, "No data found", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {
                                    Toast.makeText(mContext, MessageList.msgErrorinConn, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            Util.showToast(MessageList.msgNoInternetConn);
                        }
                        break;

                    // Same attachment editor as the row's attachment button, anchored to the
                    // overflow view.
                    case "Attachment":
                        mImageSelectionDialog = ImageSelectionDialog.newInstance(QR_Result.get(position), view, QR_Result.get(position).getFormData(), new ImageSelectionDialog.DialogClickListener() {
                            @Override
                            public void onAdd(String formData) {
                                wsObj.displayMessage(null, "Order No:" + QR_Result.get(position).getOrderNo() + "Updated succesfully", 2);
                                refreshOrder();
                                mImageSelectionDialog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                mImageSelectionDialog.dismiss();
                            }
                        });
                        mImageSelectionDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                        break;

                    // Same login-checked receipt flow as the row's receipt button.
                    case "Receipt":
                        if (wsObj.isOnline()) {
                            Util.showProgressDialog(mContext);
                            new WebPanelLoginValidation(new ActionListner() {
                                @Override
                                public void onSuccess(JsonObject res) {
                                    Util.removeProgressDialog();
                                    Intent intent = new Intent(getActivity(), ReceiptActivity.class);
                                    intent.putExtra("customer_id", QR_Result.get(position).getRegisteredClientId());
                                    intent.putExtra("voucher_type", AppProperty.voucherLIst.contains(QR_Result.get(position).getStatus()) ?
                                            QR_Result.get(position).getStatus() : "Sales Order");
                                    startActivity(intent);
                                }

                                @Override
                                public void onResult() {

                                }
                            }).execute();
                        } else {
                            wsObj.displayMessage(null, MessageList.msgNoInternetConn, 0);
                        }
                        break;

                    // Opens the pick list for the selected customer, or for the row's client when
                    // none is selected. REQUEST_PICK_LIST makes a RESULT_OK return refresh the
                    // list.
                    case "Stock Selection":
                        Intent intent = new Intent(getActivity(), PickListActivity.class);
                        intent.putExtra("user_id", CustomerListForOrders.selCustKey > 0 ? CustomerListForOrders.selCustKey : QR_Result.get(position).getRegisteredClientId());
                        intent.putExtra("quoteId", QR_Result.get(position).getQuoteId());
                        startActivityForResult(intent, REQUEST_PICK_LIST);
                        break;

                    // Opens put-away with the same user choice as the pick list. REQUEST_PUTAWAY
                    // makes a RESULT_OK return refresh the list.
                    case "Put Away":
                        Intent putawayIntent = new Intent(getActivity(), PutawayActivity.class);
                        putawayIntent.putExtra("user_id", CustomerListForOrders.selCustKey > 0 ? CustomerListForOrders.selCustKey : QR_Result.get(position).getRegisteredClientId());
                        putawayIntent.putExtra("quoteId", QR_Result.get(position).getQuoteId());
                        startActivityForResult(putawayIntent, REQUEST_PUTAWAY);
                        break;
                }
                return true;
            }
        });
        popup.show();
    }

}
