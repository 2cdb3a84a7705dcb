/*
 * Handles startup client configuration and login, publishing results through three LiveData
 * fields. doClientConfig first applies any configuration already stored in the database. When
 * online, it then fetches a fresh copy, stores it, reapplies the stored copy, and posts the
 * response; when offline or on failure, it posts null. doLogin checks credentials with the
 * merchant server when online, and otherwise reads a cached login record from the database.
 */
package com.pellaro.digitalcatalogue.updated.repository;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.pellaro.caching.DatabaseHelper;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Config;
import com.pellaro.dclist.ConfigResponse;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.ValidateResponse;
import com.pellaro.digitalcatalogue.updated.network.RetrofitApiInterface;
import com.pellaro.digitalcatalogue.updated.network.RetrofitService;
import com.milalor.util.CryptUtilClientConfig;
import com.milalor.util.PreferenceManager;
import com.milalor.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashRepo {
    private RetrofitApiInterface mApi;
    /**
     * Configuration requests use a separate client on APIClient.CONFIG_BASE_URL, not the merchant
     * host that doLogin uses.
     */
    private final APIInterface mApiConfig = APIClient.getClient(APIClient.CONFIG_BASE_URL).create(APIInterface.class);
    private final DatabaseHelper dbHelper;
    private WebServices webServices;

    public MutableLiveData<ValidateResponse> loginResponse;
    public MutableLiveData<ConfigResponse> configResponse;
    public MutableLiveData<String> errorResponse;


    public SplashRepo() {
        webServices = new WebServices();
        dbHelper = new DatabaseHelper(UILApplication.getAppContext());

        if (loginResponse == null) {
            loginResponse = new MutableLiveData<>();
        }
        if (configResponse == null) {
            configResponse = new MutableLiveData<>();
        }
        if (errorResponse == null) {
            errorResponse = new MutableLiveData<>();
        }
    }

    public void doLogin(String userName, String password) {

        String baseURL = String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath);
        this.mApi = RetrofitService.getInterface(baseURL);
        long refId = Util.getImei();

        if (webServices.isOnline()) {
            // Sends the login, the password, the stored "gcmkey" preference ("" if none),
            // "Android", the app version code, 0, and the refId from Util.getImei.
            this.mApi.loginValidation(userName, password, PreferenceManager.getUserPreference(UILApplication.getAppContext(), "gcmkey", ""), "Android", String.valueOf(Util.getVersionCode()), 0, refId).enqueue(new Callback<ValidateResponse>() {
                @Override
                public void onResponse(Call<ValidateResponse> call, Response<ValidateResponse> response) {
                    // The body is posted as it is. A response with no body posts null, which
                    // SplashActivity treats as a failed login.
                    loginResponse.postValue(response.body());
                }

                @Override
                public void onFailure(Call<ValidateResponse> call, Throwable t) {
                    errorResponse.postValue(MessageList.error_fetching_data);
                }
            });

        } else {
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                // The cached record is found by both user name and password. Gson returns null for
                // a null string, so a missing record posts null.
                String locLoginInfo = dbHelper.GetLoginCredenetials(userName, password);
                ValidateResponse validateResp = new Gson().fromJson(locLoginInfo, ValidateResponse.class);
                loginResponse.postValue(validateResp);

            } else {
                loginResponse.postValue(null);
            }
        }
    }

    public void doClientConfig(){
        // Applying the stored copy first means ClientConfig holds the last saved values even when
        // the fetch fails or the device is offline.
        configActivated();
        if (webServices.isOnline()) {
            mApiConfig.getConfig(ClientConfig.merchantPath.toLowerCase(), "0", "client").enqueue(new Callback<ConfigResponse>() {
                @Override
                public void onResponse(Call<ConfigResponse> call, Response<ConfigResponse> response) {
                    ConfigResponse responseBody = response.body();

                    // A fresh config is stored only if the status is "success" and the message is
                    // non-empty. The message is itself JSON that parses into Config.
                    if (responseBody != null && responseBody.getStatus().equalsIgnoreCase("success") && responseBody.getMessage() != null && !responseBody.getMessage().isEmpty()) {

                        Config configObj = new Gson().fromJson(responseBody.getMessage(), Config.class);
                        //store in db

                        if (!configObj.getConfig().isEmpty())
                            dbHelper.insertConfig(configObj.getConfig(), configObj.getVersion());
                    }
                    // The config is read back from the database rather than taken from the
                    // response. That way one set of checks covers both sources, and if nothing new
                    // was saved, the earlier copy is applied again.
                    String config = dbHelper.getConfig();
                    if (config != null && !config.isEmpty() && !config.equalsIgnoreCase("0") && !config.equalsIgnoreCase("Invalid Data Received")) {
                        try {
                            CryptUtilClientConfig.updateClientConfig(config);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Posted whatever the status, so an observer waiting for config always gets a
                    // value, possibly null.
                    configResponse.postValue(response.body());
                }

                @Override
                public void onFailure(Call<ConfigResponse> call, Throwable t) {
                    configResponse.postValue(null);
                }
            });
        } else {
            // Offline and failure both post null, which still wakes observers waiting on the
            // config.
            configResponse.postValue(null);
        }
    }

    public void configActivated() {
        String config = dbHelper.getConfig();
        // A stored config is skipped when it is null, empty, "0" or "Invalid Data Received" (any
        // case). Any exception from updateClientConfig is printed and otherwise ignored.
        if (config != null && !config.isEmpty() && !config.equalsIgnoreCase("0") && !config.equalsIgnoreCase("Invalid Data Received")) {
            try {
                CryptUtilClientConfig.updateClientConfig(config);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public LiveData<ValidateResponse> getLogin() {
        return loginResponse;
    }

    public LiveData<ConfigResponse> getClientConfig() {
        return configResponse;
    }

    public LiveData<String> getError() {
        return errorResponse;
    }
}
