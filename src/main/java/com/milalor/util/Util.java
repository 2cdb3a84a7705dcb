package com.milalor.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pellaro.caching.DatabaseHelper;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.network.model.ValidateResponse;

/** The app's static helpers. */
public class Util {

    private static ProgressDialog progressDialog;

    public static void showToast(String message) {
        Toast.makeText(UILApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastCenter(String message) {
        Toast toast = Toast.makeText(UILApplication.getAppContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void logError(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void log(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void showProgressDialog(Context context) {
        removeProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void removeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (RuntimeException ignored) {
                // the window it was shown in is gone
            }
        }
        progressDialog = null;
    }

    /** The trimmed text of an edit box. */
    public static String getEditText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** A number that identifies this device (from its Android id), sent with the sign-in. */
    public static long getImei() {
        String id = Settings.Secure.getString(UILApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            return 0;
        }
        try {
            return Long.parseLong(id.length() > 15 ? id.substring(0, 15) : id, 16);
        } catch (NumberFormatException e) {
            return id.hashCode() & 0xffffffffL;
        }
    }

    public static int getVersionCode() {
        try {
            Context context = UILApplication.getAppContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The session key of the signed-in user. */
    public static String getSession() {
        return PreferenceManager.getUserPreference(UILApplication.getAppContext(), "session_key", "");
    }

    /** Takes the signed-in user's data from the sign-in answer into AppProperty and the prefs. */
    public static void setLoginData(ValidateResponse response, String password) {
        ValidateResponse.Data data = response.getData();
        AppProperty.buyerUserID = Integer.parseInt(data.getUserId());
        AppProperty.selected_userId = AppProperty.buyerUserID;
        AppProperty.buyerstatus = data.getUserStatus();
        AppProperty.buyerRole = data.getRole() == null ? "" : data.getRole();
        AppProperty.buyerName = data.getName();
        AppProperty.buyercompanyName = data.getCompanyName();
        AppProperty.buyertemppassword = password;
        AppProperty.buyerStockVisibility = String.valueOf(data.isStockVisibility());
        AppProperty.user_permissions_list = data.getPermissions() == null ? "" : data.getPermissions();
        AppProperty.showPrice = true;
        AppProperty.loginStatus = new WebServices().isOnline() ? "online" : "offline";
        PreferenceManager.setUserPreference(UILApplication.getAppContext(), "session_key", data.getSessionKey() == null ? "" : data.getSessionKey());
    }

    /** Keeps the sign-in answer so that the user can sign in again without a network. */
    public static void saveLoginDataOffline(String userName, String password, String loginJson) {
        new DatabaseHelper(UILApplication.getAppContext()).saveLoginCredentials(userName, password, loginJson);
    }

    /** The URL of an image the server names: a full URL as it is, else a file of the merchant's image folder. */
    public static String getImageUrl(String imageSource) {
        if (!TextUtils.isEmpty(imageSource) && imageSource.contains("http")) {
            return imageSource;
        }
        return ClientConfig.FILES_HOSTNAME + ClientConfig.merchantPath.toUpperCase() + "/" + imageSource;
    }

    /** The value of an app feature (a key of ClientConfig.appFeatures) as text, or "" when it has none. */
    public static String getFeature(String key) {
        try {
            JsonElement value = JsonParser.parseString(ClientConfig.appFeatures).getAsJsonObject().get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The number an app feature holds (e.g. promo_animation_time in ms), or 0 when it has none. */
    public static int hasData(String key) {
        String value = getFeature(key);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** A size given in dp, in pixels of this screen. */
    public static int convertPixelsToDp(int dp) {
        return Math.round(dp * UILApplication.getAppContext().getResources().getDisplayMetrics().density);
    }
}
