package com.pellaro.digitalcatalogue;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.milalor.util.PreferenceManager;
import com.milalor.util.Util;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.network.model.ValidateResponse;
import com.pellaro.digitalcatalogue.updated.view.HomeActivity;
import com.pellaro.digitalcatalogue.updated.view_model.SplashViewModel;

/** The sign-in screen: user name and password, checked by the server; then the home screen. */
public class Login extends BaseActivity {

    private EditText etUserName;
    private EditText etPassword;
    private SplashViewModel model;
    private String userName;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etUserName = findViewById(R.id.et_login_id);
        etPassword = findViewById(R.id.et_password);
        Button signIn = findViewById(R.id.btn_sign_in);
        signIn.setOnClickListener(v -> signIn());
        // the sign-in goes through the same repository as the start's auto-login
        model = new ViewModelProvider(this).get(SplashViewModel.class);
        model.getLogin().observe(this, this::onLogin);
        model.getError().observe(this, Util::showToastCenter);
    }

    private void signIn() {
        userName = Util.getEditText(etUserName);
        password = Util.getEditText(etPassword);
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            Util.showToastCenter(getString(R.string.enter_login_and_password));
            return;
        }
        if (!webServices.isOnline()) {
            Util.showToastCenter(MessageList.msgNoInternetConn);
            return;
        }
        model.doLogin(userName, password);
    }

    private void onLogin(ValidateResponse data) {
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
