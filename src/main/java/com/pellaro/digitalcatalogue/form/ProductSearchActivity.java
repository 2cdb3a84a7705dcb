/*
 * Lets the user search products by name and, for a stock search, open one product's stock per
 * godown. onCreate reads the category, brand and type extras and publishes the type in the static
 * TYPE. It then wires both the search button and the keyboard's search action to search, which
 * opens a progress dialog and asks the view model for products. Two LiveData observers close that
 * dialog: the product result fills the adapter and the count, and the godown response requested by
 * onProductClick shows either a toast or GoddownInfoDialog.
 */
package com.pellaro.digitalcatalogue.form;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milalor.util.Util;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.BaseActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.adapter.ProductListAdapter;
import com.pellaro.digitalcatalogue.dialog.GoddownInfoDialog;
import com.pellaro.model.ProductSearchViewModel;

/**
 * Searches products by name (extras category_id, brand, type). With type "stock" each product
 * found carries its godown stock; a tap on a product shows its stock per godown and rack.
 */
public class ProductSearchActivity extends BaseActivity {

    /** The type of the search started last ("stock": with godown stock); read by ProductSearchRepository. */
    public static String TYPE = "";

    private ProductSearchViewModel mViewModel;
    private ProductListAdapter mAdapter;
    /**
     * Kept in a field so that the dialog's close callback can dismiss the instance it belongs to.
     */
    private GoddownInfoDialog mGodownDialog;
    /**
     * 0 when the intent carries no category_id extra.
     */
    private int mCategoryId;
    /**
     * Null when the intent carries no brand extra; it is passed to loadProducts as it is.
     */
    private String mBrand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_search);
        mCategoryId = getIntent().getIntExtra("category_id", 0);
        mBrand = getIntent().getStringExtra("brand");
        // A missing or empty type extra becomes "", so TYPE is never null for the equalsIgnoreCase
        // checks; a value such as "Stock" is kept as given and still matches "stock" below.
        TYPE = TextUtils.isEmpty(getIntent().getStringExtra("type")) ? "" : getIntent().getStringExtra("type");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.product_search);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        webServices.setFontBeVietnamPro((ViewGroup) findViewById(R.id.parent));

        mViewModel = new ViewModelProvider(this).get(ProductSearchViewModel.class);
        // Called before getProducts and getGodownData are observed below.
        mViewModel.init();

        RecyclerView productRv = findViewById(R.id.product_rv);
        productRv.setLayoutManager(new LinearLayoutManager(this));
        // The stock flag is read from TYPE only once, here, so TYPE has to be set before this
        // line.
        mAdapter = new ProductListAdapter(this::onProductClick, TYPE.equalsIgnoreCase("stock"), false);
        productRv.setAdapter(mAdapter);

        EditText searchEdt = findViewById(R.id.search_edt);
        TextView countTv = findViewById(R.id.result_count_tv);
        findViewById(R.id.search_button).setOnClickListener(v -> search(searchEdt));
        // Only the keyboard's search action starts a search; returning false leaves every other
        // action to the default handling.
        searchEdt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchEdt);
                return true;
            }
            return false;
        });

        // Every product result closes the progress dialog opened by search and then replaces the
        // list and the count; an empty result also shows a toast.
        mViewModel.getProducts().observe(this, products -> {
            Util.removeProgressDialog();
            mAdapter.setData(products);
            countTv.setText(getString(R.string.products_found, products.size()));
            if (products.isEmpty()) {
                showToast(MessageList.no_products_found);
            }
        });
        // The checks run in order: no response, then a status other than "success" (case ignored),
        // then a missing or empty stock list. Only a full list opens the dialog, and every path
        // closes the progress dialog.
        mViewModel.getGodownData().observe(this, response -> {
            Util.removeProgressDialog();
            if (response == null) {
                showToast(MessageList.error_fetching_data);
            } else if (!"success".equalsIgnoreCase(response.getStatus())) {
                showToast(response.getMessage());
            } else if (response.getStock() == null || response.getStock().getStockList() == null || response.getStock().getStockList().isEmpty()) {
                showToast(MessageList.no_data_found);
            } else {
                // The close callback reads mGodownDialog when it is tapped, which is after this
                // assignment.
                mGodownDialog = GoddownInfoDialog.newInstance(response.getStock().getStockList(), 0, () -> mGodownDialog.dismiss());
                mGodownDialog.show(getSupportFragmentManager(), "godown");
            }
        });
    }

    /**
     * Opens the progress dialog that the products observer closes, then searches with the intent's
     * category and brand and the field's text; the last argument is always null here.
     */
    private void search(EditText searchEdt) {
        Util.showProgressDialog(this);
        mViewModel.loadProducts(mCategoryId, mBrand, Util.getEditText(searchEdt), null);
    }

    /** A product's stock per godown and rack (its first row's). */
    private void onProductClick(View view, int position) {
        Product product = mAdapter.getItem(position);
        // A product without data rows has no row id to ask for, so it stops here before any
        // progress dialog is opened.
        if (product.getProductDataList().isEmpty()) {
            showToast(MessageList.no_data_found);
            return;
        }
        Util.showProgressDialog(this);
        // Only the first data row is used: its id and the product id go as strings, and the cast
        // to int drops any fraction of its available stock, so 12.7 becomes 12.
        mViewModel.loadGodown(String.valueOf(product.getProductDataList().get(0).getId()), String.valueOf(product.getProductId()),
                (int) product.getProductDataList().get(0).getAvailableStock());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This screen asks for no permissions, so the answer is ignored.
     */
    @Override
    protected void grandPermission(int requestCode, boolean granted) {
    }
}
