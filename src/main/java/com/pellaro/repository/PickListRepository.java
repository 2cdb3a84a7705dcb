/*
 * Fetches order details for a user and quote from a REST endpoint and publishes the result through
 * one LiveData. getOrderDetails starts an asynchronous call, and getOrderResponse returns the
 * LiveData that observers watch for the outcome.
 */
package com.pellaro.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.model.data.OrderDetailsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PickListRepository {
    private APIInterface mAPI;
    private MutableLiveData<OrderDetailsResponse> mOrderDetails;

    public PickListRepository() {
        // Retrofit requires a base URL that ends in a slash, so the format adds one after the host
        // and merchant path.
        mAPI = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        mOrderDetails = new MutableLiveData<>();

    }

    public void getOrderDetails(int userId, int quoteId) {
        mAPI.getOrderDetailsBasedOnQuoteId(userId, quoteId, 1).enqueue(new Callback<OrderDetailsResponse>() {
            @Override
            public void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                // body() is null for a non-2xx response, so observers get null both here and on
                // failure and cannot tell the two apart.
                mOrderDetails.postValue(response.body());
            }

            @Override
            public void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
                    mOrderDetails.postValue(null);
            }
        });
    }

    public LiveData<OrderDetailsResponse> getOrderResponse() {
        return mOrderDetails;
    }
}
