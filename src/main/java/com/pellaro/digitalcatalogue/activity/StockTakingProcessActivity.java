/*
 * Shows a vertical, paginated list of products with their stock, fed by a TclStockViewModel.
 * onCreate inflates the layout and init wires the toolbar, adapter, scroll listener and two
 * LiveData observers. Each product emission replaces the adapter's data, and each godown emission
 * is copied into a sorted list. Scrolling near the end calls customLoadMoreDataFromApi, which asks
 * the view model for more while AppProperty.hasMoreData is set. Tapping a row's stock image opens
 * a dialog built from that product's own godown list, and the search menu item opens the product
 * search screen.
 */
package com.pellaro.digitalcatalogue.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.BaseActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.adapter.EndlessRecyclerViewScrollListener;
import com.pellaro.digitalcatalogue.adapter.TclProductListStockAdapter;
import com.pellaro.digitalcatalogue.dialog.GoddownInfoDialog;
import com.pellaro.digitalcatalogue.form.ProductSearchActivity;
import com.pellaro.digitalcatalogue.network.model.StockList;
import com.pellaro.model.TclStockViewModel;
import com.milalor.util.StockComparator;
import com.milalor.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StockTakingProcessActivity extends BaseActivity {

    /**
     * Static so code outside the activity can reach the pagination listener; onDestroy clears it
     * only while it still points to this instance's listener.
     */
    public static EndlessRecyclerViewScrollListener mPaginationScrollListener;
    /**
     * Private copy that lets onDestroy tell whether the static field was since replaced by another
     * instance of this activity.
     */
    private EndlessRecyclerViewScrollListener mOwnScrollListener;
    private Context mContext;
    private TclProductListStockAdapter mProductAdapter;
    private ProgressBar loadMoreIndicator;
    private ArrayList<Product> mProductList;
    private ActionBar mActionBar;
    private GoddownInfoDialog goddownInfoDialog;
    private SparseArray<ArrayList<StockList>> godownList = new SparseArray<>();
    /**
     * Filled and sorted by the godown-data observer; cleared only when a successful response
     * carries at least one stock row.
     */
    private List<StockList> mGodownInfoList;
    private TclStockViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_taking_process);
        mContext = this;
        init();
    }

    private void init() {
        ViewGroup parent = (ViewGroup) findViewById(R.id.parent);
        RecyclerView mProductListView = (RecyclerView) findViewById(R.id.product_rv);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        loadMoreIndicator = (ProgressBar) findViewById(R.id.loadmoreindicator);
        ShimmerFrameLayout shimmer_view_container = findViewById(R.id.shimmer_view_container);        //shimmer custom view for loading animation
        WebServices wsObj = new WebServices();

        wsObj.setFontBeVietnamPro(parent);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        mProductListView.setLayoutManager(layoutManager1);
        mProductListView.setHasFixedSize(false);

        setSupportActionBar(toolbar);
        mActionBar = getSupportActionBar();
        if (mActionBar != null) { //show back button
            mActionBar.setTitle(getString(R.string.stock_taking_process));
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The first request, with argument 0, is made before the observers are attached. LiveData
        // hands its latest value to an observer once the activity is started, so an early result
        // is not lost.
        mViewModel = new ViewModelProvider(this).get(TclStockViewModel.class);
        mViewModel.loadProducts(0);


        // Dispatches by the id of the clicked view. The stock image opens the godown dialog, or
        // toasts when that product has no godown rows. The rack list view resets
        // AppProperty.currentCounter to 0, empties the local list and requests again with 0.
        mProductAdapter = new TclProductListStockAdapter((v, position) -> {
            if(v.getId()==R.id.stock_image) {
                // mProductList is assigned only after this lambda is created, but the lambda reads
                // it only on a click, by which time it is set.
                if (mProductList.get(position).getGodownList() != null && mProductList.get(position).getGodownList().size() > 0) {
                    // The dialog's total stock argument is passed as 0 here, not summed from the
                    // rows.
                    showGodownInfoDialog(mProductList.get(position).getGodownList(), 0);
                } else {
                    Util.showToast("No stock data");
                }
            }else if(v.getId()==R.id.recycler_stock_rack_listrv) {
                AppProperty.currentCounter=0;
                mProductList.clear();
                mViewModel.loadProducts(0);
            }

        });


        // The page and totalItemsCount arguments are ignored; whether another request is made is
        // decided by customLoadMoreDataFromApi.
        mPaginationScrollListener = new EndlessRecyclerViewScrollListener(layoutManager1) {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                customLoadMoreDataFromApi();
                return false;
            }
        };
        mOwnScrollListener = mPaginationScrollListener;
        mProductListView.addOnScrollListener(mPaginationScrollListener);
        mProductListView.setAdapter(mProductAdapter);

        // Must exist before the observers below, because they clear and refill it as soon as a
        // value is delivered.
        mProductList = new ArrayList<>();
        mGodownInfoList = new ArrayList<>();

        // A non-empty emission replaces the local list and the adapter data rather than appending
        // to them, so mProductList always mirrors the latest published list. A null or empty
        // emission toasts and hides both the shimmer and the list. The load-more spinner is hidden
        // in both cases.
        mViewModel.getProducts().observe(this,products->{
            loadMoreIndicator.setVisibility(View.GONE);

            if(products!=null && products.size()>0){
                mProductList.clear();

                mProductList.addAll(products);
                mProductAdapter.setData(products);
                shimmer_view_container.setVisibility(View.GONE);
                mProductListView.setVisibility(View.VISIBLE);
            }else{
                showToast(MessageList.no_products_found);
                shimmer_view_container.setVisibility(View.GONE);
                mProductListView.setVisibility(View.GONE);

            }


        });
        // The progress dialog is removed first on every path. A status equal to "success" in any
        // letter case, with rows, copies the rows and sorts them with StockComparator. Success
        // without rows toasts "No stock data", another status toasts the server message if there
        // is one, and a null response toasts "Error".
        mViewModel.getGodownData().observe(this,godownInfoResponse -> {

            Util.removeProgressDialog();
            if(godownInfoResponse!=null){
                if(godownInfoResponse.getStatus().equalsIgnoreCase("success")){
                    if(godownInfoResponse.getStock()!=null && godownInfoResponse.getStock().getStockList()!=null && godownInfoResponse.getStock().getStockList().size()>0) {

                        mGodownInfoList.clear();

                        for(StockList stock:godownInfoResponse.getStock().getStockList()){
                            mGodownInfoList.add(stock);
                            double qty=Double.parseDouble(stock.getStock());
                        }
                        Collections.sort(mGodownInfoList,new StockComparator());

                    }else{
                        Util.showToast("No stock data");
                    }

                }else{
                    if(godownInfoResponse.getMessage()!=null){
                        Util.showToast(godownInfoResponse.getMessage());
                    }

                }
            }else{
                Util.removeProgressDialog();
                Util.showToast("Error");
            }

        });

    }



    /**
     * The close callback dismisses through the field, so the field must hold the dialog currently
     * shown; each call replaces it with a new instance.
     */
    private void showGodownInfoDialog(List<StockList> godownInfoList, int totalStock) {
        goddownInfoDialog = GoddownInfoDialog.newInstance(godownInfoList,
                totalStock, () -> {
                    goddownInfoDialog.dismiss();
                });

        goddownInfoDialog.show(getSupportFragmentManager(), "dialog");
    }

    //call another data at end of page
    public void customLoadMoreDataFromApi() {

        // Shared static flag: when it is false nothing happens, and neither the spinner nor a
        // request appears.
        if (AppProperty.hasMoreData) {

            if (loadMoreIndicator != null) {
                // The spinner is tinted and shown only when not already visible, so repeated
                // scroll callbacks leave it alone. If tinting throws, the spinner stays hidden but
                // the request below still goes out.
                if (!loadMoreIndicator.isShown()) {
                    try {
                        loadMoreIndicator.getIndeterminateDrawable()
                                .setColorFilter(ContextCompat.getColor(mContext, R.color.app_theme),
                                        PorterDuff.Mode.SRC_IN);
                        loadMoreIndicator.setVisibility(View.VISIBLE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            //loading MoreData from api
            mViewModel.loadProducts(0);
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    protected void onDestroy() {
        // Another instance may have replaced the static listener. Clearing it only when it is
        // still ours avoids nulling that screen's listener, while still dropping this activity's
        // own reference.
        if (mPaginationScrollListener == mOwnScrollListener) {
            mPaginationScrollListener = null;
        }
        mOwnScrollListener = null;
        super.onDestroy();
    }

    @Override
    protected void grandPermission(int reqCode, boolean citySearch) {

    }

    /**
     * Callback shape for a click on a whole StockList item and for a click on a view inside a row,
     * each with its adapter position.
     */
    public interface RecyclerListener {
        void OnClickItem(StockList mObj, int position);
        void OnClickView(View v,int position);
    }


    //for menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search opens ProductSearchActivity with request code 1000, category_id 1000, the brand
        // string and type "stock". The toolbar's home arrow finishes the screen.
        if (item.getItemId() == R.id.item_search) {
            Intent search = new Intent(mContext, ProductSearchActivity.class);
            search.putExtra("category_id", 1000);
            search.putExtra("brand", getString(R.string.form_tcl));
            search.putExtra("type", "stock");
            startActivityForResult(search, 1000);

        }  else if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // The superclass still receives every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }


}
