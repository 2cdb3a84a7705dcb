/*
 * Serves the product search screens. It sends Retrofit calls and AsyncTasks to the merchant REST
 * API and hands each result to its own LiveData, which several calls set to null on failure. A
 * text search runs through LoadProductsPaginationWithText, which lets WebServices fill the shared
 * Constants.productsToDisplay list. It then posts that list at once, or for the stock view sends
 * one loadGodownAll request per product and posts the list when the index counter shows that every
 * reply is in. Filters live as JSON strings in AppProperty.mFilterList: loadProductBasedOnId
 * rewrites them and loadCategoryInfoApi reads them back into a FilterOptions request.
 * loadFilterData reads the category stored by setSelectedCategory, so that call should come first.
 */
package com.pellaro.repository;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellaro.dao.FilterObject;
import com.pellaro.dclist.Album;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.Category;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.FilterObjectPrice;
import com.pellaro.dclist.FilterOptions;
import com.pellaro.dclist.FilterResponse;
import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.filter.FilterType;
import com.pellaro.digitalcatalogue.filter.ProductFilterType;
import com.pellaro.digitalcatalogue.form.ProductSearchActivity;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIClientMcq;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.APIInterfaceMcq;
import com.pellaro.digitalcatalogue.network.model.CategoryInfoResponse;
import com.pellaro.digitalcatalogue.network.model.CategoryResponse;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.pellaro.digitalcatalogue.network.model.GodownInfoResponse;
import com.milalor.util.PreferenceManager;
import com.milalor.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Apart from its own LiveData fields and the index counter, an instance works on static state in
 * AppProperty and Constants. Two instances searching at the same time therefore fill and post the
 * same productsToDisplay list.
 */
public class ProductSearchRepository {
    /**
     * Blocking web-service helper. The AsyncTasks below run its calls off the main thread, and the
     * methods use it for the online check and for showing server messages.
     */
    private final WebServices wsObj = new WebServices();
    /**
     * Retrofit interface built once in the constructor against REST_HOSTNAME plus merchantPath
     * plus a path separator. loadCategoryInfoApi builds its own local one instead.
     */
    private final APIInterface mAPI;
     /**
      * Counts the godown replies received since the last text search.
      * LoadProductsPaginationWithText.onPreExecute resets it to 0, and each loadGodownAll callback
      * adds one. The product list is posted from a godown callback only when this count equals
      * Constants.productsToDisplay.size(), that is once every product's godown data has arrived.
      */
     int index = 0;
    /**
     * Each MutableLiveData below backs exactly one public getter. Only mSubCategoryResponse and
     * mSelectedCategory use setValue, which needs the main thread; the rest use postValue.
     */
    private final MutableLiveData<CategoryResponse> mSubCategoryResponse = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<Product>> mProductResponse = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<FilterObject>> mFilterDataList = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<ProductFilterType>> mFilterProductDataList = new MutableLiveData<>();
    private final MutableLiveData<Category> mSelectedCategory = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mDataCalculated = new MutableLiveData<>();
    private final MutableLiveData<GodownInfoResponse> mGodownResponse = new MutableLiveData<>();
    private final MutableLiveData<CategoryInfoResponse> mCategoryInfoResponse = new MutableLiveData<>();
    private final MutableLiveData<CommonResponse> mGroupResponse = new MutableLiveData<>();

    /**
     * setValue works inside the callback because Retrofit on Android runs callbacks on the main
     * thread by default.
     */
    public void loadSubCategoryBasedOnId(int id) {
        mAPI.getSubcategory(id).enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                // response.body() is null for a non-2xx status, so observers see null both for an
                // HTTP error and for a network failure.
                mSubCategoryResponse.setValue(response.body());
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                mSubCategoryResponse.setValue(null);
            }
        });
    }

    /**
     * Stores the category id in preferences and replaces the filter list with a brand filter, plus
     * a Segment filter when category_name is not empty. It then starts a text search on the Name
     * field. Example: brand "X" with an empty category_name leaves only the brand filter JSON in
     * the list.
     */
    public void loadProductBasedOnId(int id, String brand, String prodname,String category_name) {
        PreferenceManager.setPreference(UILApplication.getAppContext(), "category_id", String.valueOf(id));
        FilterType filterBrand = new FilterType(brand, "brand", "generic");
        FilterType filterCategory = new FilterType(category_name, "Segment", "additionalData");
        // Clearing first drops any filters chosen earlier, so the search and any later
        // loadCategoryInfoApi call see only these one or two entries.
        AppProperty.mFilterList.clear();
        if (!TextUtils.isEmpty(category_name)) {
            AppProperty.mFilterList.add(new Gson().toJson(filterCategory));
        }
        AppProperty.mFilterList.add(new Gson().toJson(filterBrand));
        // The two strings reach getAllProductsBySearch as the search text and the field to match,
        // after a fixed first argument.
        new LoadProductsPaginationWithText().execute(prodname, "Name");
    }

    public void loadProducts(int id) {
        if (AppProperty.buyerUserID > 0) {
            mAPI.getProductByCategoryId(id).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {

                }
            });
        }

    }

    /**
     * Sends the session key, buyer id, product id, product-data id pdid and quantity. The request
     * is sent only when online and a buyer is logged in (id above 0), and no LiveData is changed.
     */
    public void updateCartItemsOnline(int product_id,int pdid,double quantity){
        if (wsObj.isOnline() && AppProperty.buyerUserID > 0) {
            mAPI.updateCart(PreferenceManager.getUserPreference(UILApplication.getAppContext(),"session_key",""), AppProperty.buyerUserID, product_id,pdid, quantity).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                }
                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Requests the filter tabs with the stored login id and password and the selected category.
     * The reply is turned into two lists: general FilterObjects for mFilterDataList, and
     * ProductFilterType rows for the product filter key that the app features name.
     */
    public void loadFilterData() {
        mAPI.getFilterTabData(
                PreferenceManager.getUserPreference(UILApplication.getAppContext(), "loginid", ""),
                PreferenceManager.getUserPreference(UILApplication.getAppContext(), "password", ""),
                String.valueOf(mSelectedCategory.getValue() != null && mSelectedCategory.getValue().getCategoryId() > 0 ? mSelectedCategory.getValue().getCategoryId() : 0))
                .enqueue(new Callback<FilterResponse>() {
                    @Override
                    public void onResponse(Call<FilterResponse> call, Response<FilterResponse> response) {
                        ArrayList<FilterObject> mListFilterObject = new ArrayList<>();
                        ArrayList<ProductFilterType> mFilterProductData = new ArrayList<>();
                        FilterObject filterObject;
                        FilterResponse mFilterResponse = response.body();
                        // Only a status of "success" in any letter case is parsed. Any other reply
                        // shows the server message and posts null.
                        if (mFilterResponse != null && mFilterResponse.getStatus()
                                .equalsIgnoreCase("success")) {
                            try {
                                // Only object-shaped filter data is walked. Any other shape ends
                                // the callback with neither list posted.
                                if (!mFilterResponse.getFilterData().isJsonNull() && mFilterResponse.getFilterData().isJsonObject()) {
                                    Set<Map.Entry<String, JsonElement>> mEntrySet = ((JsonObject) mFilterResponse.getFilterData()).entrySet();
                                    for (Map.Entry<String, JsonElement> mEntry : mEntrySet) {
                                        String k = mEntry.getKey();
                                        JsonElement v = mEntry.getValue();
                                        // The price keys never become filter objects, because both
                                        // branches end in a continue. They only set the app-wide
                                        // price bounds.
                                        if (k.equalsIgnoreCase("maxprice") || k.equalsIgnoreCase("minprice")) {
                                            FilterObjectPrice prices = new Gson().fromJson(v, FilterObjectPrice.class);
                                            if (k.equalsIgnoreCase("maxprice")) {
                                                try {
                                                    // The value is parsed as a double and truncated:
                                                    // "1499.75" becomes 1499. If parsing fails, the max
                                                    // falls back to 99999 and then reaches the continue
                                                    // below, while the min falls back to 0.
                                                    AppProperty.allProductOverAllMaxPrice = (int) Double.parseDouble(prices.getValue());
                                                    continue;
                                                } catch (Exception e) {
                                                    AppProperty.allProductOverAllMaxPrice = 99999;
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                try {
                                                    AppProperty.allProductOverAllMinPrice = (int) Double.parseDouble(prices.getValue());
                                                } catch (Exception e) {
                                                    AppProperty.allProductOverAllMinPrice = 0;
                                                    e.printStackTrace();
                                                }
                                            }
                                            continue;
                                        }
                                        // The product-filter list is built from the key named by
                                        // getProduct_filter_category, tried on each non-price key
                                        // until it is filled. The isEmpty check stops it from
                                        // being rebuilt once it has entries.
                                        if (mFilterProductData.isEmpty() && !mFilterResponse.getFilterData().isJsonNull() && mFilterResponse.getFilterData().isJsonObject() && !UILApplication.getAppFeatures().getProduct_filter_category().isEmpty()) {
                                            JsonObject jsoni = mFilterResponse.getFilterData();
                                            if (jsoni.has(UILApplication.getAppFeatures().getProduct_filter_category())) {
                                                filterObject = new Gson().fromJson(jsoni.getAsJsonObject(UILApplication.getAppFeatures().getProduct_filter_category()), FilterObject.class);
                                                for (String filterData : filterObject.getValue()) {
                                                    // Each value of that filter becomes a
                                                    // ProductFilterType that starts unchecked (false)
                                                    // and carries the filter's title and type.
                                                    mFilterProductData.add(new ProductFilterType(filterData, filterObject.getTitle(), filterObject.getType(), false));
                                                }
                                            }
                                        }
                                        if (mFilterProductData.size() > 0) {
                                            // The same list instance is posted on every pass.
                                            // postValue keeps only the latest value until the main
                                            // thread delivers it, so observers end with the full
                                            // list.
                                            mFilterProductDataList.postValue(mFilterProductData);
                                        }
                                        // Every non-price key, including the product-filter key
                                        // itself, also joins the general list when it has at least
                                        // one value.
                                        filterObject = new Gson().fromJson(v, FilterObject.class);
                                        if (filterObject.getValue() != null && filterObject.getValue().size() > 0) {
                                            mListFilterObject.add(filterObject);
                                            // The list is posted after each addition, so an
                                            // observer may see it grow before the final post that
                                            // holds all entries.
                                            mFilterDataList.postValue(mListFilterObject);
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                // Any exception in parsing posts null, which replaces whatever
                                // partial list was posted before.
                                e.printStackTrace();
                                mFilterDataList.postValue(null);
                            }
                        } else {
                            if (mFilterResponse != null) {
                                wsObj.displayMessage(null, mFilterResponse.getMessage(), 0);
                            }
                            mFilterDataList.postValue(null);
                        }

                    }

                    @Override
                    public void onFailure(Call<FilterResponse> call, Throwable t) {
                        mFilterDataList.postValue(null);
                    }
                });

    }
    /**
     * productid and pdid arrive as strings and are parsed to int before the request is built, so
     * non-numeric input throws before anything is sent.
     */
    public void loadGodown(String pdid,String productid,int avlQty) {
        mAPI.godownInfo( Integer.parseInt(productid), Integer.parseInt(pdid), AppProperty.buyerUserID).enqueue(new Callback<GodownInfoResponse>() {
            @Override
            public void onResponse(Call<GodownInfoResponse> call, Response<GodownInfoResponse> response) {
                // The whole body, or null on an HTTP error, goes to mGodownResponse. Unlike
                // loadGodownAll, no product in the shared list is changed.
                mGodownResponse.postValue(response.body());
            }

            @Override
            public void onFailure(Call<GodownInfoResponse> call, Throwable t) {
                mGodownResponse.postValue(null);
            }
        });


    }
    /**
     * Turns the JSON strings in AppProperty.mFilterList into one FilterOptions request. Generic
     * entries are split into brand, color and size lists, additionalData entries are joined with
     * commas, and the selected price range is added. The request is sent as JSON to
     * getCategoryInfo only when online.
     */
    public void loadCategoryInfoApi(int categoryId) {

        FilterOptions request = new FilterOptions();
        StringBuilder mAdditionalData;

        ArrayList<String> brand = new ArrayList<>();
        ArrayList<String> color = new ArrayList<>();
        ArrayList<String> sizeUnitValue = new ArrayList<>();
        ArrayList<String> sizeUnit = new ArrayList<>();

        mAdditionalData = new StringBuilder();

        for (String value : AppProperty.mFilterList) {
            JsonObject a = new Gson().fromJson(value, JsonObject.class);
            // Each entry needs a "type". Generic entries also need "requestKey" and "value", which
            // is the shape that loadProductBasedOnId writes through FilterType.
            String type = a.get("type").getAsString();
            if (type.equalsIgnoreCase("generic")) {
                String requestKey = a.get("requestKey").getAsString();
                // Plain sizeUnit and sizeUnitValue entries are skipped. Those two request lists
                // are filled only from sizeUnitCombined entries.
                if(!requestKey.equalsIgnoreCase("sizeUnit") &&!requestKey.equalsIgnoreCase("sizeUnitValue")){
                    String values = a.get("value").getAsString().trim();

                    // A combined entry holds "value|unit". Example: "10|cm" adds "10" to
                    // sizeUnitValue and "cm" to sizeUnit. "|10|" is trimmed to "10", which has no
                    // pipe, so only a value is added and the two lists can differ in length.
                    if (requestKey.equalsIgnoreCase("sizeUnitCombined")) {
                        if (values.startsWith("|")) {
                            values = values.replaceFirst("\\|", "");
                        }
                        if (values.endsWith("|")) {
                            values = values.substring(0, values.length() - 1);
                        }
                        //if sizevalue is null then remove the pipes
                        if (values.equalsIgnoreCase("|")) {
                            values = "";
                        }

                        if (!values.equalsIgnoreCase("") && values.contains("|")) {
                            try {
                                // Example: "10||" is trimmed only once to "10|", and split drops
                                // the trailing empty part. Reading index 1 then throws, and the
                                // catch stores "10|" as the value with an empty unit.
                                String[] sizeUnitVal = values.split("\\|");
                                sizeUnitValue.add(sizeUnitVal[0]);
                                sizeUnit.add(sizeUnitVal[1]);

                            } catch (Exception e) {
                                e.printStackTrace();
                                sizeUnitValue.add(values);
                                sizeUnit.add("");
                            }
                        } else {
                            sizeUnitValue.add(values);
                        }
                    } else if (requestKey.equalsIgnoreCase("brand")) {
                        // Brand and color values are trimmed before they are added. Other generic
                        // request keys are ignored.
                        brand.add(a.get("value").getAsString().trim());
                    } else if (requestKey.equalsIgnoreCase("color")) {
                        color.add(a.get("value").getAsString().trim());
                    }
                }

            } else if (type.equalsIgnoreCase("additionalData")) {
                // Values are joined with a trailing comma each, e.g. "Shirts,Cotton,".
                // Util.removeCommas is applied to the result before it is set on the request.
                mAdditionalData.append(a.get("value").getAsString());
                mAdditionalData.append(",");
            }
        }


        // Additional data Added
        if (!TextUtils.isEmpty(mAdditionalData.toString())) {
            request.setAdditionalData(Util.removeCommas(mAdditionalData.toString()));
        }

        // Size Units Added
        if (sizeUnit.size() > 0) {
            request.setSizeUnit(sizeUnit);
        }

        // Size Values Added
        if (sizeUnitValue.size() > 0) {
            request.setSizeUnitValue(sizeUnitValue);
        }

        // Brand Values Added
        if (brand.size() > 0) {
            request.setBrand(brand);
        }

        if (color.size() > 0) {
            request.setColor(color);
        }
        // The price bounds are always sent, taken from the user's current selection in
        // AppProperty.
        request.setMaxPrice(AppProperty.selected_maxPrice);
        request.setMinPrice(AppProperty.selected_minPrice);

        // This local client uses "/" where the constructor uses File.separator; on Android both
        // give the same base path. It shadows the mAPI field.
        APIInterface mAPI = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(com.pellaro.digitalcatalogue.network.APIInterface.class);
        // When offline, no request is made and nothing is posted, so observers keep the previous
        // value.
        if (wsObj.isOnline()) {
            try {
                mAPI.getCategoryInfo(categoryId,"",new Gson().toJson(request)).enqueue(new Callback<CategoryInfoResponse>() {
                    @Override
                    public void onResponse(Call<CategoryInfoResponse> call, retrofit2.Response<CategoryInfoResponse> response) {
                        mCategoryInfoResponse.postValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<CategoryInfoResponse> call, Throwable t) {
                        mCategoryInfoResponse.postValue(null);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void loadQuestionsGroup(String id) {
        // Uses the separate MCQ client with its fixed header. The body, or null, goes to
        // mGroupResponse.
        APIClientMcq.getClient().create(APIInterfaceMcq.class).getQuestionsGroup(APIClientMcq.HEADER, id).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                mGroupResponse.postValue(response.body());
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                mGroupResponse.postValue(null);
            }
        });
    }

    //TryNow
    public void getTryNowData(Product product){
        // Runs only when online and a buyer is logged in. It reads the first product-data entry,
        // and if that list is empty the exception is caught and no request is sent.
        if (wsObj.isOnline() && AppProperty.buyerUserID > 0) {
            try {
                    mAPI.checkTryNow(PreferenceManager.getUserPreference(UILApplication.getAppContext(),"session_key",""),product.getProductId(),product.getProductDataList().get(0).getId(),AppProperty.buyerUserID).enqueue(new Callback<CommonResponse>() {
                        @Override
                        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                            // The reply is not read. Any answer reposts the whole shared product
                            // list, so a search posts the list once per Purchase product reply.
                            mProductResponse.postValue(Constants.productsToDisplay);
                        }

                        @Override
                        public void onFailure(Call<CommonResponse> call, Throwable t) {

                        }
                    });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same request shape and guard as getTryNowData, but addTryNow's body goes to
     * mTryNowAddResponse. A failure leaves that value unchanged.
     */
    public void getTryNowAdd(Product product){
        if (wsObj.isOnline() && AppProperty.buyerUserID > 0) {
            try {
                    mAPI.addTryNow(PreferenceManager.getUserPreference(UILApplication.getAppContext(),"session_key",""),product.getProductId(),product.getProductDataList().get(0).getId(),AppProperty.buyerUserID).enqueue(new Callback<CommonResponse>() {
                        @Override
                        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                            mTryNowAddResponse.postValue(response.body());
                        }

                        @Override
                        public void onFailure(Call<CommonResponse> call, Throwable t) {

                        }
                    });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public void setSelectedCategory(Category category) {
        // setValue makes the category readable at once, so loadFilterData called right after on
        // the main thread sees it.
        mSelectedCategory.setValue(category);
    }

    /**
     * The totals are worked out synchronously inside Util. The posted true only tells observers
     * that the work is done.
     */
    public void calculateCartTotal(String source) {
        Util.countTotalQuantityAmount(source);
        mDataCalculated.postValue(true);
    }

    public void createAlbum(String albumName, String desc, String url, String product_ids, String profileName, String token) {
        // The argument order must match createNewAlbum's parameters, because CreateAlbum passes
        // params by position.
        new CreateAlbum().execute(albumName, desc, url, product_ids, profileName, token);
    }

    public void updateAlbum(int id, String name, String desc, String url, String product_ids, String userName, String token) {
        // The id travels as a string because AsyncTask params share one type. UpdateAlbum parses
        // it back to int.
        new UpdateAlbum().execute(String.valueOf(id), name, desc, url, product_ids, userName, token);
    }

    public void uploadAlbumImages(String localPath, String productIds) {
        new UploadAlbumImage().execute(localPath, productIds);
    }

    public void loadAllAlbums(int start, int end) {
        // start and end are turned into strings for the String-typed AsyncTask and parsed back in
        // doInBackground.
        new LoadAllAlbums().execute(String.valueOf(start), String.valueOf(end));
    }

    public void loadAllAlbumsWithMerge(int start, int end) {
        // Runs LoadAllAlbumsWithoutMerge, whose doInBackground returns null. Observers of
        // getAlbumsMerge therefore receive null as a completion signal.
        new LoadAllAlbumsWithoutMerge().execute(String.valueOf(start), String.valueOf(end));
    }
    public LiveData<CategoryResponse> getSubcategory() {
        return mSubCategoryResponse;
    }

    public LiveData<ArrayList<Product>> getProducts() {
        return mProductResponse;
    }

    public LiveData<Category> getSelectedSubcategory() {
        return mSelectedCategory;
    }

    public LiveData<ArrayList<FilterObject>> getFilterData() {
        return mFilterDataList;
    }

    public LiveData<ArrayList<ProductFilterType>> getProductFilterData() {
        return mFilterProductDataList;
    }

    public LiveData<Boolean> getCartCalculatedData() {
        return mDataCalculated;
    }

    public LiveData<GodownInfoResponse> getGodownResponse() {
        return mGodownResponse;
    }

    public LiveData<CategoryInfoResponse> getCategoryInfoResponse() {
        return mCategoryInfoResponse;
    }

    /**
     * These getters are typed Object. The values posted are Boolean for create and update,
     * ArrayList<Album> for loading, a String for uploads, and null for the merge load.
     */
    public LiveData<Object> createAlbumResponse() {
        return mCreateAlbumResponse;
    }

    public LiveData<Object> updateAlbumResponse() {
        return mUpdateAlbumResponse;
    }

    public LiveData<Object> uploadImagesResponse() {
        return mUploadAlbumResponse;
    }

    public LiveData<Object> getAlbums() {
        return mLoadAlbumResponse;
    }

    public LiveData<Object> getAlbumsMerge() {
        return mLoadAlbumMergeResponse;
    }

    public LiveData<CommonResponse> getGroupResponse() {
        return mGroupResponse;
    }

    public LiveData<CommonResponse> getTryAddNow(){
        return mTryNowAddResponse;
    }

    /**
     * This is declared after the getters, but field initializers still run before the constructor
     * body, so it exists before any call.
     */
    private final MutableLiveData<CommonResponse> mTryNowAddResponse = new MutableLiveData<>();

    public ProductSearchRepository() {
        // Base URL is REST_HOSTNAME, then merchantPath, then a separator. Every method except
        // loadCategoryInfoApi and loadQuestionsGroup uses this client.
        mAPI = APIClient.getClient(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + File.separator).create(APIInterface.class);

    }

    private final MutableLiveData<Object> mCreateAlbumResponse = new MutableLiveData<>();
    private final MutableLiveData<Object> mUpdateAlbumResponse = new MutableLiveData<>();
    private final MutableLiveData<Object> mLoadAlbumResponse = new MutableLiveData<>();
    private final MutableLiveData<Object> mLoadAlbumMergeResponse = new MutableLiveData<>();
    private final MutableLiveData<Object> mUploadAlbumResponse = new MutableLiveData<>();

    /**
     * Runs wsObj.createNewAlbum off the main thread and posts its Boolean result to
     * mCreateAlbumResponse.
     */
    public class CreateAlbum extends AsyncTask<String, String, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            return wsObj.createNewAlbum(params[0], params[1], params[2], params[3], params[4], params[5]);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            mCreateAlbumResponse.postValue(result);
            super.onPostExecute(result);
        }
    }

    public class UpdateAlbum extends AsyncTask<String, String, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // params[0] is the id string from updateAlbum. The rest follow updateAlbum's order:
            // name, description, url, product ids, user name, token.
            return wsObj.updateAlbum(Integer.parseInt(params[0]), params[1], params[2], params[3], params[4], params[5], params[6]);

        }

        @Override
        protected void onPostExecute(Boolean result) {
            mUpdateAlbumResponse.postValue(result);
            super.onPostExecute(result);
        }
    }

    /**
     * Loads the albums between start and end with false as the third argument, and posts the list,
     * which may be null, to mLoadAlbumResponse.
     */
    public class LoadAllAlbums extends AsyncTask<String, String, ArrayList<Album>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<Album> doInBackground(String... params) {
            return wsObj.getAllAlbums(Integer.parseInt(params[0]), Integer.parseInt(params[1]),false);
        }

        @Override
        protected void onPostExecute(ArrayList<Album> result) {
            mLoadAlbumResponse.postValue(result);
            super.onPostExecute(result);
        }
    }

    public class LoadAllAlbumsWithoutMerge extends AsyncTask<String, String, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // The helper's result is discarded and the task returns null, so only completion is
            // reported.
            wsObj.getAllAlbumsWithOutMerge(Integer.parseInt(params[0]), Integer.parseInt(params[1]));
            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            mLoadAlbumMergeResponse.postValue(result);
            super.onPostExecute(result);
        }
    }

    /**
     * Resolves an image path to a server path. Addresses starting with "http" are already on the
     * server and lose the IMAGEPATH prefix; an existing local file is uploaded and the server's
     * reply returned; a missing file gives "".
     */
    public class UploadAlbumImage extends AsyncTask<String, Void, String> {
        String productIds = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... path) {
            String localPath = path[0];
            productIds = path[1];
            if (localPath.startsWith("http")) {
                String serverPath = localPath;
                // replace removes every occurrence of IMAGEPATH. Example: IMAGEPATH followed by
                // "a.jpg" becomes "a.jpg".
                serverPath = serverPath.replace(AppProperty.IMAGEPATH, "");
                return serverPath;
            } else {
                File file = new File(localPath);
                if (file.exists()) {
                    // The file is sent with an empty second argument, and the helper's returned
                    // string is passed to the observer as it is.
                    return wsObj.uploadFile(file, "");
                } else
                    return "";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            mUploadAlbumResponse.postValue(result);
        }
    }

    /**
     * Fetches stock for one product using its first product-data id. When the reply succeeds with
     * a non-empty stock list, the godown list is attached to the product and the product is
     * written back at its index in the shared list.
     */
    public void loadGodownAll(Product product){
        mAPI.godownInfo( product.getProductId(), product.getProductDataList().get(0).getId(), AppProperty.buyerUserID).enqueue(new Callback<GodownInfoResponse>() {
            @Override
            public void onResponse(Call<GodownInfoResponse> call, Response<GodownInfoResponse> response) {
                // Each reply counts, whether or not it carried stock, so products without stock do
                // not hold the list back.
                index = index + 1;
                if (response != null && response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    if (response.body().getStock().getStockList() != null && response.body().getStock().getStockList().size() > 0) {
                        // indexOf finds the product through equals. Writing it back keeps the list
                        // order while the same object gains its godown list.
                        int poss = Constants.productsToDisplay.indexOf(product);
                        product.setGodownList(response.body().getStock().getStockList());
                        Constants.productsToDisplay.set(poss,product);

                    }
                }
                // Example: with 3 products, the first two replies raise index to 1 and 2, and the
                // third makes it 3 and posts the list, whatever order the replies arrive in.
                if(index==Constants.productsToDisplay.size())
                    mProductResponse.postValue(Constants.productsToDisplay);

            }

            @Override
            public void onFailure(Call<GodownInfoResponse> call, Throwable t) {
                // Failures count as well, so one failed request does not stop the final post.
                index = index + 1;
                if(index==Constants.productsToDisplay.size())
                    mProductResponse.postValue(Constants.productsToDisplay);
            }
        });
    }

    /**
     * Loads the page numbered by the first Integer into the shared product list through
     * WebServices. For the merchant path matched below, try-now replies then repost the list.
     */
    public class LoadProductsWithPagination extends AsyncTask<Integer, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Integer... integers) {
            try {
            // Exceptions are caught so onPostExecute still runs and the follow-up requests are
            // still sent.
            wsObj.getAllProductsWithPagination(integers[0]);}
                catch (Exception e){
                    e.printStackTrace();
                }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // For this merchant path, each Purchase product starts a getTryNowData request, and
            // the list is posted only from those replies.
            if(ClientConfig.merchantPath.equalsIgnoreCase("friends")){
                for(Product prodd:Constants.productsToDisplay) {
                    if (prodd.getType().equalsIgnoreCase("Purchase")) {
                        getTryNowData(prodd);
                    }
                }
            }
        }
    }

    /**
     * Runs a text search. The first parameter is the search text and the second names the field to
     * match; the helper gets a fixed first argument.
     */
    public class LoadProductsPaginationWithText extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Reset before the search runs, so the godown replies of this search count from zero.
            index=0;
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... integers) {
            try {
                // Despite the name, integers holds the two strings passed from
                // loadProductBasedOnId.
                wsObj.getAllProductsBySearch("cw",integers[0],integers[1]);}
            catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // For this merchant path the list reaches observers only through getTryNowData
            // replies, so a search with no Purchase products posts nothing.
            if(ClientConfig.merchantPath.equalsIgnoreCase("friends")){
                for(Product prodd:Constants.productsToDisplay) {
                    if (prodd.getType().equalsIgnoreCase("Purchase")) {
                        getTryNowData(prodd);
                    }
                }
            } else {
                // For the stock view, the list is posted by loadGodownAll's callbacks after the
                // godown requests. Otherwise (or when nothing was found) it is posted at once.
                if(ProductSearchActivity.TYPE.equalsIgnoreCase("stock") && Constants.productsToDisplay.size() > 0){
                    for(Product prodd:Constants.productsToDisplay) {
                        loadGodownAll(prodd);
                    }
                }else {
                    mProductResponse.postValue(Constants.productsToDisplay);
                }
            }
        }
    }

}
