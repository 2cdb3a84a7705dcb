/*
 * Opens a merchant web page for adding or updating a product inside a WebView, signing in by
 * posting the stored login id and password to the host's login validation page along with a
 * redirect target. init configures the WebView for JavaScript, DOM storage and popup windows. It
 * also exposes a bridge named "Android" whose close(data) toasts data and finishes the activity,
 * and picks the redirect by whether the intent carries product_id. Cookies are cleared before the
 * page loads and again, with cache and history, in onStop. The back key is ignored.
 */
package com.pellaro.digitalcatalogue.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.BaseActivity;
import com.pellaro.digitalcatalogue.MainActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.milalor.util.PreferenceManager;
import com.milalor.util.Util;

public class UpdateProductActivityWeb extends BaseActivity {

    private Context mContext;
    private WebView mPaymentWebView;
    private boolean isFromOrder;
    private WebServices wsObj=new WebServices();
    private boolean redirect=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makepayment_activity);

        init();
    }

    private void init() {

        setTitle(getString(R.string.make_payment));

        Typeface font = Typeface.createFromAsset(getAssets(), AppProperty.fontStyle);

        mContext=this;
        // Clearing cookies first means no earlier session cookie is sent along with the login
        // post.
        Util.clearCookies(mContext);
        mPaymentWebView=(WebView) findViewById(R.id.payment_webview);

        mPaymentWebView.getSettings().setJavaScriptEnabled(true);
        // Every request from this WebView reports this fixed mobile browser string as its user
        // agent.
        mPaymentWebView.getSettings().setUserAgentString(
                "Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20)"
                        + " AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");
        mPaymentWebView.getSettings().setLoadWithOverviewMode(true);
        mPaymentWebView.getSettings().setSupportZoom(true);
        mPaymentWebView.getSettings().setDomStorageEnabled(true);
        // Multiple-window support is what makes the WebView call onCreateWindow below. With
        // automatic window opening enabled, a page's window.open reaches that handler instead of
        // being dropped.
        mPaymentWebView.getSettings().setSupportMultipleWindows(true);
        mPaymentWebView.clearCache(true);
        mPaymentWebView.clearHistory();
        mPaymentWebView.getSettings().setAppCacheEnabled(false);
        // The page's JavaScript sees this object as window.Android and can call only its
        // @JavascriptInterface methods, here close(data).
        mPaymentWebView.addJavascriptInterface(new WebAppInterface(this), "Android");
        mPaymentWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mPaymentWebView.clearSslPreferences();
        mPaymentWebView.setVisibility(View.VISIBLE);

        Intent intent=getIntent();

        // Loading the URL here and returning true keeps every followed link inside this WebView
        // instead of handing it to a browser app.
        mPaymentWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }


        });

        //for loading in popup
        mPaymentWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView newWebView = new WebView(UpdateProductActivityWeb.this);

                newWebView.getSettings().setJavaScriptEnabled(true);
                newWebView.addJavascriptInterface(new WebAppInterface(UpdateProductActivityWeb.this), "Android");
                newWebView.getSettings().setSupportZoom(true);
                newWebView.getSettings().setBuiltInZoomControls(true);
                newWebView.getSettings().setDomStorageEnabled(true);
                newWebView.clearCache(true);
                newWebView.clearHistory();
                newWebView.getSettings().setAppCacheEnabled(false);
                newWebView.clearSslPreferences();
                newWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
                newWebView.getSettings().setSupportMultipleWindows(true);
                newWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

                view.addView(newWebView);
                // The message object is the WebViewTransport that WebView supplies, and the
                // popup's content is loaded into the child only after sendToTarget.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();



                // Links followed inside the popup also stay in the popup rather than opening a
                // browser.
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                return true;
            }


        });



        String urlString="";

        String loginid = PreferenceManager.getUserPreference(getApplicationContext(), "loginid", "");
        String password = PreferenceManager.getUserPreference(getApplicationContext(), "password", "");

        // Both values are percent-encoded with Uri.encode. The body is form-encoded, so a password
        // containing '&' or '=' cannot split into extra fields.
        urlString=ClientConfig.APP_HOSTNAME+ClientConfig.merchantPath+"/loginvalidation.jsp";
        String credentials="username="+Uri.encode(loginid)+"&password="+Uri.encode(password);


        // With product_id 42, the redirect is
        // Uri.encode("update-product.jsp?productId=42&source=Android"). Its '?', '=' and '&'
        // become percent escapes, so the whole target travels as one redirect parameter. Without
        // the extra, the redirect is add-product.jsp.
        if(intent.hasExtra("product_id")){
            urlString = urlString + "?source=app&redirect="+Uri.encode("update-product.jsp?productId="+intent.getIntExtra("product_id",0)+"&source=Android");
        }else{
            urlString = urlString + "?source=app&redirect=add-product.jsp";
        }


        Toast.makeText(UpdateProductActivityWeb.this, "Loading please wait...", Toast.LENGTH_LONG).show();
        // postUrl sends the credentials as the POST body of the navigation to the login page.
        // After Uri.encode the body is plain ASCII, so the byte encoding of getBytes does not
        // change it.
        mPaymentWebView.postUrl(urlString, credentials.getBytes());


        // When screenshots are not allowed, FLAG_SECURE blocks screenshots and screen recording of
        // this window; a failure is only printed.
        if(!AppProperty.screenShotAllowed) {
            try {
                //Disable Screen Recording
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }catch(Exception e) {
                e.printStackTrace();
            }
        }
    }





    /**
     * Bridge object reached from page JavaScript as Android.close(data); the stored context is not
     * read by close.
     */
    public class WebAppInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }


        @JavascriptInterface
        public void close(String data) {
            // Calls the activity's own setIntent(String), not Activity.setIntent(Intent).
            setIntent(data);
        }


    }

    /**
     * Runs on every stop, so cache, history and cookies are gone when the user returns. Exceptions
     * are printed, so super.onStop still runs.
     */
    @Override
    public void onStop() {

        try {
            mPaymentWebView.clearCache(true);
            mPaymentWebView.clearHistory();
            Util.clearCookies(mContext);
        }catch(Exception e) {
            e.printStackTrace();
        }

        super.onStop();
    }

    @Override
    protected void grandPermission(int requestCode, boolean b) {

    }

    /**
     * Empty body: the back key neither navigates back in the WebView nor closes the screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Overload taking a String: shows data as a toast, then finishes the activity.
     */
    public void setIntent(String data) {
        showToast(data);
        finish();
    }




    /**
     * Builds a cancel-confirmation dialog, using the Material light alert theme on API 21 and
     * above and the default theme below it. Cancel only dismisses the dialog. OK dismisses it and
     * then calls setIntent("cancelled"), which toasts and finishes.
     */
    private void showPaymentCancelAlert() {
        final Dialog final_dialog;
        if(Build.VERSION.SDK_INT >= 21) {
            final_dialog = new Dialog(mContext, android.R.style.Theme_Material_Light_Dialog_Alert);
        }else {
            final_dialog = new Dialog(mContext);
        }
        final_dialog.setTitle(getString(R.string.confirm_payment_cancellation_title));
        final_dialog.setCancelable(true);

        final_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);


        final_dialog.setContentView(R.layout.dialog_payment_cancellation);

        ViewGroup mainvp = (ViewGroup) final_dialog.findViewById(R.id.parent);

        // Applies the project's font to the views under the dialog's parent layout.
        wsObj.setFont(mainvp);

        // get views by id
        Button cancel = (Button) final_dialog.findViewById(R.id.button_cancel);
        Button ok = (Button) final_dialog.findViewById(R.id.button_ok);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final_dialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final_dialog.dismiss();
                setIntent("cancelled");

            }
        });

        final_dialog.show();
    }
}
