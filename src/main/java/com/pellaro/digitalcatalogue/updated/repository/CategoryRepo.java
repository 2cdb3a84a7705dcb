/*
 * Loads categories, promos with banners, and product filter lists, either from the DatabaseHelper
 * cache or from the merchant API through Retrofit. Results go out through pairs of fields: a
 * private MutableLiveData that is written and a public LiveData that is read. Most load methods
 * check connectivity first. When online, they use the cache if the login is not "offline", the
 * cache has rows, and the selected user is the buyer (or registration is off); otherwise they
 * fetch and, except for the main filter, write the result to the cache. When offline, they serve
 * the cache and also post an internet-unavailable error. doMainFilter always goes to the network.
 */
package com.pellaro.digitalcatalogue.updated.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pellaro.caching.DatabaseHelper;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.Category;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.Promo;
import com.pellaro.dclist.admin.Data;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.network.model.CategoryResponse;
import com.pellaro.digitalcatalogue.network.model.ProductResponse;
import com.pellaro.digitalcatalogue.updated.model.CategoryPromoResponse;
import com.pellaro.digitalcatalogue.updated.network.RetrofitApiInterface;
import com.pellaro.digitalcatalogue.updated.network.RetrofitService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryRepo {
    private RetrofitApiInterface mApi;

    /**
     * Each private mutable field is written only inside this class. The public LiveData field of
     * the same name below points to the same object, so observers see every post.
     */
    private final MutableLiveData<ArrayList<Category>> categoryResponse = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<Promo>> categoryPromoResponse = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<Promo>> categoryBannerResponse = new MutableLiveData<>();
    private final MutableLiveData<List<Data>> topFilterResponse = new MutableLiveData<>();
    private final MutableLiveData<List<Data>> mainFilterResponse = new MutableLiveData<>();
    private final MutableLiveData<List<Data>> popularProductsResponse = new MutableLiveData<>();
    private final MutableLiveData<String> errorResponse = new MutableLiveData<>();

    public LiveData<ArrayList<Category>> categoryData = categoryResponse;
    public LiveData<ArrayList<Promo>> categoryPromoData = categoryPromoResponse;
    public LiveData<ArrayList<Promo>> categoryBannerData = categoryBannerResponse;
    public LiveData<List<Data>> topFilterData = topFilterResponse;
    public LiveData<List<Data>> mainFilterData = mainFilterResponse;
    public LiveData<List<Data>> popularProductsData = popularProductsResponse;
    public LiveData<String> errorData = errorResponse;


    /**
     * Shared by doCategoryMain and getCategoriesFromOffline. The list object itself is posted, not
     * a copy, so observers hold the same list that a later call clears and refills.
     */
    private final ArrayList<Category> categoryList = new ArrayList<>();

    /**
     * Replaced wholesale in getPromoFromOffline by the list read from the cache.
     */
    private ArrayList<Promo> promoList = new ArrayList<>();

    private final WebServices webServices;
    private final DatabaseHelper mDbHelper;

    public CategoryRepo() {
        webServices = new WebServices();
        mDbHelper = new DatabaseHelper(UILApplication.getAppContext());
    }

    /*
    ### Get All Categories ###
     */
    public void doCategoryMain() {
        // Cleared first so that a network result is not appended to entries left from an earlier
        // load.
        categoryList.clear();
        // The base URL is host, then merchant path, then "/". For example, host "H" and path "m"
        // give "Hm/". Retrofit requires a base URL that ends in "/".
        String baseURL = String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath);
        mApi = RetrofitService.getInterface(baseURL);
        if (webServices.isOnline()) {
            // All three conditions must hold for the cache to be used. Otherwise, for example when
            // another user is selected, categories are fetched for AppProperty.selected_userId.
            if (!AppProperty.loginStatus.equals("offline") && mDbHelper.getCategoryCountOnline() > 0 && (AppProperty.buyerUserID == AppProperty.selected_userId || ClientConfig.noUserRegistration)) {
                getCategoriesFromOffline();
            } else {
                mApi.getAllCategories(AppProperty.selected_userId).enqueue(new Callback<CategoryResponse>() {
                    @Override
                    public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {

                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                if (response.body().getData() != null && response.body().getData().size() > 0) {
                                    JsonArray dataJsonArray = response.body().getData();

                                    int length = dataJsonArray.size();

                                    // Each array element is converted to a Category on its own
                                    // with a new Gson instance, in server order.
                                    for (int i = 0; i < length; i++) {
                                        JsonObject data = dataJsonArray.get(i).getAsJsonObject();
                                        Category category = new Gson().fromJson(data.toString(), Category.class);
                                        categoryList.add(category);
                                    }
                                    if (categoryList.size() > 0) {
                                        // The whole list is cached as one JSON string, which
                                        // getCategoriesFromOffline reads back.
                                        mDbHelper.addCategoryOnlineData(new Gson().toJson(categoryList));
                                    }
                                    categoryResponse.postValue(categoryList);
                                } else {
                                    // The outcomes differ by case. Success with null or empty data
                                    // gives CATEGORIES_NOT_AVAILABLE. A non-success status posts
                                    // the server's own message. A null body, as with an HTTP
                                    // error, gives error_fetching_data.
                                    errorResponse.postValue(MessageList.CATEGORIES_NOT_AVAILABLE);
                                }
                            } else {
                                errorResponse.postValue(response.body().getMessage());
                            }
                        } else {
                            errorResponse.postValue(MessageList.error_fetching_data);
                        }
                    }

                    @Override
                    public void onFailure(Call<CategoryResponse> call, Throwable t) {
                        errorResponse.postValue(MessageList.error_fetching_data);
                    }
                });
            }
        } else {
            // Any cached categories are posted first, then the error, so an observer can receive
            // data and an error from one call.
            getCategoriesFromOffline();
            errorResponse.postValue(MessageList.INTERNET_NOT_AVAILABLE);
        }

    }

    /*
    ### Get All Promos and Banners ##
     */
    public void doPromosNBanners() {

        String baseURL = String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath);
        mApi = RetrofitService.getInterface(baseURL);

        if (webServices.isOnline()) {
            // Same cache rule as for categories, but gated on the promo row count.
            if (!AppProperty.loginStatus.equals("offline") && mDbHelper.getPromoCountOnline() > 0 && (AppProperty.buyerUserID == AppProperty.selected_userId || ClientConfig.noUserRegistration)) {
                getPromoFromOffline();
            } else {
                mApi.getAllPromos(AppProperty.selected_userId).enqueue(new Callback<CategoryPromoResponse>() {
                    @Override
                    public void onResponse(Call<CategoryPromoResponse> call, Response<CategoryPromoResponse> response) {
                        // A null body or a null or empty data list posts nothing at all, neither
                        // promos nor an error, so observers get no update.
                        if (response.body() != null && response.body().data != null && response.body().data.size() > 0) {
                            // The unsplit list is cached, so getPromoFromOffline has to split it
                            // into promos and banners again.
                            mDbHelper.addPromoOnlineData(new Gson().toJson(response.body().data));

                            ArrayList<Promo> promoList = new ArrayList<>();
                            ArrayList<Promo> bannerList = new ArrayList<>();

                            if (response.body().data.size() > 0) {
                                // With the feature on, items whose type is "banner" (any case) go
                                // to banners and all others go to promos. With it off, every item
                                // goes to promos and an empty banner list is posted.
                                if (UILApplication.getAppFeatures().isShow_banner_and_promo()) {

                                    for (Promo promos : response.body().data) {
                                        if (promos.getPromoType().equalsIgnoreCase("banner")) {
                                            bannerList.add(promos);
                                        } else {
                                            promoList.add(promos);
                                        }
                                    }
                                } else {
                                    promoList = response.body().data;
                                }
                                // setValue must run on the main thread. Retrofit's enqueue
                                // callbacks on Android run there, which allows setValue here,
                                // whereas the other paths use postValue.
                                categoryPromoResponse.setValue(promoList);
                                categoryBannerResponse.setValue(bannerList);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CategoryPromoResponse> call, Throwable t) {
                        errorResponse.postValue(MessageList.error_fetching_data);
                    }
                });
            }
        } else {
            getPromoFromOffline();
            errorResponse.postValue(MessageList.INTERNET_NOT_AVAILABLE);
        }
    }


    /*
   ### Get Top Filtered Products
    */

    public void doTopFilter(int selectedCategory) {

        if (webServices.isOnline()) {
            if (!AppProperty.loginStatus.equals("offline") && mDbHelper.getTopFilterCountOnline() > 0 && (AppProperty.buyerUserID == AppProperty.selected_userId || ClientConfig.noUserRegistration)) {
                getTopFilterOffline();
            } else {
                // Here mApi is rebuilt only on the network path. The separator is "/" on Android,
                // so the URL matches the one built in doCategoryMain.
                this.mApi = RetrofitService.getInterface(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + File.separator);

                this.mApi.getProductById(selectedCategory).enqueue(new Callback<ProductResponse>() {
                    public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {

                        // Every failure case (unsuccessful response, no body, null or empty array)
                        // posts null rather than an error, so filter observers must handle null.
                        if (response.isSuccessful() && response.body() != null && response.body().data != null && response.body().data.length > 0) {
                            // The raw product array is cached as JSON for getTopFilterOffline.
                            mDbHelper.addTopFilterOnlineData(new Gson().toJson(response.body().data));
                            topFilterResponse.postValue(Arrays.asList(response.body().data));
                        } else {
                            topFilterResponse.postValue(null);
                        }
                    }

                    public void onFailure(Call<ProductResponse> call, Throwable t) {
                        topFilterResponse.postValue(null);
                    }
                });
            }
        } else {
            getTopFilterOffline();
            errorResponse.postValue(MessageList.INTERNET_NOT_AVAILABLE);
        }

    }

    /*
  ### Get Main Filtered Products
   */
    public void doMainFilter(int selectedCategory) {

        // No connectivity or cache check and no cache write: every call goes to the network, and
        // failures post null.
        this.mApi = RetrofitService.getInterface(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + File.separator);

        this.mApi.getProductById(selectedCategory).enqueue(new Callback<ProductResponse>() {
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {

                if (response.isSuccessful() && response.body() != null && response.body().data != null && response.body().data.length > 0) {
                    mainFilterResponse.postValue(Arrays.asList(response.body().data));
                } else {
                    mainFilterResponse.postValue(null);
                }
            }

            public void onFailure(Call<ProductResponse> call, Throwable t) {
                mainFilterResponse.postValue(null);
            }
        });

    }

    /**
     * When the cache is empty, nothing is posted. An offline caller then receives only the
     * internet error.
     */
    public void getCategoriesFromOffline() {
        if (mDbHelper.getCategoryCountOnline() > 0) {
            categoryList.clear();
            categoryList.addAll(mDbHelper.getCategoryDataOnline());
            categoryResponse.postValue(categoryList);
        }
    }

    /**
     * Starts as an empty list, so a blank cached string or a Gson parse exception still posts an
     * empty list rather than nothing.
     */
    public void getTopFilterOffline() {
        List<Data> productList = new ArrayList<>();

        if (mDbHelper.getTopFilterCountOnline() > 0) {
            String ListJson = mDbHelper.getTopFilterDataStringOnline();
            if (ListJson != null && !ListJson.equals("")) {
                try {
                    productList = new Gson().fromJson(ListJson, new TypeToken<List<Data>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            topFilterResponse.postValue(productList);
        }
    }

    public void getPromoFromOffline() {
        if (mDbHelper.getPromoCountOnline() > 0) {
            // clear() empties the list the field held before this call, which can be the same
            // object posted earlier as promos when the feature was off. The field then points to
            // the list read from the cache.
            promoList.clear();
            promoList = mDbHelper.getPromoDataOnline();

            // These locals shadow the field, so the code uses this.promoList to read the cached
            // list.
            ArrayList<Promo> promoList = new ArrayList<>();
            ArrayList<Promo> bannerList = new ArrayList<>();

            if (this.promoList.size() > 0) {
                if (UILApplication.getAppFeatures().isShow_banner_and_promo()) {

                    for (Promo promos : this.promoList) {
                        if (promos.getPromoType().equalsIgnoreCase("banner")) {
                            bannerList.add(promos);
                        } else {
                            promoList.add(promos);
                        }
                    }
                } else {
                    promoList = this.promoList;
                }
                // Uses setValue, so this method must run on the main thread. doPromosNBanners
                // calls it directly from its own caller.
                categoryPromoResponse.setValue(promoList);
                categoryBannerResponse.setValue(bannerList);
            }

        }
    }
}
