package com.pellaro.digitalcatalogue;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.milalor.util.Util;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A receipt (money received) from a customer (extra customer_id) against a voucher type, sent to the server. */
public class ReceiptActivity extends BaseActivity {

    private final MutableLiveData<CommonResponse> saveResult = new MutableLiveData<>();
    private int customerId;
    private String voucherType;
    private EditText amountEdt;
    private EditText remarksEdt;
    private Spinner modeSpn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        customerId = getIntent().getIntExtra("customer_id", 0);
        voucherType = getIntent().getStringExtra("voucher_type");
        ((TextView) findViewById(R.id.receipt_title_tv)).setText(getString(R.string.receipt_title, voucherType, customerId));
        amountEdt = findViewById(R.id.receipt_amount_edt);
        remarksEdt = findViewById(R.id.receipt_remarks_edt);
        modeSpn = findViewById(R.id.receipt_mode_spn);
        ArrayAdapter<String> modes = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.receipt_modes));
        modes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modeSpn.setAdapter(modes);
        Button save = findViewById(R.id.receipt_save_btn);
        save.setOnClickListener(v -> save());
        saveResult.observe(this, response -> {
            Util.removeProgressDialog();
            if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
                Util.showToast(response.getMessage());
                finish();
            } else {
                Util.showToast(response == null ? MessageList.msgErrorinConn : response.getMessage());
            }
        });
    }

    private void save() {
        String amount = Util.getEditText(amountEdt);
        if (TextUtils.isEmpty(amount)) {
            Util.showToast(getString(R.string.receipt_amount_required));
            return;
        }
        if (!webServices.isOnline()) {
            Util.showToast(MessageList.msgNoInternetConn);
            return;
        }
        Util.showProgressDialog(this);
        APIInterface api = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        api.saveReceipt(customerId, voucherType, amount, modeSpn.getSelectedItem().toString(), Util.getEditText(remarksEdt), AppProperty.buyerUserID)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        saveResult.postValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        saveResult.postValue(null);
                    }
                });
    }

    @Override
    protected void grandPermission(int requestCode, boolean granted) {
    }
}
