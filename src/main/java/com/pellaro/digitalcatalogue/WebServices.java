package com.pellaro.digitalcatalogue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.graphics.Typeface;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellaro.dclist.AppProperty;

/** The app's helper for server calls made off the main thread, and for view fonts. */
public class WebServices {

    public WebServices() {
    }

    /** True when the device has a connected network. */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) UILApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Gives every text of a view tree the app's font (the asset AppProperty.fontStyle); none set keeps the default. */
    public void setFont(View view) {
        if (TextUtils.isEmpty(AppProperty.fontStyle)) {
            return;
        }
        try {
            setFont(view, Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Gives every text of a view tree the typeface. */
    public void setFont(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setFont(group.getChildAt(i), typeface);
            }
        }
    }
}
