/*
 * Sends requests to a merchant REST service and gives each result to UI observers through its own
 * LiveData holder. Each method that calls the service enqueues an asynchronous Retrofit call. When
 * the call returns, it posts the response body, a value built from it, or null to one holder, and
 * a matching getter exposes that holder read-only. Callers should observe the getter before
 * triggering the request. Order payloads are built from static state in UserDetailsFragment,
 * QueryCartFragment and AppProperty, so that state must be filled first. The amount quantity,
 * brand and additional user data holders are set directly by callers, not from the network.
 */
package com.pellaro.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.CreateQuoteData;
import com.pellaro.dclist.Customer;
import com.pellaro.dclist.GetSalesDataResponse;
import com.pellaro.dclist.GetTvSalesResponse;
import com.pellaro.dclist.StoreDataResponse;
import com.pellaro.dclist.TclAdditionalUserData;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.fragment.QueryCartFragment;
import com.pellaro.digitalcatalogue.fragment.UserDetailsFragment;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.pellaro.digitalcatalogue.network.model.Data;
import com.milalor.util.PreferenceManager;
import com.milalor.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormDataCollectionRepository {

    /**
     * Filled by getSalesDataInfo, which posts the body only when its status is success.
     */
    private final MutableLiveData<GetSalesDataResponse> getSalesDataResponse = new MutableLiveData<>();

    private final MutableLiveData<CommonResponse> orderResponse = new MutableLiveData<>();

    /**
     * Raw outcome of submitStoreData; mResult below holds the outcome of submitFormData.
     */
    private final MutableLiveData<CommonResponse> mStoreResult = new MutableLiveData<>();
    private final MutableLiveData<CommonResponse> mResult = new MutableLiveData<>();
    private final MutableLiveData<StoreDataResponse> mStoreInfoResult = new MutableLiveData<>();
    /**
     * Set by callers through getAmountQuantity and setBrand; no request feeds these two.
     */
    private final MutableLiveData<Integer> amountQuantity = new MutableLiveData<>();
    private final MutableLiveData<String> brand = new MutableLiveData<>();

    private final MutableLiveData<CommonResponse> orderDisplayResponse = new MutableLiveData<>();
    private final MutableLiveData<CommonResponse> orderSchemeResponse = new MutableLiveData<>();
    private final MutableLiveData<CommonResponse> orderSalesResponse = new MutableLiveData<>();
    private final MutableLiveData<Customer> customerDetailsResponse = new MutableLiveData<>();
    private final MutableLiveData<TclAdditionalUserData> additionalResponse = new MutableLiveData<>();
    private final MutableLiveData<GetTvSalesResponse> getTvSalesResponse = new MutableLiveData<>();
    /**
     * Public read-only views. additionalData changes only through setUserAdditionalData.
     */
    public LiveData<TclAdditionalUserData> additionalData = additionalResponse;
    public LiveData<GetTvSalesResponse> getTvSalesData = getTvSalesResponse;

    /**
     * Built once when the repository is created, so the order methods use the host and merchant
     * path in effect then. For example, path ABM gives a base URL of the hostname followed by
     * "ABM/". The other request methods format the base URL again on each call.
     */
    private final APIInterface mApi = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);


    /**
     * mResult receives the body only when finish is true and the status equals success, ignoring
     * case. A failed call, a non-success status, or finish being false all post null. A missing
     * body leaves the previous value in place.
     */
    public void submitFormData(String requestData, boolean finish) {

        Util.log("SALES", requestData);
        final APIInterface mApi = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        // A merchant path equal to ABM, ignoring case, selects the sales endpoint. Any other path
        // selects the TV sales endpoint. submitStoreData makes the same choice for store data.
        Call<CommonResponse> call = ClientConfig.merchantPath.equalsIgnoreCase("ABM") ? mApi.getAddSalesData(requestData) : mApi.getAddTvSalesData(requestData);

        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> callbackResponse) {

                if (callbackResponse.body() != null) {

                    if (finish) {
                        if (callbackResponse.body().getStatus().equalsIgnoreCase("success")) {
                            mResult.postValue(callbackResponse.body());
                        } else {
                            mResult.postValue(null);
                        }

                    } else {
                        mResult.postValue(null);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponse> call, @androidx.annotation.NonNull Throwable t) {
                mResult.postValue(null);
            }
        });
    }

    /**
     * Posts whatever body arrives, without checking the status. Retrofit gives a null body for an
     * unsuccessful HTTP response, so observers see null both for that and for a network failure.
     */
    public void submitStoreData(String dataRequest) {
        Util.logError("STORE DATA", dataRequest);
        final APIInterface mApi = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        Call<CommonResponse> headerUserCall = ClientConfig.merchantPath.equalsIgnoreCase("ABM") ? mApi.getAddStoreData(dataRequest) : mApi.addTvStoreInfo(dataRequest);

        headerUserCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                mStoreResult.postValue(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                mStoreResult.postValue(null);
            }
        });
    }

    /**
     * Fetches store details for one user. The result reaches observers of getStoreInfoResult.
     */
    public void getMobileStoreInfo(int userId) {

        final APIInterface mApi = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        Call<StoreDataResponse> headerUserCall = mApi.GetMobileStoreInfo(userId);

        headerUserCall.enqueue(new Callback<StoreDataResponse>() {
            @Override
            public void onResponse(@NonNull Call<StoreDataResponse> call, @NonNull Response<StoreDataResponse> callbackResponse) {

                // A "success" status posts the body and any other status posts null. A missing
                // body leaves the previous value in place.
                if (callbackResponse.body() != null) {
                    if (callbackResponse.body().getStatus().equalsIgnoreCase("success")) {
                        mStoreInfoResult.postValue(callbackResponse.body());
                    } else {
                        mStoreInfoResult.postValue(null);
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<StoreDataResponse> call, @androidx.annotation.NonNull Throwable t) {
                // A network failure posts null, like a non-success status.
                mStoreInfoResult.postValue(null);
            }
        });
    }

    /**
     * The payload combines the shipping charge, an empty CreateQuoteData, the items in
     * QueryCartFragment.itemData and AppProperty.orderedCart. It is sent with the session key
     * stored in preferences, which defaults to an empty string when none is saved.
     */
    public void createOrderRest() {

        // Both branches yield prodTotalShippingCharges. For example, 40.0 passes through as 40.0,
        // and 0.0 gives 0.0. The three other order methods use the same expression.
        String orderData = Util.getOrderData(0, AppProperty.hasMultiPrice ? UserDetailsFragment.prodTotalShippingCharges : (UserDetailsFragment.prodTotalShippingCharges != 0.0 ? UserDetailsFragment.prodTotalShippingCharges : 0.0), new CreateQuoteData(), QueryCartFragment.itemData, AppProperty.orderedCart);
        mApi.createOrder(PreferenceManager.getUserPreference(UILApplication.getAppContext(), "session_key", ""), orderData).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(@androidx.annotation.NonNull Call<CommonResponse> call, @androidx.annotation.NonNull Response<CommonResponse> response) {
                orderResponse.postValue(response.body());
            }

            @Override
            public void onFailure(@androidx.annotation.NonNull Call<CommonResponse> call, @androidx.annotation.NonNull Throwable t) {
                orderResponse.postValue(null);
            }
        });
    }

    /**
     * Uses the same createOrder endpoint and session key as createOrderRest but a different
     * payload builder with no cart arguments. The result goes to orderSalesResponse.
     */
    public void createOrderSales() {
        String orderDataSales = Util.getOrderDataSales(0, AppProperty.hasMultiPrice ? UserDetailsFragment.prodTotalShippingCharges : (UserDetailsFragment.prodTotalShippingCharges != 0.0 ? UserDetailsFragment.prodTotalShippingCharges : 0.0), new CreateQuoteData());
        mApi.createOrder(PreferenceManager.getUserPreference(UILApplication.getAppContext(), "session_key", ""), orderDataSales).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(@androidx.annotation.NonNull Call<CommonResponse> call, @androidx.annotation.NonNull Response<CommonResponse> response) {
                orderSalesResponse.postValue(response.body());
            }

            @Override
            public void onFailure(@androidx.annotation.NonNull Call<CommonResponse> call, @androidx.annotation.NonNull Throwable t) {
                orderSalesResponse.postValue(null);
            }
        });
    }

    /**
     * Same flow as createOrderSales, with the display payload builder. The result goes to
     * orderDisplayResponse.
     */
    public void createOrderRestDisplay() {

        String orderDataDisplay = Util.getOrderDataDisplay(0, AppProperty.hasMultiPrice ? UserDetailsFragment.prodTotalShippingCharges : (UserDetailsFragment.prodTotalShippingCharges != 0.0 ? UserDetailsFragment.prodTotalShippingCharges : 0.0), new CreateQuoteData());
        mApi.createOrder(PreferenceManager.getUserPreference(UILApplication.getAppContext(), "session_key", ""), orderDataDisplay).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(@androidx.annotation.NonNull Call<CommonResponse> call, @androidx.annotation.NonNull Response<CommonResponse> response) {
                orderDisplayResponse.postValue(response.body());
            }

            @Override
            public void onFailure(@androidx.annotation.NonNull Call<CommonResponse> call, @androidx.annotation.NonNull Throwable t) {
                orderDisplayResponse.postValue(null);
            }
        });
    }

    /**
     * Looks up the customer for the current session and AppProperty.buyerBranchId, then maps the
     * reply into a Customer. Unlike the other callbacks, it uses setValue, so the callback must
     * run on the main thread.
     */
    public void getUserDetails() {

        final APIInterface mApi = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        Call<Data> headerUserCall = mApi.getUserDetails(Util.getSession(), AppProperty.buyerBranchId);

        headerUserCall.enqueue(new Callback<Data>() {
            @Override
            public void onResponse(@NonNull Call<Data> call, @NonNull Response<Data> response) {
                Customer customer = new Customer();
                Data userData = response.body();
                // Error responses carry no body
                if (userData == null) {
                    customerDetailsResponse.setValue(null);
                    return;
                }
                customer.setDisplayName(userData.getDisplayName());
                customer.setCustCompanyName(userData.getCompanyName());
                customer.setCustUserCity(userData.getCity());
                customer.setCustUserState(userData.getState());
                customer.setAdditionalData(userData.getAdditionalData());
                customer.setCustLoginID(userData.getLoginId());
                // The same user id fills both userId and custUserId on the Customer.
                customer.setUserId(userData.getUserId());
                customer.setAdditionalData(userData.getAdditionalData());
                customer.setCustUserId(userData.getUserId());
                customerDetailsResponse.setValue(customer);

            }

            @Override
            public void onFailure(@NonNull Call<Data> call, @NonNull Throwable t) {
                customerDetailsResponse.setValue(null);
            }
        });
    }

    /**
     * Same flow as createOrderSales, with the scheme payload builder. The result goes to
     * orderSchemeResponse.
     */
    public void createOrderRestScheme() {

        String orderDataScheme = Util.getOrderDataScheme(0, AppProperty.hasMultiPrice ? UserDetailsFragment.prodTotalShippingCharges : (UserDetailsFragment.prodTotalShippingCharges != 0.0 ? UserDetailsFragment.prodTotalShippingCharges : 0.0), new CreateQuoteData());
        mApi.createOrder(PreferenceManager.getUserPreference(UILApplication.getAppContext(), "session_key", ""), orderDataScheme).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                orderSchemeResponse.postValue(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                orderSchemeResponse.postValue(null);
            }
        });
    }

    /**
     * Despite the name, nothing is fetched: the given value is posted and reaches observers of
     * orderAmountQuantity.
     */
    public void getAmountQuantity(int apc) {
        amountQuantity.postValue(apc);
    }

    /**
     * postValue may be called from any thread. If several calls land before the main thread runs,
     * observers get only the last value.
     */
    public void setBrand(String brands) {
        brand.postValue(brands);
    }

    /**
     * Fetches sales from fromDate onward for one user. It follows the same success-or-null rule as
     * getMobileStoreInfo, and a missing body leaves the old value.
     */
    public void getSalesDataInfo(int userId, String fromDate) {

        final APIInterface mApi = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        Call<GetSalesDataResponse> headerUserCall = mApi.GetMobileSales(userId, fromDate);

        headerUserCall.enqueue(new Callback<GetSalesDataResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetSalesDataResponse> call, @NonNull Response<GetSalesDataResponse> callbackResponse) {

                if (callbackResponse.body() != null) {
                    if (callbackResponse.body().getStatus().equalsIgnoreCase("success")) {
                        getSalesDataResponse.postValue(callbackResponse.body());
                    } else {
                        getSalesDataResponse.postValue(null);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetSalesDataResponse> call, @androidx.annotation.NonNull Throwable t) {
                getSalesDataResponse.postValue(null);
            }
        });
    }

    /**
     * Fills getTvSalesResponse, which is read through the public field of the same name,
     * getTvSalesData, rather than a getter method.
     */
    public void getTvSalesData(int userId, String fromDate) {

        final APIInterface mApi = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        Call<GetTvSalesResponse> headerUserCall = mApi.getTVSales(userId, fromDate);

        headerUserCall.enqueue(new Callback<GetTvSalesResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetTvSalesResponse> call, @NonNull Response<GetTvSalesResponse> callbackResponse) {

                if (callbackResponse.body() != null) {
                    if (callbackResponse.body().getStatus().equalsIgnoreCase("success")) {
                        getTvSalesResponse.postValue(callbackResponse.body());
                    } else {
                        getTvSalesResponse.postValue(null);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetTvSalesResponse> call, @androidx.annotation.NonNull Throwable t) {
                getTvSalesResponse.postValue(null);
            }
        });
    }


    /**
     * Outcome of submitFormData: a success body or null.
     */
    public LiveData<CommonResponse> getSalesResult() {
        return mResult;
    }

    /**
     * Raw body from submitStoreData, or null.
     */
    public LiveData<CommonResponse> getStoreResult() {
        return mStoreResult;
    }

    public LiveData<StoreDataResponse> getStoreInfoResult() {
        return mStoreInfoResult;
    }


    /**
     * Filled by getSalesDataInfo.
     */
    public LiveData<GetSalesDataResponse> getSalesDataResponse() {
        return getSalesDataResponse;
    }

    /**
     * Filled by createOrderRest.
     */
    public LiveData<CommonResponse> getOrderResponse() {
        return orderResponse;
    }

    /**
     * Holds the value last given to getAmountQuantity.
     */
    public LiveData<Integer> orderAmountQuantity() {
        return amountQuantity;
    }

    public LiveData<String> brand() {
        return brand;
    }

    /**
     * Filled by createOrderRestDisplay.
     */
    public LiveData<CommonResponse> getOrderDisplayResponse() {
        return orderDisplayResponse;
    }

    /**
     * Filled by createOrderRestScheme.
     */
    public LiveData<CommonResponse> getOrderSchemeResponse() {
        return orderSchemeResponse;
    }

    /**
     * Filled by createOrderSales.
     */
    public LiveData<CommonResponse> getOrderSalesResponse() {
        return orderSalesResponse;
    }

    /**
     * Filled by getUserDetails: a mapped Customer, or null when the body is missing or the call
     * fails.
     */
    public LiveData<Customer> getBranchCustomer() {
        return customerDetailsResponse;
    }

    /**
     * Uses setValue, so it must be called on the main thread. Observers of additionalData are
     * notified right away.
     */
    public void setUserAdditionalData(TclAdditionalUserData additionalData) {
        additionalResponse.setValue(additionalData);
    }

}
