/*
 * Shows the amount and order number taken from the paymentData JSON extra, together with the state
 * of the payment that the gateway reports. onCreate parses the extra into paymentRef and the
 * details text, then runs checkPayment once; the check button runs it again. Each check posts the
 * gateway's response, or null on failure, into paymentState. The observer of paymentState then
 * writes the status line on the main thread.
 */
package com.pellaro.digitalcatalogue.fragment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milalor.util.Util;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.BaseActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The payment gateway's page for an order (extra paymentData, from GetEncryptedPaymentData): the
 * amount and the order, and the gateway's state of the payment. The gateway is a billing service;
 * it says "paid" only once the payment has reached it.
 */
public class MakePayment extends BaseActivity {

    /**
     * Holds the latest check's response; null means the call failed or returned no body.
     */
    private final MutableLiveData<CommonResponse> paymentState = new MutableLiveData<>();
    /**
     * Keeps its initial value when parsing fails, and checkPayment still sends it.
     */
    private String paymentRef = "";
    private TextView statusTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_payment);
        statusTv = findViewById(R.id.payment_status_tv);
        TextView detailsTv = findViewById(R.id.payment_details_tv);
        // A missing extra, invalid JSON, a missing key or a non-string value each raises a
        // RuntimeException here, and any of them shows the error text instead of the details.
        try {
            JsonObject data = JsonParser.parseString(getIntent().getStringExtra("paymentData")).getAsJsonObject();
            paymentRef = data.get("paymentRef").getAsString();
            detailsTv.setText(getString(R.string.payment_details, Util.addCurrencySymbol() + data.get("amount").getAsString(), data.get("orderNo").getAsString()));
        } catch (RuntimeException e) {
            detailsTv.setText(MessageList.payment_error);
        }
        Button checkButton = findViewById(R.id.payment_check_btn);
        checkButton.setOnClickListener(v -> checkPayment());
        Button doneButton = findViewById(R.id.payment_done_btn);
        doneButton.setOnClickListener(v -> finish());
        // A null response shows the error text; otherwise the status and the message are formatted
        // into the state string.
        paymentState.observe(this, response -> statusTv.setText(response == null ? MessageList.payment_error
                : getString(R.string.payment_state, response.getStatus(), response.getMessage())));
        checkPayment();
    }

    /** Asks the gateway whether the payment has been made. */
    private void checkPayment() {
        // A new client is built for each check from the REST host and the merchant path, ending in
        // a slash as Retrofit base URLs require.
        APIInterface api = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        // The call runs asynchronously, and postValue hands its result to the observer on the main
        // thread.
        api.paymentStatus(paymentRef).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                paymentState.postValue(response.body());
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                paymentState.postValue(null);
            }
        });
    }

    /**
     * This screen asks for no permissions, so the answer is ignored.
     */
    @Override
    protected void grandPermission(int requestCode, boolean granted) {
    }
}
