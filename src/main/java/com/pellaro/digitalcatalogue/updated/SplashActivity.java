/*
 * Shows the splash screen, asks SplashViewModel for configuration, then moves on to HomeActivity
 * or Login. Saved credentials decide the path. With no saved login id or password, the arrival of
 * the config result alone picks the next screen. With both saved, a login is started and the next
 * screen depends on its result. An error from the view model shows a toast when it has text and
 * always goes to Login.
 */
package com.pellaro.digitalcatalogue.updated;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.BaseActivity;
import com.pellaro.digitalcatalogue.Login;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.databinding.ActivitySplashBinding;
import com.pellaro.digitalcatalogue.updated.view.HomeActivity;
import com.pellaro.digitalcatalogue.updated.view_model.SplashViewModel;
import com.milalor.util.PreferenceManager;
import com.milalor.util.Util;

public class SplashActivity extends BaseActivity {
    private ActivitySplashBinding binding;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        mContext = this;
        setFullScreenWindow(getWindow());

        // The "" default means a missing preference counts as no saved login, which the
        // TextUtils.isEmpty check below relies on.
        String userName = PreferenceManager.getUserPreference(this, "loginid", "");
        String password = PreferenceManager.getUserPreference(this, "password", "");

        SplashViewModel model = new ViewModelProvider(this).get(SplashViewModel.class);


        // The request is started before the observers are attached. LiveData hands its latest
        // value to a new observer, so a result posted in the meantime still reaches the callback
        // below.
        model.doConfig();

        if (ClientConfig.hideDC || UILApplication.getAppFeatures().isHide_brand_in_splash()) {
            binding.dcLayout.setVisibility(View.GONE);
        } else {
            binding.dcLayout.setVisibility(View.VISIBLE);
        }

        // The config value itself is never read. Only its arrival matters, and a null value
        // triggers the same decision.
        model.getConfig().observe(this, data -> {
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                binding.loading.setVisibility(View.GONE);
                if (ClientConfig.noUserRegistration) {
                    // Only when the buyer status is not "Active" is the price flag replaced by the
                    // ClientConfig setting for users who are not logged in.
                    if (!AppProperty.buyerstatus.equalsIgnoreCase("Active")) {
                        AppProperty.showPrice = ClientConfig.showPriceWithoutLogin;
                    }
                    moveToNextFinish(HomeActivity.class);
                } else {
                    moveToNextFinish(Login.class);
                }
            } else {
                // The loading view stays visible here. It is hidden only when the login or error
                // observer fires.
                model.doLogin(userName, password);
            }
        });


        model.getLogin().observe(this, data -> {

            binding.loading.setVisibility(View.GONE);

            // Going to Home needs all of these: a non-null body, status "success", user status
            // "Active" and a user id above zero. For example, id "0" goes to Login. The id must
            // parse as an integer.
            if (data != null) {
                if (data.getStatus().equalsIgnoreCase("success")) {
                    if (data.getData().getUserStatus().equalsIgnoreCase("Active") && Integer.parseInt(data.getData().getUserId()) > 0) {
                        // The login data is stored before navigating, and it is also cached
                        // offline as JSON so that a later offline login can read it back.
                        Util.setLoginData(data, password);
                        Util.saveLoginDataOffline(userName, password, new Gson().toJson(data));
                        moveToNextFinish(HomeActivity.class);
                    } else {
                        moveToNextFinish(Login.class);
                    }
                } else {
                    moveToNextFinish(Login.class);
                }
            } else {
                moveToNextFinish(Login.class);
            }
        });


        model.getError().observe(this, data -> {
            binding.loading.setVisibility(View.GONE);
            // The toast appears only for non-empty text, but navigation to Login happens either
            // way.
            if (!TextUtils.isEmpty(data)) {
                Util.showToastCenter(data);
            }
            moveToNextFinish(Login.class);
        });
    }

    @Override
    protected void grandPermission(int requestCode, boolean statusCode) {

    }
}
