package com.pellaro.digitalcatalogue;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.milalor.util.PreferenceManager;
import com.milalor.util.Util;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.network.model.ValidateResponse;
import com.pellaro.digitalcatalogue.updated.network.RetrofitService;
import com.pellaro.digitalcatalogue.updated.view.HomeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The sign-in screen: user name and password, checked by the server; then the home screen. */
public class Login extends BaseActivity {

    private EditText etUserName;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etUserName = findViewById(R.id.et_login_id);
        etPassword = findViewById(R.id.et_password);
        Button signIn = findViewById(R.id.btn_sign_in);
        signIn.setOnClickListener(v -> signIn());
    }

    private void signIn() {
        final String userName = Util.getEditText(etUserName);
        final String password = Util.getEditText(etPassword);
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            Util.showToastCenter(getString(R.string.enter_login_and_password));
            return;
        }
        if (!webServices.isOnline()) {
            Util.showToastCenter(MessageList.msgNoInternetConn);
            return;
        }
        String baseURL = String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath);
        RetrofitService.getInterface(baseURL).loginValidation(userName, password,
                PreferenceManager.getUserPreference(this, "gcmkey", ""), "Android", String.valueOf(Util.getVersionCode()), 0, Util.getImei())
                .enqueue(new Callback<ValidateResponse>() {
                    @Override
                    public void onResponse(Call<ValidateResponse> call, Response<ValidateResponse> response) {
                        runOnUiThread(() -> onLogin(userName, password, response.body()));
                    }

                    @Override
                    public void onFailure(Call<ValidateResponse> call, Throwable t) {
                        runOnUiThread(() -> Util.showToastCenter(MessageList.error_fetching_data));
                    }
                });
    }

    private void onLogin(String userName, String password, ValidateResponse data) {
        if (data != null && "success".equalsIgnoreCase(data.getStatus()) && data.getData() != null
                && "Active".equalsIgnoreCase(data.getData().getUserStatus()) && Integer.parseInt(data.getData().getUserId()) > 0) {
            Util.setLoginData(data, password);
            Util.saveLoginDataOffline(userName, password, new Gson().toJson(data));
            PreferenceManager.setUserPreference(this, "loginid", userName);
            PreferenceManager.setUserPreference(this, "password", password);
            moveToNextFinish(HomeActivity.class);
        } else {
            Util.showToastCenter(data != null && !TextUtils.isEmpty(data.getMessage()) ? data.getMessage() : MessageList.error_fetching_data);
        }
    }

    @Override
    protected void grandPermission(int requestCode, boolean granted) {
    }
}
