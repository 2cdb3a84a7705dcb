/*
 * Adds a confirm action to the order view that marks the order "Ordered" on the server. The
 * network callback posts its outcome into a LiveData, and an observer tied to this activity's
 * lifecycle handles it: success closes the screen with result 111, and anything else removes the
 * progress dialog and shows a message. Because the outcome goes through LiveData, it is handled
 * only while the screen is at least started.
 */
package com.pellaro.digitalcatalogue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.milalor.util.Util;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An order the seller has answered with the stock it has ("Stock Replied"): the buyer confirms it
 * as ordered, and the order list reloads (result 111 with "reload"), or cancels it (10).
 */
public class InputQueryCartForStockReply extends InputQueryCart {

    private final MutableLiveData<CommonResponse> confirmResult = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate finds confirmButton but leaves it without an action, so super.onCreate
        // must run before this line shows and wires the button.
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setOnClickListener(v -> confirm());
        confirmResult.observe(this, response -> {
            Util.removeProgressDialog();
            if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
                setResult(111, new Intent().putExtra("reload", true));
                finish();
            } else {
                // A null response means either the call failed or the server returned no body;
                // otherwise the server's own message is shown.
                Util.showToast(response == null ? MessageList.msgErrorinConn : response.getMessage());
            }
        });
    }

    private void confirm() {
        Util.showProgressDialog(this);
        APIInterface api = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        api.updateOrderStatus(order.getQuoteId(), "Ordered", AppProperty.buyerUserID).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                confirmResult.postValue(response.body());
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                confirmResult.postValue(null);
            }
        });
    }
}
