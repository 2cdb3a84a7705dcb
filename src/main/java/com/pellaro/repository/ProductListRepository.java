/*
 * Loads catalogue data for the product list and album screens and publishes each result through
 * its own LiveData, which callers observe through the matching getter. Most loads enqueue a
 * Retrofit call and post the response body, or null on failure. The rest run a blocking
 * WebServices method inside an AsyncTask and post its result from onPostExecute. State is also
 * shared through static fields: loadProductBasedOnId rewrites AppProperty.mFilterList, which
 * loadCategoryInfoApi later turns into a request, and product loading republishes
 * Constants.productsToDisplay. loadFilterData reads the category stored by setSelectedCategory, so
 * that setter should run first.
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
import com.pellaro.dclist.ProductData;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.filter.FilterType;
import com.pellaro.digitalcatalogue.filter.ProductFilterType;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListRepository {
    /**
     * One WebServices instance serves the AsyncTasks, the isOnline checks that gate several
     * requests, and the message shown when a filter request is rejected.
     */
    private final WebServices wsObj = new WebServices();

    private final APIInterface mAPI;
    {
        APIInterface mAPI1;
        // The base URL is fixed when the repository is built, so a later change to
        // ClientConfig.merchantPath does not reach this client; the trailing separator keeps
        // Retrofit's relative endpoint paths under the merchant path.
        mAPI1 = APIClient.getClient(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + File.separator)
                .create(APIInterface.class);
        mAPI = mAPI1;
    }

    /**
     * Written with setValue from the Retrofit callback, which Retrofit delivers on the Android
     * main thread.
     */
    private final MutableLiveData<CategoryResponse> mSubCategoryResponse = new MutableLiveData<>();
    /**
     * Always holds the Constants.productsToDisplay list object itself, so every post hands
     * observers the same shared list.
     */
    private final MutableLiveData<ArrayList<Product>> mProductResponse = new MutableLiveData<>();

    /**
     * Full list of non-price filter groups, rebuilt and posted by loadFilterData; it becomes null
     * when that request fails or is rejected.
     */
    private final MutableLiveData<ArrayList<FilterObject>> mFilterDataList = new MutableLiveData<>();
    /**
     * Values of the filter group named by the app features' product filter category, each wrapped
     * as an unselected ProductFilterType.
     */
    private final MutableLiveData<ArrayList<ProductFilterType>> mFilterProductDataList = new MutableLiveData<>();
    private final MutableLiveData<Category> mSelectedCategory = new MutableLiveData<>();
    /**
     * Only ever set to true, so observers treat each emission as a signal that the cart totals
     * were recalculated.
     */
    private final MutableLiveData<Boolean> mDataCalculated = new MutableLiveData<>();

    private final MutableLiveData<GodownInfoResponse> mGodownResponse = new MutableLiveData<>();
    private final MutableLiveData<CategoryInfoResponse> mCategoryInfoResponse = new MutableLiveData<>();
    private final MutableLiveData<CommonResponse> mGroupResponse = new MutableLiveData<>();
    private final MutableLiveData<CommonResponse> mTryNowAddResponse = new MutableLiveData<>();

    /**
     * These album results are typed Object because the tasks post a Boolean, an album list, or an
     * uploaded-image path.
     */
    private final MutableLiveData<Object> mCreateAlbumResponse = new MutableLiveData<>();
    private final MutableLiveData<Object> mUpdateAlbumResponse = new MutableLiveData<>();
    private final MutableLiveData<Object> mLoadAlbumResponse = new MutableLiveData<>();
    private final MutableLiveData<Object> mLoadAlbumMergeResponse = new MutableLiveData<>();
    private final MutableLiveData<Object> mUploadAlbumResponse = new MutableLiveData<>();


    /**
     * A non-successful HTTP response leaves response.body() null, so observers see null for both
     * error responses and network failures.
     */
    public void loadSubCategoryBasedOnId(int id) {
        Call<CategoryResponse> request = mAPI.getSubcategory(id);
        request.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                mSubCategoryResponse.setValue(response.body());
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                mSubCategoryResponse.setValue(null);
            }
        });
    }

    /**
     * Replaces the global filter list before loading. The brand filter is always added, even when
     * ascGeneric is empty. The segment filter is added only when ascAdditionalData has text. For
     * example, ("Acme", "") leaves a single brand entry, while ("Acme", "Retail") leaves two.
     */
    public void loadProductBasedOnId(int catId, String ascGeneric, String ascAdditionalData) {

        com.pellaro.digitalcatalogue.filter.FilterType brandFilter = new com.pellaro.digitalcatalogue.filter.FilterType(ascGeneric, "brand", "generic");
        com.pellaro.digitalcatalogue.filter.FilterType ascFilter = new com.pellaro.digitalcatalogue.filter.FilterType(ascAdditionalData, "Segment", "additionalData");

        // Clearing first keeps filters from the previously viewed category out of the list that
        // loadCategoryInfoApi reads.
        AppProperty.mFilterList.clear();
        AppProperty.mFilterList.add(new Gson().toJson(brandFilter));
        if (!TextUtils.isEmpty(ascAdditionalData))
            AppProperty.mFilterList.add(new Gson().toJson(ascFilter));
        new LoadProductsWithPagination().execute(new Integer[]{catId});

    }

    /**
     * Runs the paginated product fetch off the main thread, then publishes
     * Constants.productsToDisplay on the main thread.
     */
    public class LoadProductsWithPagination extends AsyncTask<Integer, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Integer... params) {
            try {
                // Exceptions are only logged. onPostExecute still runs and publishes whatever the
                // shared list holds at that point.
                wsObj.getAllProductsWithPagination(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            //Load Products for Friends with try add now
            if(ClientConfig.merchantPath.equalsIgnoreCase("friends")) {
                // Each product of type "Purchase" starts its own try-now check. Each successful
                // check posts the list again, so observers may receive the same list several times
                // after this first post.
                for (Product prod : Constants.productsToDisplay) {
                    if(prod.getType().equalsIgnoreCase("Purchase")) {
                        getTryNowData(prod);
                    }
                }
            }

            //Posting Data to Live Data Object
            mProductResponse.postValue(Constants.productsToDisplay);
        }
    }

    /**
     * Sends a request only when a buyer is logged in (buyerUserID above zero). Nothing from the
     * response is posted to any LiveData.
     */
    public void loadProducts(int id) {

        if(AppProperty.buyerUserID>0) {

            Call<CommonResponse> request = mAPI.getProductByCategoryId(id);
            request.enqueue(new Callback<CommonResponse>() {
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
     * Fire-and-forget cart update that is skipped when offline or when no buyer is logged in. The
     * session key comes from user preferences and defaults to an empty string.
     */
    public void updateCartItemsOnline(int productId,int productDataId,double userenteredQuantity) {

        if(wsObj.isOnline() && AppProperty.buyerUserID>0) {

            Call<CommonResponse> request = mAPI.updateCart(PreferenceManager.getUserPreference(UILApplication.getAppContext(),"session_key",""),AppProperty.buyerUserID,productId,productDataId,userenteredQuantity);
            request.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                }
            });

        }
    }

    public void loadFilterData() {


        // The category argument is the selected category's id as text, or "0" when none is
        // selected or its id is not positive. Id 12 sends "12", while id -3 or no selection sends
        // "0".
        Call<FilterResponse> request = mAPI.getFilterTabData(PreferenceManager.getUserPreference(UILApplication.getAppContext(),"loginid",""), PreferenceManager.getUserPreference(UILApplication.getAppContext(),"password",""), mSelectedCategory.getValue() != null ? String.valueOf(mSelectedCategory.getValue().getCategoryId() > 0 ? mSelectedCategory.getValue().getCategoryId() : 0) : "0");
        request.enqueue(new Callback<FilterResponse>() {
            @Override
            public void onResponse(Call<FilterResponse> call, Response<FilterResponse> response) {

                ArrayList<FilterObject> obj = new ArrayList<>();

                ArrayList<ProductFilterType> objProduct = new ArrayList<>();

                FilterResponse body = response.body();
                // The status is compared case-insensitively. Any other status shows the server
                // message and posts null instead of a filter list.
                if(body!=null&&body.getStatus().equalsIgnoreCase("success")) {
                    try {
                        if (!body.getFilterData().isJsonNull() && body.getFilterData().isJsonObject()) {
                            for (Map.Entry<String, JsonElement> stringJsonElementEntry : body.getFilterData().entrySet()) {

                                String key = stringJsonElementEntry.getKey();
                                // The two price keys set global bounds rather than becoming filter
                                // groups. A value of "1500.75" becomes 1500 after truncation. Text
                                // that cannot be parsed falls back to 99999 for the maximum or 0
                                // for the minimum.
                                if (key.equalsIgnoreCase("maxprice") || key.equalsIgnoreCase("minprice")) {
                                    FilterObjectPrice priceObj = new Gson().fromJson(stringJsonElementEntry.getValue(), FilterObjectPrice.class);
                                    if (key.equalsIgnoreCase("maxprice")) {
                                        try {
                                            AppProperty.allProductOverAllMaxPrice = (int) Double.parseDouble(priceObj.getValue());
                                        } catch (Exception e) {
                                            AppProperty.allProductOverAllMaxPrice = 99999;
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            AppProperty.allProductOverAllMinPrice = (int) Double.parseDouble(priceObj.getValue());
                                        } catch (Exception e) {
                                            AppProperty.allProductOverAllMinPrice = 0;
                                            e.printStackTrace();
                                        }
                                    }
                                } else {


                                    //Collecting values of the configured product filter category
                                    if (!body.getFilterData().isJsonNull() && body.getFilterData().isJsonObject()) {
                                        // The isEmpty guard means extraction runs only once per
                                        // response, on the first non-price entry that finds the
                                        // configured key. The key is looked up in the whole filter
                                        // object rather than in the current entry, so its position
                                        // in the loop does not matter.
                                        if (objProduct.isEmpty() && !UILApplication.getAppFeatures().getProduct_filter_category().isEmpty()) {
                                            JsonObject jsonObject = body.getFilterData();
                                            if (jsonObject.has(UILApplication.getAppFeatures().getProduct_filter_category())) {
                                                JsonObject param = jsonObject.getAsJsonObject(UILApplication.getAppFeatures().getProduct_filter_category());
                                                FilterObject obj2 = new Gson().fromJson(param, FilterObject.class);



                                                // A configured group with values ["Cotton","Silk"]
                                                // yields two ProductFilterType items, both carrying
                                                // the group's title and type and both unselected.
                                                for (String substring : obj2.getValue()) {
                                                    objProduct.add(new ProductFilterType(substring, obj2.getTitle(), obj2.getType(), false));
                                                }

                                            }
                                        }
                                    }

                                    // The list is posted again for every later non-price entry.
                                    // Because postValue only keeps the latest pending value,
                                    // observers usually see it once.
                                    if(objProduct.size()>0) {
                                        mFilterProductDataList.postValue(objProduct);
                                    }



                                    // Each non-price entry, including the configured product
                                    // filter group, is parsed as a FilterObject. Only groups with
                                    // at least one value are kept, and the growing list is posted
                                    // after each addition.
                                    FilterObject object = new Gson().fromJson(stringJsonElementEntry.getValue(), FilterObject.class);

                                    if (object.getValue() != null && object.getValue().size() > 0) {
                                        obj.add(object);
                                        mFilterDataList.postValue(obj);
                                    }
                                }

                            }
                        }
                    } catch (Exception e) {
                        // A parse error partway through posts null and replaces any partial list.
                        // The product filter list that was already posted stays as it was.
                        e.printStackTrace();
                        mFilterDataList.postValue(null);
                    }
                } else {
                    if (body != null) {
                        wsObj.displayMessage(null,body.getMessage(),0);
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
     * Both id strings are parsed before the call is built, so non-numeric text throws
     * NumberFormatException and no request is sent.
     */
    public void loadGodown(String mPdid, String mProductId,int mInitialProductSelectedQuantity) {
        Call<GodownInfoResponse> request = mAPI.godownInfo(Integer.parseInt(mProductId),Integer.parseInt(mPdid),AppProperty.buyerUserID);
        request.enqueue(new Callback<GodownInfoResponse>() {
            @Override
            public void onResponse(Call<GodownInfoResponse> call, Response<GodownInfoResponse> response) {
                mGodownResponse.postValue(response.body());
            }

            @Override
            public void onFailure(Call<GodownInfoResponse> call, Throwable t) {
                mGodownResponse.postValue(null);
            }
        });
    }

    /**
     * Turns the JSON filter entries in AppProperty.mFilterList into a FilterOptions body and
     * requests category info for the given id. Lists that stay empty are left unset on the body
     * instead of being sent as empty arrays.
     */
    public void loadCategoryInfoApi(int categoryid) {

        FilterOptions object = new FilterOptions();

        StringBuilder str = new StringBuilder();
        ArrayList<String> brand = new ArrayList<>();
        ArrayList<String> color = new ArrayList<>();
        ArrayList<String> sizeUnitValue = new ArrayList<>();
        ArrayList<String> sizeUnit = new ArrayList<>();

        for (String item : AppProperty.mFilterList) {
            JsonObject object1 = new Gson().fromJson(item, JsonObject.class);
            // Each entry is expected to hold "type", "requestKey" and "value" string fields. A
            // missing field makes get() return null, and the following call then throws.
            String itemTypeString = object1.get("type").getAsString();
            if (itemTypeString.equalsIgnoreCase("generic")) {

                String requestKey = object1.get("requestKey").getAsString();
                // Plain sizeUnit and sizeUnitValue entries are skipped. Size data is read only
                // from sizeUnitCombined values of the form value|unit.
                if(!requestKey.equalsIgnoreCase("sizeUnit") && !requestKey.equalsIgnoreCase("sizeUnitValue")) {

                    String itemStr = object1.get("value").getAsString().trim();
                    // For example, "|10|kg|" loses its leading pipe to give "10|kg|", then its
                    // trailing pipe to give "10|kg", and splits into value "10" and unit "kg". A
                    // value with no pipe, such as "5", adds only a size value, so the two size
                    // lists can differ in length.
                    if (requestKey.equalsIgnoreCase("sizeUnitCombined")) {

                        if(itemStr.startsWith("|")) {
                            itemStr = itemStr.replaceFirst("\\|", "");
                        }
                        if (itemStr.endsWith("|")) {
                            itemStr = itemStr.substring(0, itemStr.length() - 1);
                        }

                        if (itemStr.equalsIgnoreCase("|")) {
                            itemStr = "";
                        }

                        if(!itemStr.equalsIgnoreCase("") && itemStr.contains("|")) {
                            try {
                                // When stripping leaves a string such as "a|", split drops the
                                // trailing empty part and index 1 throws. The catch then keeps the
                                // whole string as the value and pairs it with an empty unit.
                                String[] itemStrArr = itemStr.split("\\|");
                                sizeUnitValue.add(itemStrArr[0]);
                                sizeUnit.add(itemStrArr[1]);
                            } catch (Exception e) {
                                e.printStackTrace();
                                sizeUnitValue.add(itemStr);
                                sizeUnit.add("");
                            }
                        } else {
                            sizeUnitValue.add(itemStr);
                        }
                    } else if (requestKey.equalsIgnoreCase("brand")) {
                        brand.add(object1.get("value").getAsString().trim());
                    } else if (requestKey.equalsIgnoreCase("color")) {
                        color.add(object1.get("value").getAsString().trim());
                    }

                }
            } else if (itemTypeString.equalsIgnoreCase("additionalData")) {
                // Segment values are joined with a trailing comma, so "A" and "B" give "A,B,".
                // That text passes through Util.removeCommas before it is set as additionalData.
                str.append(object1.get("value").getAsString());
                str.append(",");
            }
        }

        if (!TextUtils.isEmpty(str.toString())) {
            String additionalData = Util.removeCommas(str.toString());
            object.setAdditionalData(additionalData);
        }

        if (sizeUnit.size() > 0) {
            object.setSizeUnit(sizeUnit);
        }
        if (sizeUnitValue.size() > 0) {
            object.setSizeUnitValue(sizeUnitValue);
        }

        if (brand.size() > 0) {
            object.setBrand(brand);
        }
        if (color.size() > 0) {
            object.setColor(color);
        }
        // The selected price bounds are always sent, whether or not any other filter is present.
        object.setMaxPrice(AppProperty.selected_maxPrice);
        object.setMinPrice(AppProperty.selected_minPrice);



        // This local client shadows the field and reads merchantPath at call time, so it follows
        // changes that the field's client built at construction would miss.
        APIInterface mAPI;
        mAPI = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath))
                .create(APIInterface.class);

        // When offline, nothing is posted and observers keep the previous category info.
        if(wsObj.isOnline()) {
            try {
                int subCategoryId = categoryid;
                Call<CategoryInfoResponse> request = mAPI.getCategoryInfo(subCategoryId, "", new Gson().toJson(object));
                request.enqueue(new Callback<CategoryInfoResponse>() {
                    @Override
                    public void onResponse(Call<CategoryInfoResponse> call, Response<CategoryInfoResponse> response) {
                        mCategoryInfoResponse.postValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<CategoryInfoResponse> call, Throwable t) {
                        mCategoryInfoResponse.postValue(null);
                    }
                });

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the separate MCQ client with its fixed header. A failure posts null, just as an empty
     * body would.
     */
    public void loadQuestionsGroup(String category) {

        APIInterfaceMcq mAPI = APIClientMcq.getClient().create(APIInterfaceMcq.class);
        Call<CommonResponse> request = mAPI.getQuestionsGroup(APIClientMcq.HEADER,category);
        request.enqueue(new Callback<CommonResponse>() {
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

    /**
     * Checks try-now status for the product's first ProductData. An empty data list throws, is
     * caught, and sends no request. The response body is not read; a success only republishes the
     * shared product list.
     */
    public void getTryNowData(Product product) {
        if(wsObj.isOnline() && AppProperty.buyerUserID>0) {

            try {
                Call<CommonResponse> request = mAPI.checkTryNow(PreferenceManager.getUserPreference(UILApplication.getAppContext(), "session_key", ""),product.getProductId(),((ProductData) product.getProductDataList().get(0)).getId(), AppProperty.buyerUserID);
                request.enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        //Posting Data to Live Data Object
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
     * Same request shape as getTryNowData, but a success posts the response body to the
     * try-now-add LiveData. A failure posts nothing.
     */
    public void getTryNowAdd(Product product) {
        if(wsObj.isOnline() && AppProperty.buyerUserID>0) {

            try {
                Call<CommonResponse> request = mAPI.addTryNow(PreferenceManager.getUserPreference(UILApplication.getAppContext(), "session_key", ""),product.getProductId(),((ProductData) product.getProductDataList().get(0)).getId(), AppProperty.buyerUserID);
                request.enqueue(new Callback<CommonResponse>() {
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




    /**
     * Uses setValue, so it must run on the main thread. The value is available to loadFilterData
     * as soon as this returns.
     */
    public void setSelectedCategory(Category mCategory) {
        mSelectedCategory.setValue(mCategory);
    }


    /**
     * Recalculates totals on the calling thread before signalling. Posting true afterwards makes
     * sure observers only react once the totals are up to date.
     */
    public void calculateCartTotal(String screenName) {
        Util.countTotalQuantityAmount(screenName);
        mDataCalculated.postValue(true);
    }

    public LiveData<CategoryResponse> getSubcategory() {
        return mSubCategoryResponse;
    }

    public LiveData<ArrayList<Product>> getProducts() {
        return mProductResponse;
    }




    public LiveData<Category> getSelectedSubcategory() {
        return (mSelectedCategory);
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

    public LiveData<Object> createAlbumResponse(){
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

    public LiveData<CommonResponse> getTryAddNow() {
        return mTryNowAddResponse;
    }

    public void createAlbum(String mAlbumName, String mAlbumDesc, String mAlbumPic, String mAlbumValue, String mAlbumCategory,String mAlbumBtb) {
        // The six strings are passed by position, and CreateAlbum reads them back in the same
        // order from params[0] to params[5].
        new CreateAlbum().execute(new String[]{mAlbumName, mAlbumDesc, mAlbumPic, mAlbumValue, mAlbumCategory,mAlbumBtb});
    }

    public void updateAlbum(int mAlbumId, String mAlbumName, String mAlbumDesc, String mAlbumPic, String mAlbumValue, String mAlbumCategory,String mAlbumBtb) {
        // The album id travels as text in slot 0 and is parsed back to an int inside UpdateAlbum.
        new UpdateAlbum().execute(new String[]{String.valueOf(mAlbumId), mAlbumName, mAlbumDesc, mAlbumPic, mAlbumValue, mAlbumCategory,mAlbumBtb});
    }
    public void uploadAlbumImages(String mAlbumImages,String mImageUploaded) {
        new UploadAlbumImage().execute(new String[]{mAlbumImages, mImageUploaded});
    }

    public void loadAllAlbums(int startIndex,int recordCount) {
        new LoadAllAlbums().execute(new String[]{String.valueOf(startIndex), String.valueOf(recordCount)});
    }
    public void loadAllAlbumsWithMerge(int startIndex,int recordCount) {
        // Starts LoadAllAlbumsWithoutMerge, whose result lands in mLoadAlbumMergeResponse and is
        // read through getAlbumsMerge.
        new LoadAllAlbumsWithoutMerge().execute(new String[]{String.valueOf(startIndex), String.valueOf(recordCount)});
    }

    public class LoadAllAlbums extends AsyncTask<String, String, ArrayList<Album>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<Album> doInBackground(String... params) {
            // The page bounds arrive as strings and are parsed back to ints. The third argument is
            // always false for this task.
            ArrayList<Album> response = wsObj.getAllAlbums(Integer.parseInt(params[0]), Integer.parseInt(params[1]), false);
            return response;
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
            wsObj.getAllAlbumsWithOutMerge(Integer.parseInt(params[0]), Integer.parseInt(params[1]));
            // The task always returns null, so observers of the merge LiveData receive null as a
            // completion signal and no album data through it.
            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            mLoadAlbumMergeResponse.postValue(result);
            super.onPostExecute(result);
        }
    }

    public class CreateAlbum extends AsyncTask<String, String, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // The Boolean from WebServices is posted unchanged, so observers see whatever success
            // flag createNewAlbum returned, including null.
            Boolean response = wsObj.createNewAlbum(params[0], params[1], params[2], params[3], params[4], params[5]);
            return response;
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
            Boolean response = wsObj.updateAlbum(Integer.parseInt(params[0]), params[1], params[2], params[3], params[4], params[5], params[6]);
            return response;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            mUpdateAlbumResponse.postValue(result);
            super.onPostExecute(result);
        }
    }

    /**
     * Turns an image reference into the string posted to the upload LiveData: a path relative to
     * AppProperty.IMAGEPATH for remote images, or the upload result for local files.
     */
    public class UploadAlbumImage extends AsyncTask<String, Void, String> {
        String prodIds = "";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            String response = "";
            String mUrl = params[0];
            prodIds = params[1];
            // A remote URL is not uploaded again. Removing IMAGEPATH turns a URL made of IMAGEPATH
            // followed by "a.jpg" into "a.jpg". A local path that does not exist leaves the result
            // empty.
            if(mUrl.startsWith("http")){
                response = mUrl.replace(AppProperty.IMAGEPATH,"");
            } else {
                File mFile = new File(mUrl);
                if(mFile.exists()) {
                    response = wsObj.uploadFile(mFile,"");
                }
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            // Observers receive an empty string when nothing was uploaded, so they must check for
            // emptiness rather than for null.
            mUploadAlbumResponse.postValue(s);
        }
    }
}
