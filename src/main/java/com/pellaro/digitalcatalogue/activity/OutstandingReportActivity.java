/*
 * Builds a Retrofit client for the REST host plus the merchant path and asks for the outstanding
 * report of the session and buyer user. The callback runs on the main thread. A successful reply
 * with data fills the list, using an adapter whose item clicks do nothing. Any other reply, or a
 * failed call, shows a centred toast instead.
 */
package com.pellaro.digitalcatalogue.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milalor.util.Util;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.BaseActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.adapter.OutstandingReportAdapter;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.OutstandingReportResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The receivable / payable report of the signed-in user. */
public class OutstandingReportActivity extends BaseActivity {

    private RecyclerView mReportList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outstanding_report);
        mReportList = findViewById(R.id.report_list);
        mReportList.setLayoutManager(new LinearLayoutManager(this));
        // Retrofit needs a base URL that ends in "/", so the trailing slash is appended after the
        // merchant path.
        APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class)
                .getOutstandingReport(Util.getSession(), AppProperty.buyerUserID).enqueue(new Callback<OutstandingReportResponse>() {
                    @Override
                    public void onResponse(Call<OutstandingReportResponse> call, Response<OutstandingReportResponse> response) {
                        OutstandingReportResponse body = response.body();
                        // A non-2xx reply has a null body, so it falls through to the no-data
                        // toast. The same happens for any status other than "success", compared
                        // ignoring case.
                        if (body != null && "success".equalsIgnoreCase(body.getStatus()) && body.getData() != null) {
                            mReportList.setAdapter(new OutstandingReportAdapter(OutstandingReportActivity.this, (view, position) -> {
                            }, body.getData()));
                        } else {
                            Util.showToastCenter(MessageList.no_data_found);
                        }
                    }

                    @Override
                    public void onFailure(Call<OutstandingReportResponse> call, Throwable t) {
                        // Reached for network or conversion errors, not for HTTP error codes,
                        // which arrive in onResponse.
                        Util.showToastCenter(MessageList.error_fetching_data);
                    }
                });
    }

    /**
     * This activity requests no permission, so the hook has nothing to handle.
     */
    @Override
    protected void grandPermission(int requestCode, boolean granted) {
    }
}
