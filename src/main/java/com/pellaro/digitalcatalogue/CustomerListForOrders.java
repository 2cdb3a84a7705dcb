/*
 * Fetches the current buyer's customers from the merchant service and shows their names. When a
 * row is tapped, the chosen customer's user id goes into the static selCustKey and the screen
 * closes. The request is sent once from onCreate and answered asynchronously, so the list stays
 * empty until the answer arrives. Because selCustKey is static, its value outlives this screen and
 * stays until something sets it again.
 */
package com.pellaro.digitalcatalogue;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milalor.util.Util;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Customer;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The customers of the signed-in admin, sales executive or branch; the one tapped becomes the
 * customer whose orders are shown (selCustKey, a user id) and the screen closes with RESULT_OK.
 */
public class CustomerListForOrders extends AppCompatActivity {
    /** The customer whose orders are shown; 0 shows the signed-in user's own. */
    public static int selCustKey = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list_for_orders);
        ListView customerList = findViewById(R.id.customer_list);
        // The base URL is the REST host plus the merchant path with a trailing slash, and the call
        // carries the session and AppProperty.buyerUserID. Retrofit's enqueue runs the call off
        // the main thread and delivers its callbacks on the main thread.
        APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class)
                .getCustomers(Util.getSession(), AppProperty.buyerUserID).enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        CommonResponse body = response.body();
                        // A missing body, a status other than "success" (case ignored) or null
                        // data all end here with a toast, leaving the list empty.
                        if (body == null || !"success".equalsIgnoreCase(body.getStatus()) || body.getData() == null) {
                            Util.showToastCenter(MessageList.no_data_found);
                            return;
                        }
                        // data is parsed as a JSON array of Customer; the TypeToken keeps the List
                        // element type that erasure would otherwise lose.
                        List<Customer> customers = new Gson().fromJson(body.getData(), new TypeToken<List<Customer>>() {
                        }.getType());
                        List<String> names = new ArrayList<>();
                        for (Customer customer : customers) {
                            names.add(customer.getCustName());
                        }
                        customerList.setAdapter(new ArrayAdapter<>(CustomerListForOrders.this, android.R.layout.simple_list_item_1, names));
                        customerList.setOnItemClickListener((parent, view, position, id) -> {
                            // custUserId arrives as text; if it is not numeric, parseInt throws
                            // and the screen does not close.
                            selCustKey = Integer.parseInt(customers.get(position).getCustUserId());
                            setResult(RESULT_OK);
                            finish();
                        });
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        Util.showToastCenter(MessageList.error_fetching_data);
                    }
                });
    }
}
