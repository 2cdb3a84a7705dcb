/*
 * Drives a paged product list from intent extras. onCreate wires the views and starts the first
 * loads, and observe connects each LiveData of ProductListViewModel to the screen. reload restarts
 * paging from the first page whenever the category or the Segment chip changes. Much of the state
 * is shared app-wide through AppProperty: the page counter, hasMoreData, the filter list, the
 * price range, cart lines in productInfo and the totals. Product taps branch to try-now, album or
 * size-chart handling. The album flow runs in steps, keeping the product and the pending album in
 * fields until later answers arrive.
 */
package com.pellaro.digitalcatalogue.form;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.milalor.util.Util;
import com.pellaro.dao.FilterObject;
import com.pellaro.dclist.Album;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.Cart;
import com.pellaro.dclist.Category;
import com.pellaro.dclist.CollegeData;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.BaseActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.adapter.EndlessRecyclerViewScrollListener;
import com.pellaro.digitalcatalogue.adapter.ProductListAdapter;
import com.pellaro.digitalcatalogue.dialog.AlbumsListDialog;
import com.pellaro.digitalcatalogue.dialog.CreateAlbumDialog;
import com.pellaro.digitalcatalogue.dialog.ProductSizeChartDialog;
import com.pellaro.digitalcatalogue.filter.FilterType;
import com.pellaro.digitalcatalogue.filter.ProductFilterAdapter;
import com.pellaro.digitalcatalogue.filter.ProductFilterType;
import com.pellaro.model.FormCartViewModel;
import com.pellaro.model.ProductListViewModel;
import com.pellaro.model.data.QuoteDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The products of a category and brand (extras category_id, brand, type "display" / "scheme"),
 * paged as the list scrolls, narrowed by sub-category, by the filter chips (Segment) and by the filter
 * panel. A tap opens the product's size chart, whose quantities go to the cart, to the server's cart
 * lines and to the form cart; Done returns RESULT_OK with the brand, the totals of the brand's cart lines left in
 * AppProperty.total_amount / total_count. Products can be added to albums (wishlists).
 */
public class ProductListActivity extends BaseActivity {

    /**
     * Carries the list, sub-category, filter, cart total, group question and album requests; init
     * is called once in onCreate before any observer or load.
     */
    private ProductListViewModel mViewModel;
    /**
     * The form's cart, which receives the priced lines after each size-chart change.
     */
    private FormCartViewModel mCartViewModel;
    private ProductListAdapter mAdapter;
    private ProductFilterAdapter mChipAdapter;
    private ProgressBar mLoadMoreIndicator;
    private TextView mTotalTv;
    private final ArrayList<Category> mSubCategories = new ArrayList<>();
    /**
     * Replaced by each filter-data answer; while it is empty the filter panel shows a toast
     * instead of opening.
     */
    private ArrayList<FilterObject> mFilterGroups = new ArrayList<>();
    /** The filters loadProducts set (brand, Segment); the filter panel adds its picks to these. */
    private ArrayList<String> mBaseFilters = new ArrayList<>();
    /**
     * The category from the intent (0 if missing). The spinner's "All" entry and the group
     * questions use it.
     */
    private int mCategoryId;
    /**
     * The category shown now, either mCategoryId or a picked sub-category. Paging, reload and the
     * filter panel use this one.
     */
    private int mCurrentCategoryId;
    private String mBrand;
    private String mType;
    /**
     * The selected chip's name, or null when no chip is selected.
     */
    private String mSegment;
    /** The product being put into an album, and the album waiting for its image to upload. */
    private Product mAlbumProduct;
    private Album mNewAlbum;
    /**
     * Kept in fields so the dialogs' own callbacks can dismiss them.
     */
    private AlbumsListDialog mAlbumsDialog;
    private CreateAlbumDialog mCreateAlbumDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        mCategoryId = getIntent().getIntExtra("category_id", 0);
        mCurrentCategoryId = mCategoryId;
        mBrand = getIntent().getStringExtra("brand");
        mType = getIntent().getStringExtra("type");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The brand titles the screen; with no brand the generic title is used.
            getSupportActionBar().setTitle(TextUtils.isEmpty(mBrand) ? getString(R.string.product_list) : mBrand);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        webServices.setFontBeVietnamPro((ViewGroup) findViewById(R.id.parent));
        mLoadMoreIndicator = findViewById(R.id.loadmoreindicator);
        mTotalTv = findViewById(R.id.total_tv);

        mViewModel = new ViewModelProvider(this).get(ProductListViewModel.class);
        mViewModel.init();
        mCartViewModel = new ViewModelProvider(this).get(FormCartViewModel.class);

        RecyclerView productRv = findViewById(R.id.product_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        productRv.setLayoutManager(layoutManager);
        // Taps on items and on their buttons come back to onProductClick with the item's position.
        mAdapter = new ProductListAdapter(this::onProductClick, false, true);
        productRv.setAdapter(mAdapter);
        productRv.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                // Asks for another page only while AppProperty.hasMoreData is set. Unlike reload,
                // this leaves AppProperty.currentCounter as it is.
                if (!AppProperty.hasMoreData) {
                    return false;
                }
                // Hidden again by the products observer when the next answer arrives.
                mLoadMoreIndicator.setVisibility(View.VISIBLE);
                mViewModel.loadProducts(mCurrentCategoryId, mBrand, mSegment);
                return true;
            }
        });

        RecyclerView chipRv = findViewById(R.id.product_filter_rv);
        chipRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // After a chip tap the adapter reports its selected chip. If none is selected the Segment
        // is cleared, and the list reloads from page one.
        mChipAdapter = new ProductFilterAdapter(this, new ArrayList<>(), (view, position) -> {
            ProductFilterType chip = mChipAdapter.getSelectedAddress();
            mSegment = chip == null ? null : chip.getName();
            reload();
        });
        chipRv.setAdapter(mChipAdapter);

        Spinner subCategorySpinner = findViewById(R.id.sub_category_spinner);
        subCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "All" entry added before the sub-categories, so position n
                // maps to mSubCategories.get(n - 1). For example, position 2 is the second
                // sub-category.
                Category category = position == 0 ? null : mSubCategories.get(position - 1);
                int categoryId = category == null ? mCategoryId : category.getCategoryId();
                // Picking the category already shown loads nothing. That includes the "All" entry
                // the spinner reports after a new adapter is set while the main category is shown.
                if (categoryId != mCurrentCategoryId) {
                    mCurrentCategoryId = categoryId;
                    mViewModel.setSelectedCategory(category);
                    // A new category also reloads the filter groups before the list reloads.
                    mViewModel.loadFilterData();
                    reload();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        findViewById(R.id.done_button).setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra("brand", mBrand);
            setResult(RESULT_OK, result);
            finish();
        });

        observe(subCategorySpinner);

        // Observers are attached above; this starts the first page, then the sub-categories, the
        // filter groups and the brand's cart total.
        reload();
        mViewModel.loadSubCategory(mCategoryId);
        mViewModel.loadFilterData();
        mViewModel.calculateCart(mBrand);
        // the user's own albums, which brings the album tags (CollegeData.tagsList) for the album dialogs
        mViewModel.loadAlbumsMerge();
    }

    private void observe(Spinner subCategorySpinner) {
        mViewModel.getProducts().observe(this, products -> {
            // Hides the indicator for every answer, which ends a page load; a null or empty answer
            // also shows a toast.
            mLoadMoreIndicator.setVisibility(View.GONE);
            if (products == null || products.isEmpty()) {
                showToast(MessageList.no_products_found);
            }
            mAdapter.setData(products == null ? new ArrayList<>() : products);
        });
        mViewModel.getSubCategory().observe(this, response -> {
            // Both lists are rebuilt from scratch on each answer; CollegeData.subcategoryList
            // keeps the names app-wide.
            mSubCategories.clear();
            CollegeData.subcategoryList.clear();
            List<String> names = new ArrayList<>();
            names.add(getString(R.string.all));
            // A failed answer still sets an adapter holding only "All", so the spinner stays
            // usable.
            if (response != null && "success".equalsIgnoreCase(response.getStatus()) && response.getData() != null) {
                for (JsonElement e : response.getData()) {
                    Category category = new Gson().fromJson(e, Category.class);
                    mSubCategories.add(category);
                    CollegeData.subcategoryList.add(category.getName());
                    names.add(category.getName());
                }
            }
            subCategorySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        });
        mViewModel.getProductFilterData().observe(this, chips -> mChipAdapter.setData(chips));
        // A null answer becomes an empty list so showFilterPanel's isEmpty check holds.
        mViewModel.getFilterData().observe(this, groups -> mFilterGroups = groups == null ? new ArrayList<>() : groups);
        // The answer to the filter panel's Apply.
        mViewModel.getCategoryInfo().observe(this, info -> {
            if (info != null && "success".equalsIgnoreCase(info.getStatus())) {
                // the filtered products come in one answer: no more pages until the next reload
                AppProperty.hasMoreData = false;
                // Replaces the paged list with the filtered products.
                mAdapter.setData(info.getProducts());
                showToast(getString(R.string.products_found, info.getProductCount()));
            } else {
                showToast(info == null ? MessageList.error_fetching_data : info.getMessage());
            }
        });
        // The value is only a signal; the count and amount shown are read from
        // AppProperty.total_count and total_amount.
        mViewModel.getCartCalculatedData().observe(this, done ->
                mTotalTv.setText(getString(R.string.total_format, AppProperty.total_count, Util.addCurrencySymbol() + AppProperty.total_amount)));
        mViewModel.tryAddNow().observe(this, response -> showToast(response == null ? MessageList.error_fetching_data : response.getMessage()));
        mViewModel.getGroup().observe(this, response -> {
            // Any failure shows the server message, or a generic error for null, and opens
            // nothing.
            if (response == null || !"success".equalsIgnoreCase(response.getStatus()) || response.getData() == null) {
                showToast(response == null ? MessageList.error_fetching_data : response.getMessage());
                return;
            }
            List<String> questions = new ArrayList<>();
            // Each element must be an object with a string "question". They are listed with no
            // item click handler, so the list is read-only.
            for (JsonElement e : response.getData().getAsJsonArray()) {
                questions.add(e.getAsJsonObject().get("question").getAsString());
            }
            new AlertDialog.Builder(this).setTitle(response.getMessage())
                    .setItems(questions.toArray(new String[0]), null)
                    .setPositiveButton(R.string.done, null).show();
        });
        // Each answer of loadAlbums opens the albums dialog for mAlbumProduct.
        mViewModel.getAllAlbums().observe(this, albums -> showAlbums((ArrayList<Album>) albums));
        mViewModel.getUploadImageResponse().observe(this, image -> {
            // Only an upload started by the create-album step leads to createAlbum. The upload
            // answer becomes the album's image, and clearing mNewAlbum keeps a later upload answer
            // from creating another album.
            if (mNewAlbum != null) {
                mViewModel.createAlbum(mNewAlbum.getAlbumName(), mNewAlbum.getDescription(), mNewAlbum.getCategoryName(),
                        String.valueOf(mAlbumProduct.getProductId()), String.valueOf(AppProperty.buyerUserID), (String) image);
                mNewAlbum = null;
            }
        });
        // Create and update end in the same saved or failed toast; a null answer counts as failed
        // because Boolean.TRUE.equals(null) is false.
        mViewModel.getCreateResponse().observe(this, saved -> albumSaved((Boolean) saved));
        mViewModel.getUpdateResponse().observe(this, saved -> albumSaved((Boolean) saved));
    }

    /** Loads the first page of the current category with the current brand and Segment. */
    private void reload() {
        // Resets the app-wide page counter so loading begins at the first page again.
        AppProperty.currentCounter = 0;
        mViewModel.loadProducts(mCurrentCategoryId, mBrand, mSegment);
        // Copied after loadProducts so the panel's Apply can start from these base filters before
        // adding its checked boxes.
        mBaseFilters = new ArrayList<>(AppProperty.mFilterList);
    }

    private void onProductClick(View view, int position) {
        // The view id decides the action; any view other than the two buttons opens the size
        // chart.
        Product product = mAdapter.getItem(position);
        if (view.getId() == R.id.try_now_btn) {
            mViewModel.addTryNow(product);
        } else if (view.getId() == R.id.album_btn) {
            mAlbumProduct = product;
            // The product is remembered because the albums arrive later, through getAllAlbums.
            mViewModel.loadAlbums();
        } else {
            // addedToCart is the dialog's callback with the product.
            ProductSizeChartDialog.newInstance(this, product, this::addedToCart);
        }
    }

    /** The size chart put the product into the cart: its lines go to the server and to the form cart, and the totals are counted. */
    private void addedToCart(Product product) {
        ArrayList<QuoteDetail> items = new ArrayList<>();
        // This product's size-chart lines, keyed by product id. With none, nothing goes to the
        // server, but the form cart still gets an empty list.
        List<Cart> lines = AppProperty.productInfo.get(product.getProductId());
        for (Cart cart : lines == null ? new ArrayList<Cart>() : lines) {
            // A blank quantity counts 0, so "" gives 0 and "2" gives 2.0; text that is not a
            // number throws NumberFormatException.
            double qty = TextUtils.isEmpty(cart.getCartQty()) ? 0 : Double.parseDouble(cart.getCartQty());
            // Every line goes to the server, zero quantities included; only positive ones become
            // form cart items.
            mViewModel.updateCart(product.getProductId(), cart.getCartDataId(), qty);
            if (qty > 0) {
                QuoteDetail item = new QuoteDetail();
                item.productId = product.getProductId();
                item.pdId = cart.getCartDataId();
                item.catId = cart.getCartCatId();
                item.productName = product.getName();
                item.itemCode = cart.getCartItemcode();
                item.color = cart.getCartColor();
                item.sizeUnitValue = cart.getCartSizeUnitValue();
                item.quantity = qty;
                // A blank price counts 0.
                item.price1 = TextUtils.isEmpty(cart.getCartPrice1()) ? 0 : Double.parseDouble(cart.getCartPrice1());
                items.add(item);
            }
        }
        // Hands the form cart this product's positive lines, even when there are none.
        mCartViewModel.addItemToCart(product, items);
        // Recounts the brand's totals, which the cart-calculated observer then shows.
        mViewModel.calculateCart(mBrand);
    }

    private void showAlbums(ArrayList<Album> albums) {
        mAlbumsDialog = AlbumsListDialog.newInstance(albums == null ? new ArrayList<>() : albums, new AlbumsListDialog.dialogOnClickListener() {
            @Override
            public void onUpdate(Album album) {
                mAlbumsDialog.dismiss();
                // Appends the product to the album's comma-separated ids, so "4,9" and product 12
                // give "4,9,12". An id already in the list is added again.
                String ids = TextUtils.isEmpty(album.getProductIds()) ? String.valueOf(mAlbumProduct.getProductId())
                        : album.getProductIds() + "," + mAlbumProduct.getProductId();
                mViewModel.updateAlbum(album.getAlbumId(), album.getAlbumName(), album.getDescription(), album.getCategoryName(), ids,
                        String.valueOf(AppProperty.buyerUserID), album.getImage());
            }

            @Override
            public void onCreate() {
                mAlbumsDialog.dismiss();
                mCreateAlbumDialog = CreateAlbumDialog.newInstance(new CreateAlbumDialog.dialogOnClickListener() {
                    @Override
                    public void onCreate(Album album) {
                        mCreateAlbumDialog.dismiss();
                        // the album's image is the product's: uploaded first when it is a file on the device
                        mNewAlbum = album;
                        // createAlbum runs only when the upload answer arrives, in the
                        // getUploadImageResponse observer.
                        mViewModel.uploadAlbumImages(mAlbumProduct.getImageURL(), String.valueOf(mAlbumProduct.getProductId()));
                    }

                    @Override
                    public void onCancel() {
                        mCreateAlbumDialog.dismiss();
                    }
                });
                mCreateAlbumDialog.show(getSupportFragmentManager(), "create_album");
            }
        });
        mAlbumsDialog.show(getSupportFragmentManager(), "albums");
    }

    private void albumSaved(Boolean saved) {
        showToast(getString(Boolean.TRUE.equals(saved) ? R.string.wishlist_saved : R.string.wishlist_failed));
    }

    /** The filter panel: price range and the filter groups' values; Apply asks for the category's products that pass them. */
    private void showFilterPanel() {
        // The groups come from loadFilterData; until they arrive, or if there are none, the panel
        // does not open.
        if (mFilterGroups.isEmpty()) {
            showToast(MessageList.filters_not_available);
            return;
        }
        View panel = getLayoutInflater().inflate(R.layout.dialog_product_filter, null);
        LinearLayout groups = panel.findViewById(R.id.filter_groups);
        EditText minPrice = panel.findViewById(R.id.min_price_edt);
        EditText maxPrice = panel.findViewById(R.id.max_price_edt);
        // The hints show the overall price range, which is used when a box is left empty.
        minPrice.setHint(getString(R.string.min_price) + " " + AppProperty.allProductOverAllMinPrice);
        maxPrice.setHint(getString(R.string.max_price) + " " + AppProperty.allProductOverAllMaxPrice);
        List<CheckBox> boxes = new ArrayList<>();
        for (FilterObject group : mFilterGroups) {
            TextView title = new TextView(this);
            title.setText(group.getTitle());
            groups.addView(title);
            for (String value : group.getValue()) {
                CheckBox box = new CheckBox(this);
                box.setText(value);
                // Each box carries its value, request key and type as a FilterType, serialized to
                // JSON on Apply.
                box.setTag(new FilterType(value, group.getRequestKey(), group.getType()));
                groups.addView(box);
                boxes.add(box);
            }
        }
        new AlertDialog.Builder(this).setTitle(R.string.filter).setView(panel)
                .setPositiveButton(R.string.apply, (dialog, which) -> {
                    // Rebuilt from the base filters on each Apply, so unchecking a box drops its
                    // filter instead of keeping it.
                    AppProperty.mFilterList.clear();
                    AppProperty.mFilterList.addAll(mBaseFilters);
                    for (CheckBox box : boxes) {
                        if (box.isChecked()) {
                            AppProperty.mFilterList.add(new Gson().toJson(box.getTag()));
                        }
                    }
                    try {
                        // An empty box keeps the overall bound. For example, a blank min and a max
                        // of "500" give allProductOverAllMinPrice to 500.
                        AppProperty.selected_minPrice = TextUtils.isEmpty(Util.getEditText(minPrice)) ? AppProperty.allProductOverAllMinPrice
                                : Integer.parseInt(Util.getEditText(minPrice));
                        AppProperty.selected_maxPrice = TextUtils.isEmpty(Util.getEditText(maxPrice)) ? AppProperty.allProductOverAllMaxPrice
                                : Integer.parseInt(Util.getEditText(maxPrice));
                    } catch (NumberFormatException e) {
                        // Any non-integer entry, such as "12.5", resets both bounds to the overall
                        // range.
                        AppProperty.selected_minPrice = AppProperty.allProductOverAllMinPrice;
                        AppProperty.selected_maxPrice = AppProperty.allProductOverAllMaxPrice;
                    }
                    // Asks for the filtered products of the category shown; the answer arrives in
                    // the getCategoryInfo observer.
                    mViewModel.loadCategoryInfo(mCurrentCategoryId);
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_product_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_filter) {
            showFilterPanel();
            return true;
        }
        if (item.getItemId() == R.id.item_questions) {
            // Questions are asked for the intent's category, not the selected sub-category.
            mViewModel.loadGroupQuestions(String.valueOf(mCategoryId));
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            // Up finishes without setting a result, so the caller gets RESULT_CANCELED, unlike
            // Done.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void grandPermission(int requestCode, boolean granted) {
    }
}
