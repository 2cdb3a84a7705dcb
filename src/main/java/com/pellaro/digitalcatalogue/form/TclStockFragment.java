/*
 * Shows a paged stock list of products backed by TclStockViewModel and sends pending stock edits
 * to the server. init wires up the RecyclerView, the adapter click callback, an endless-scroll
 * listener and two LiveData observers. The products observer replaces mProductList and the adapter
 * data on every non-empty emission. The update button runs loginValidation, which logs in first
 * and, only after a successful login, fires one updateStock call per entry of the static
 * stockUpdateList. Replies share index and batchFailed to find the last reply of a batch, and the
 * pending list is cleared and products reloaded only when the last reply succeeds and no earlier
 * one failed.
 */
package com.pellaro.digitalcatalogue.form;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.adapter.EndlessRecyclerViewScrollListener;
import com.pellaro.digitalcatalogue.adapter.TclProductListStockAdapter;
import com.pellaro.digitalcatalogue.dialog.GoddownInfoDialog;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.pellaro.digitalcatalogue.network.model.StockList;
import com.pellaro.model.TclStockViewModel;
import com.milalor.util.PreferenceManager;
import com.milalor.util.StockComparator;
import com.milalor.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TclStockFragment extends Fragment {
    private TclStockViewModel mViewModel;
    /**
     * Replaced on every init and cleared when the view is destroyed.
     */
    public static EndlessRecyclerViewScrollListener mPaginationScrollListener;
    private ProgressBar loadMoreIndicator;
    private TclProductListStockAdapter mProductAdapter;
    private ArrayList<Product> mProductList;
    private SparseArray<ArrayList<StockList>> godownList = new SparseArray<>();
    /**
     * Holds the godown entries of the latest successful godown response, sorted with
     * StockComparator; the stock-image click passes the product's own godown list to the dialog,
     * not this one.
     */
    private List<StockList> mGodownInfoList;
    /**
     * Pending stock edits keyed by int. Being static, they outlive this fragment instance. The
     * update button drains them, and they are cleared only when every response of the batch
     * reports success.
     */
    public static SparseArray<StockList> stockUpdateList = new SparseArray<>();
    /**
     * Kept as a field so the dialog's close callback can reach the instance and dismiss it.
     */
    private GoddownInfoDialog goddownInfoDialog;
    /**
     * Counts the replies to the update requests of the current batch. Each reply compares it with
     * stockUpdateList.size() to tell whether it is the last one.
     */
    int index = 0;
    /**
     * Set when any reply of the current batch is not a success; loginValidation resets it together
     * with index, so a failure in one batch does not carry into the next.
     */
    private boolean batchFailed = false;

    public static TclStockFragment newInstance() {
        return new TclStockFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tcl_stock_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init(view);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Every view lookup uses mView, so this must run after inflation. The ViewModel is scoped to
     * this fragment, and the first load is requested before the observers are attached; LiveData
     * hands an already-set value to an observer when it is attached, so an early result is still
     * delivered.
     */
    private void init(View mView) {
        ViewGroup mViewGroup = mView.findViewById(R.id.parent);
        RecyclerView rv = mView.findViewById(R.id.product_rv);
        loadMoreIndicator = mView.findViewById(R.id.loadmoreindicator);
        Button updateButton = mView.findViewById(R.id.update_button);
        ShimmerFrameLayout shimmerLayout = mView.findViewById(R.id.shimmer_view_container);
        new WebServices().setFontBeVietnamPro(mViewGroup);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((LinearLayoutManager) rv.getLayoutManager()).setOrientation(RecyclerView.VERTICAL);
        rv.setHasFixedSize(false);

        mViewModel = new ViewModelProvider(this).get(TclStockViewModel.class);
        mViewModel.loadProducts(0);

        // The callback receives the tapped view and its adapter position; position indexes
        // mProductList, which mirrors the list last given to the adapter.
        mProductAdapter = new TclProductListStockAdapter((view, position) -> {
            if (view.getId() == R.id.stock_image) {
                if (mProductList.get(position).getGodownList() != null && mProductList.get(position).getGodownList().size() > 0) {
                    // The dialog gets this product's godown list, with 0 passed as total_stock.
                    showGodownInfoDialog(mProductList.get(position).getGodownList(), 0);
                } else {
                    Util.showToast("No stock data");
                }
            } else if (view.getId() == R.id.recycler_stock_rack_listrv) {
                // Restarts paging: the shared counter goes back to 0 and the local copy is emptied
                // before the reload.
                AppProperty.currentCounter = 0;
                mProductList.clear();
                mViewModel.loadProducts(0);
            }
        });
        // onLoadMore always returns false; the actual load goes through customLoadMoreDataFromApi,
        // which checks AppProperty.hasMoreData first.
        mPaginationScrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) rv.getLayoutManager()) {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                customLoadMoreDataFromApi();
                return false;
            }
        };

        rv.addOnScrollListener(mPaginationScrollListener);

        rv.setAdapter(mProductAdapter);

        // The adapter callback reads this field only when a click happens, and by then the list
        // has been created here.
        mProductList = new ArrayList<>();
        mGodownInfoList = new ArrayList<>();

        // Each non-empty emission replaces the whole list rather than appending to it, while a
        // null or empty one hides the list and shows a toast. In both cases the shimmer
        // placeholder and the load-more indicator are hidden.
        mViewModel.getProducts().observe(getViewLifecycleOwner(), products -> {
            loadMoreIndicator.setVisibility(View.GONE);
            if (products != null && products.size() > 0) {
                mProductList.clear();
                mProductList.addAll(products);
                mProductAdapter.setData(products);
                shimmerLayout.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            } else {
                Util.showToast(MessageList.no_products_found);
                shimmerLayout.setVisibility(View.GONE);
                rv.setVisibility(View.GONE);
            }
        });

        // Removes the progress dialog on every emission. On success with stock rows,
        // mGodownInfoList is rebuilt and sorted; a non-success status shows the server message
        // only if one is present, and a null response shows a generic error.
        mViewModel.getGodownData().observe(getViewLifecycleOwner(), godownInfoResponse -> {
            Util.removeProgressDialog();
            if (godownInfoResponse != null) {
                if (godownInfoResponse.getStatus().equalsIgnoreCase("success")) {
                    if (godownInfoResponse.getStock() != null && godownInfoResponse.getStock().getStockList() != null && godownInfoResponse.getStock().getStockList().size() > 0) {
                        mGodownInfoList.clear();
                        for (StockList godownData : godownInfoResponse.getStock().getStockList()) {
                            mGodownInfoList.add(godownData);
                            Double.parseDouble(godownData.getStock());
                        }
                        Collections.sort(mGodownInfoList, new StockComparator());
                    } else {
                        Util.showToast("No stock data");
                    }
                } else {
                    if (godownInfoResponse.getMessage() != null) {
                        Util.showToast(godownInfoResponse.getMessage());
                    }
                }
            } else {
                Util.removeProgressDialog();
                Util.showToast("Error");
            }
        });
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.logError("SIE", stockUpdateList.size());
                loginValidation();
            }
        });
    }

    /**
     * Logs in with the stored login id and password. On a successful response it stores the session
     * headers, then sends one update request per pending entry without waiting between them.
     */
    public void loginValidation() {
        // Both counters are reset before the login, so each tap starts a fresh count of replies.
        index = 0;
        batchFailed = false;
        Util.showProgressDialog(getActivity());
        // Retrofit requires a base URL that ends in a slash, hence the trailing "/".
        String url = String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath);
        Call<Object> call = APIClient.getClientServlet(url).create(APIInterface.class).
                loginValidation(true, PreferenceManager.getUserPreference(getActivity(), "loginid", ""), PreferenceManager.getUserPreference(getActivity(), "password", ""));
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                Util.removeProgressDialog();
                if (response.isSuccessful()) {
                    // The session headers are stored before any update is sent, because
                    // updateStock reads them back through Util.getSessionAdminPanel for each
                    // request.
                    Util.setSessionAdminPanel(response.headers());
                    // All requests are enqueued at once and their replies can arrive in any order,
                    // so replies are counted rather than matched to entries. If stockUpdateList is
                    // empty, no request is sent and nothing further happens after the login.
                    for (int i = 0; i < stockUpdateList.size(); i++) {
                        int key = stockUpdateList.keyAt(i);
                        StockList stock = stockUpdateList.get(key);
                        updateStock(stock);
                    }
                } else {
                    Util.showToast("Stock update failed");
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                Util.showToast("Stock update failed");
                Util.removeProgressDialog();
            }
        });
    }

    /**
     * Sends one StockList as a single-element JSON array. index goes up when its reply arrives.
     */
    private void updateStock(StockList stock) {
        // The progress dialog is shown once per entry and removed only when the reply count
        // reaches stockUpdateList.size().
        Util.showProgressDialog(getActivity());
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonobject = new JSONObject();
        // The StockList is serialized with Gson and parsed back into a JSONObject so it can go
        // into a JSONArray; if parsing throws, the empty object created above is sent instead.
        try {
            Gson gson = new Gson();
            String json = gson.toJson(stock);
            jsonobject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(jsonobject);
        Util.logError("Request", jsonArray);
        String url = String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath);
        Call<CommonResponse> call = APIClient.getClientServlet(url).create(APIInterface.class).
                updateStockTakingProcess(Util.getSessionAdminPanel(), AppProperty.buyerUserID, jsonArray.toString());
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // index is incremented before any check so the comparisons below count this reply.
                // Example: with 3 pending entries, the first two replies leave index at 1 and 2,
                // and only the third sees index == 3.
                index++;
                if (index == stockUpdateList.size()) {
                    Util.removeProgressDialog();
                }

                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // A success that arrives last still reports failure if an earlier reply
                        // failed; stockUpdateList is left intact, so the next tap resends every
                        // entry.
                        if (index == stockUpdateList.size() && batchFailed) {
                            Util.showToast("Stock update failed");
                        } else if (index == stockUpdateList.size()) {
                            Util.showToast("Stock updated successfully");
                            // Only a fully successful batch clears the pending edits and reloads
                            // from counter 0. The load-more indicator stays visible until the
                            // products observer hides it.
                            stockUpdateList.clear();
                            AppProperty.currentCounter = 0;
                            mProductList.clear();
                            loadMoreIndicator.setVisibility(View.VISIBLE);
                            mViewModel.loadProducts(0);
                        }
                    } else {
                        // A failing reply marks the batch, but its message is shown only if it is
                        // the last reply; an earlier failure is reported through whatever the last
                        // reply shows.
                        batchFailed = true;
                        if (index == stockUpdateList.size()) {
                            Util.showToast(response.body().getMessage());
                        }
                    }
                } else {
                    batchFailed = true;
                    if (index == stockUpdateList.size()) {
                        Util.showToast("Stock update failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A transport failure also counts toward index, so the batch still reaches its
                // last reply and removes the dialog.
                index++;
                batchFailed = true;
                if (index == stockUpdateList.size()) {
                    Util.showToast("Stock update failed");
                    Util.removeProgressDialog();
                }
            }
        });
    }

    /**
     * Shown with the tag "dialog"; the close lambda dismisses through the field, which is assigned
     * before the dialog can be shown.
     */
    private void showGodownInfoDialog(List<StockList> mGodownInfoList, int total_stock) {
        goddownInfoDialog = GoddownInfoDialog.newInstance(mGodownInfoList,
                total_stock, () -> goddownInfoDialog.dismiss());
        goddownInfoDialog.show(getFragmentManager(), "dialog");
    }

    /**
     * Does nothing when AppProperty.hasMoreData is false. The indicator is tinted and shown only
     * if it is not already visible, and any exception from tinting is printed; the load request is
     * made in either case.
     */
    public void customLoadMoreDataFromApi() {
        if (AppProperty.hasMoreData) {
            if (loadMoreIndicator != null && !loadMoreIndicator.isShown()) {
                try {
                    loadMoreIndicator.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.app_theme), android.graphics.PorterDuff.Mode.SRC_IN);
                    loadMoreIndicator.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mViewModel.loadProducts(0);
        }
    }

    @Override
    public void onDestroyView() {
        mPaginationScrollListener = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this flag, the system does not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.item_search) {
            // Opens product search with extras for category id, brand and a "stock" type, and
            // expects a result under request code 1000.
            Intent mIntent = new Intent(getActivity(), ProductSearchActivity.class);
            mIntent.putExtra("category_id", 1000);
            mIntent.putExtra("brand", getString(R.string.form_tcl));
            mIntent.putExtra("type", "stock");
            startActivityForResult(mIntent, 1000);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Callback shape with one method for item clicks carrying a StockList and one for view clicks
     * by position.
     */
    public interface RecyclerListener {
        void OnClickItem(StockList godownData, int pos);

        void OnClickView(View holder, int pos);
    }
}
