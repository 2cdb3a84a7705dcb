/*
 * Builds one API client for the merchant's REST path and issues asynchronous Retrofit calls whose
 * results reach callers only through the two LiveData the getters return. mLoadedProducts collects
 * pages across calls, and the isLoading flag lets only one page request run at a time. Every
 * answer posts a copy, so observers never hold the list that later pages are appended to. The
 * paging position and the has-more flag live in the static AppProperty, not in this object.
 */
package com.pellaro.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.GodownInfoResponse;
import com.pellaro.digitalcatalogue.network.model.StockProductsResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the products that have stock page by page, from AppProperty.currentCounter, and posts every
 * page loaded so far together; a load from counter 0 starts the list again. Also loads the godown
 * stock of one product row.
 */
public class TclStockRepository {
    /**
     * Rows asked for per page; the counter moves by the number actually returned, not by this
     * value.
     */
    private static final int PAGE_SIZE = 5;
    private final APIInterface mAPI;
    private final MutableLiveData<ArrayList<Product>> mProducts = new MutableLiveData<>();
    private final MutableLiveData<GodownInfoResponse> mGodownResponse = new MutableLiveData<>();
    private final ArrayList<Product> mLoadedProducts = new ArrayList<>();
    /** A page request is on its way; further loads wait for it. */
    private boolean isLoading = false;

    public TclStockRepository() {
        mAPI = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
    }

    public void loadProductBasedOnId(int id) {
        // A call made while a page is in flight returns at once and is not queued, so the caller
        // must ask again after the answer posts.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // AppProperty.currentCounter is shared with the order lists, so a fresh list starts at 0
        final int start = mLoadedProducts.isEmpty() ? 0 : AppProperty.currentCounter;
        mAPI.getStockTakingProducts(AppProperty.buyerUserID, id, start, PAGE_SIZE).enqueue(new Callback<StockProductsResponse>() {
            @Override
            public void onResponse(Call<StockProductsResponse> call, Response<StockProductsResponse> response) {
                StockProductsResponse body = response.body();
                // Clearing on the answer, not before the request, keeps the old rows shown until
                // the first page arrives; with 10 rows loaded and the counter reset to 0
                // elsewhere, those 10 are replaced by the new first page.
                if (start == 0) {
                    mLoadedProducts.clear();
                }
                // A null body, a status other than success in any letter case, or missing products
                // all end paging and leave the list as it was.
                if (body != null && "success".equalsIgnoreCase(body.status) && body.products != null) {
                    mLoadedProducts.addAll(body.products);
                    // A start of 5 with 5 rows returned sets the counter to 10, the start of the
                    // next request; a short page of 3 would set it to 8.
                    AppProperty.currentCounter = start + body.products.size();
                    AppProperty.hasMoreData = body.hasMore;
                } else {
                    AppProperty.hasMoreData = false;
                }
                isLoading = false;
                mProducts.postValue(new ArrayList<>(mLoadedProducts));
            }

            @Override
            public void onFailure(Call<StockProductsResponse> call, Throwable t) {
                // On failure the counter and hasMoreData stay unchanged, so the next call asks for
                // the same start again; observers still get a fresh copy.
                isLoading = false;
                mProducts.postValue(new ArrayList<>(mLoadedProducts));
            }
        });
    }

    public void loadGodown(String pdid, String productId) {
        // Integer.parseInt throws NumberFormatException for a non-numeric id before any request is
        // sent; productId is passed first and pdid second, the reverse of this method's parameter
        // order.
        mAPI.godownInfo(Integer.parseInt(productId), Integer.parseInt(pdid), AppProperty.buyerUserID).enqueue(new Callback<GodownInfoResponse>() {
            @Override
            public void onResponse(Call<GodownInfoResponse> call, Response<GodownInfoResponse> response) {
                mGodownResponse.postValue(response.body());
            }

            @Override
            public void onFailure(Call<GodownInfoResponse> call, Throwable t) {
                // Observers get null on failure, the same value a non-2xx answer posts through
                // response.body().
                mGodownResponse.postValue(null);
            }
        });
    }

    public LiveData<ArrayList<Product>> getTclProducts() {
        return mProducts;
    }

    public LiveData<GodownInfoResponse> getGodownResponse() {
        return mGodownResponse;
    }
}
