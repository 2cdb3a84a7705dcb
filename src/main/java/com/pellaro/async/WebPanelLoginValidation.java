/*
 * Reads the stored login id and password on a background thread, posts them form-encoded with
 * deviceType=Android to the loginValidation endpoint and parses the reply as JSON. On the main
 * thread, onPostExecute checks the reply's status and calls one of the two listener methods. Any
 * failure on the way, from the network to parsing, yields null and therefore onResult.
 */
package com.pellaro.async;

import android.os.AsyncTask;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milalor.util.HttpConnector;
import com.milalor.util.PreferenceManager;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.listner.ActionListner;

import java.net.URLEncoder;

/**
 * Signs in to the web panel again with the stored login (prefs "loginid" and "password") before a
 * web-panel task: the server's answer goes to onSuccess when it accepts the login, else onResult.
 */
public class WebPanelLoginValidation extends AsyncTask<Void, Void, JsonObject> {

    private final ActionListner listner;

    public WebPanelLoginValidation(ActionListner listner) {
        this.listner = listner;
    }

    @Override
    protected JsonObject doInBackground(Void... params) {
        try {
            // A missing preference becomes an empty string, which is still sent.
            String loginId = PreferenceManager.getUserPreference(UILApplication.getAppContext(), "loginid", "");
            String password = PreferenceManager.getUserPreference(UILApplication.getAppContext(), "password", "");
            // Encoding keeps characters such as & or = in a password from splitting the form
            // fields.
            String answer = new HttpConnector().sendPost(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/loginValidation",
                    "loginid=" + URLEncoder.encode(loginId, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8") + "&deviceType=Android");
            return JsonParser.parseString(answer).getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(JsonObject result) {
        // A null reply, a missing status or any status other than success (case ignored) goes to
        // onResult.
        if (result != null && result.has("status") && "success".equalsIgnoreCase(result.get("status").getAsString())) {
            listner.onSuccess(result);
        } else {
            listner.onResult();
        }
    }
}
